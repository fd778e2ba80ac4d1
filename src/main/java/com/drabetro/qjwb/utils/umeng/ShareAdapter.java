/*
 * Shows a list of ShareItemBean entries as icon-and-title rows in a RecyclerView. Each row is a
 * ShareHolder built from the item_share layout, and binding writes the bean's image and string
 * resource ids into the row's views.
 */
package com.drabetro.qjwb.utils.umeng;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.List;

public class ShareAdapter extends RecyclerAdapter<ShareItemBean>{

    public ShareAdapter(List<ShareItemBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every position gets the same kind of holder, built through
        // createShareHolder.
        return createShareHolder(parent, viewType);
    }

    public ShareHolder createShareHolder(ViewGroup parent, int viewType){
        return new ShareHolder(parent);
    }

    public static class ShareHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ShareHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_share, parent, false));
            // Binds ivIcon and tvTitle from the inflated row; both are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(Object data) {
            bindShareItem((ShareItemBean) data);
        }

        public void bindShareItem(ShareItemBean itemBean){
            // Both values are resource ids taken from mData and applied through setImageResource
            // and setText.
            ivIcon.setImageResource(((ShareItemBean) mData).imgResId);
            tvTitle.setText(((ShareItemBean) mData).strResId);
        }

    }
}
