/*
 * Lists ShareItemBean entries as icon-only cells inflated from item_share_fullscreen. Each
 * onCreateHolder call makes a holder that binds its view once. bindView then sets only the icon,
 * whereas ShareItemAdapter also sets a title.
 */
package com.drabetro.qjwb.utils.umeng;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FullscreenShareItemBinding;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.List;

public class FullscreenShareItemAdapter extends RecyclerAdapter<ShareItemBean> {

    public FullscreenShareItemAdapter(List<ShareItemBean> datas) {
        super(datas);
    }

    @Override
    public FullscreenShareItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FullscreenShareItemViewHolder(parent);
    }

    public static class FullscreenShareItemViewHolder extends BaseRecyclerViewHolder<ShareItemBean> {

        private FullscreenShareItemBinding binding;

        public FullscreenShareItemViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_share_fullscreen, parent, false));
            // The binding is created once per holder, so rebinding does not repeat view lookups.
            binding = FullscreenShareItemBinding.bind(itemView);
        }

        @Override
        public void bindView(ShareItemBean data) {
            // Reads the base holder's mData field rather than the data argument, and uses imgResId
            // as a drawable resource id.
            binding.ivIcon.setImageResource(mData.imgResId);
        }
    }
}
