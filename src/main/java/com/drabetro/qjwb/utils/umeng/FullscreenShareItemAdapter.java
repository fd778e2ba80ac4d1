package com.drabetro.qjwb.utils.umeng;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FullscreenShareItemBinding;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.utils.biz.AppUtils2;

import java.util.List;

/**
 * Same as ShareItemAdapter but with R.layout.item_share_fullscreen, and only the icon is bound.
 */
public class FullscreenShareItemAdapter extends e_2<ShareItemBean> {

    public FullscreenShareItemAdapter(List<ShareItemBean> datas) {
        super(datas);
    }

    @Override
    public FullscreenShareItemViewHolder u0(ViewGroup parent, int viewType) {
        return new FullscreenShareItemViewHolder(parent);
    }

    public static class FullscreenShareItemViewHolder extends f_2<ShareItemBean> {

        private FullscreenShareItemBinding binding;

        public FullscreenShareItemViewHolder(ViewGroup parent) {
            super(AppUtils2.inflate(R.layout.item_share_fullscreen, parent, false));
            binding = FullscreenShareItemBinding.bind(a_4);
        }

        /**
         * Only the icon resource is set. Any text in the layout stays as inflated.
         */
        @Override
        public void g0(ShareItemBean data) {
            binding.ivIcon.setImageResource(B1.imgResId);
        }
    }
}
