/*
 * Shows the subscribed columns. Each row has a round avatar, the column name and an update-time
 * line. An empty-page holder with its own text and icon is registered in the constructor.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemMySubscriptionBinding;
import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.FormatUtils;
import com.h24.common.list.EmptyPageHolder;

import java.util.List;

public class MySubscriptionAdapter extends RecyclerAdapter<MySubscriptionBean.ColumnInfo> {
    public MySubscriptionAdapter(List<MySubscriptionBean.ColumnInfo> result) {
        super(result);

        setEmptyPage(new EmptyPageHolder(AppUtils.getString(R.string.empty_my_subscription),
                R.mipmap.ic_empty_my_subscribe));
    }

    @Override
    public MySubscriptionViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MySubscriptionViewHolder(parent);
    }

    public static class MySubscriptionViewHolder extends BaseRecyclerViewHolder<MySubscriptionBean.ColumnInfo> {
        private ItemMySubscriptionBinding binding;

        public MySubscriptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_subscription);
            binding = ItemMySubscriptionBinding.bind(itemView);
        }

        /**
         * Fields are read from mData rather than from the info parameter. The full-date update
         * time is inserted into the my_subscription_update string with String.format, so that
         * resource needs one string placeholder.
         */
        @Override
        public void bindView(MySubscriptionBean.ColumnInfo info) {
            ImageUtils.loadCircleAvatar(binding.ivIcon,mData.getIconUrl());
            binding.tvTitle.setText(mData.getName());
            binding.tvTime.setText(String.format(AppUtils.getString(R.string.my_subscription_update),FormatUtils.formatFullDate(mData.getContentUpdateTime())));
        }
    }
}
