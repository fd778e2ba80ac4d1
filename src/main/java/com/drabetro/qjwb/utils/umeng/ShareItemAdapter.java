/*
 * Lists ShareItemBean entries as icon-and-title cells inflated from item_share. Each holder binds
 * its view once at creation, and bindView then fills the icon and title from the item.
 */
package com.drabetro.qjwb.utils.umeng;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemShareBinding;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.List;

public class ShareItemAdapter extends RecyclerAdapter<ShareItemBean> {
    public ShareItemAdapter(List<ShareItemBean> datas) {
        super(datas);
    }

    @Override
    public ShareItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ShareItemViewHolder(parent);
    }

    public static class ShareItemViewHolder extends BaseRecyclerViewHolder<ShareItemBean> {
        private ItemShareBinding binding;

        public ShareItemViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_share, parent, false));
            // Binding here once keeps each rebind down to two setter calls.
            binding = ItemShareBinding.bind(itemView);
        }

        @Override
        public void bindView(ShareItemBean data) {
            binding.ivIcon.setImageResource(mData.imgResId);
            // setText with an int treats strResId as a string resource id rather than a number to
            // display; an id that does not resolve throws.
            binding.tvTitle.setText(mData.strResId);

        }
    }
}
