/*
 * Shows a flat list of columns, each row an icon and a name. The recommend tab's section holders
 * use it as their nested list.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.utils.ImageUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class TabRecommendItemAdapter extends BaseRecyclerAdapter<FindColumnItemBean, BaseViewHolder<FindColumnItemBean>> {

    public TabRecommendItemAdapter(List<FindColumnItemBean> items) {
        super(items);
    }

    @Override
    public BaseViewHolder<FindColumnItemBean> onCreateItemHolder(ViewGroup parent, int viewType) {
        // Delegates to createItemHolder, which returns the concrete RecommendItemHolder type;
        // viewType is not used, so every row looks the same.
        return createItemHolder(parent, viewType);
    }

    public RecommendItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new RecommendItemHolder(parent);
    }

    public static class RecommendItemHolder extends BaseViewHolder<FindColumnItemBean> {
        @BindView(R.id.it_iv_icon)
        ImageView ivIcon;
        @BindView(R.id.it_tv_title)
        TextView tvTitle;

        /**
         * Binds to a view that is already inflated; the ViewGroup constructor inflates the row
         * layout and then calls this one.
         */
        public RecommendItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RecommendItemHolder(ViewGroup parent) {
            this(ViewUtils.inflate(R.layout.item_holder_recommend_item, parent, false));
        }

        @Override
        public void bindData() {
            // Both values come from the bound FindColumnItemBean, so item must be set before
            // bindData runs.
            ImageUtils.loadIcon(ivIcon, item.getIconUrl());
            tvTitle.setText(item.getName());
        }

    }
}
