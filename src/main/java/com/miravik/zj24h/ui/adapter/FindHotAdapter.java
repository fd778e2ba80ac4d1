/*
 * Lists hot columns, each as an icon with a name. Every view type gets the same ViewHolder, built
 * through newViewHolder. The holder inflates the item layout and binds its two views with
 * ButterKnife, and bindData then fills them from the holder's HotColumnBean.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.find.HotColumnBean;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class FindHotAdapter extends BaseRecyclerAdapter {

    public FindHotAdapter(List datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on but not used, so every row gets the same holder and layout.
        return newViewHolder(parent, viewType);
    }


    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    static class ViewHolder extends BaseViewHolder<HotColumnBean> {
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.find_hot_recycler_item, parent, false));
            // Binding runs after super has inflated the layout, because it reads views from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            mTvContent.setText(data.getName());
            // The same default icon is shown while loading and when the load fails, so a card
            // always has an image in place.
            Glide.with(mImageView.getContext())
                    .load(data.getIconUrl())
                    .placeholder(R.mipmap.find_ic_column_error_default)
                    .error(R.mipmap.find_ic_column_error_default)
                    .into(mImageView);
        }
    }
}
