package com.h24.me.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemMySubscriptionBinding;
import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.common.FormatUtils;
import com.h24.common.list.EmptyPageHolder;

import java.util.List;

/**
 * The constructor supplies an EmptyPageHolder carrying the empty-subscription text and icon.
 */
public class MySubscriptionAdapter extends e_2<MySubscriptionBean.ColumnInfo> {
    public MySubscriptionAdapter(List<MySubscriptionBean.ColumnInfo> result) {
        super(result);

        g0(new EmptyPageHolder(AppUtils2.getString2(R.string.empty_my_subscription),
                R.mipmap.ic_empty_my_subscribe));
    }

    @Override
    public MySubscriptionViewHolder u0(ViewGroup parent, int viewType) {
        return new MySubscriptionViewHolder(parent);
    }

    /**
     * The holder is static, so it holds no reference to the adapter.
     */
    public static class MySubscriptionViewHolder extends f_2<MySubscriptionBean.ColumnInfo> {
        private ItemMySubscriptionBinding binding;

        public MySubscriptionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_subscription);
            binding = ItemMySubscriptionBinding.bind(a_4);
        }

        @Override
        public void g0(MySubscriptionBean.ColumnInfo info) {
            ImageUtils.loadCircleAvatar(binding.ivIcon,B1.getIconUrl());
            binding.tvTitle.setText(B1.getName());
            // The my_subscription_update string is used as the format pattern, so it needs one
            // placeholder for the formatted update time.
            binding.tvTime.setText(String.format(AppUtils2.getString2(R.string.my_subscription_update),FormatUtils.formatFullDate(B1.getContentUpdateTime())));
        }
    }
}
