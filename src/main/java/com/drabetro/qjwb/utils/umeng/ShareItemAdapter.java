package com.drabetro.qjwb.utils.umeng;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemShareBinding;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.utils.biz.AppUtils2;

import java.util.List;

/**
 * One holder type serves every viewType. Each item shows an icon and a title.
 */
public class ShareItemAdapter extends e_2<ShareItemBean> {
    public ShareItemAdapter(List<ShareItemBean> datas) {
        super(datas);
    }

    @Override
    public ShareItemViewHolder u0(ViewGroup parent, int viewType) {
        return new ShareItemViewHolder(parent);
    }

    public static class ShareItemViewHolder extends f_2<ShareItemBean> {
        private ItemShareBinding binding;

        public ShareItemViewHolder(ViewGroup parent) {
            // Built from R.layout.item_share, with the binding created from the inflated view.
            super(AppUtils2.inflate(R.layout.item_share, parent, false));
            binding = ItemShareBinding.bind(a_4);
        }

        /**
         * Both values are resource ids, passed to setImageResource and setText.
         */
        @Override
        public void g0(ShareItemBean data) {
            binding.ivIcon.setImageResource(B1.imgResId);
            binding.tvTitle.setText(B1.strResId);

        }
    }
}
