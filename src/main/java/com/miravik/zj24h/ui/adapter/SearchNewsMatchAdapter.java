/*
 * Renders search-suggestion rows. Each MatchViewHolder inflates the match layout and shows the
 * article's title with its keywords highlighted in the search highlight colour.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.SearchNewsHintBean;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 新闻搜索联想匹配页面RecylerView适配器
 */

public class SearchNewsMatchAdapter extends BaseRecyclerAdapter {

    public SearchNewsMatchAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public MatchViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(R.layout.item_search_match_layout, parent, false);
        return new MatchViewHolder(view);
    }

    /**
     * Package-private, so its ViewBinder in the same package can set and clear tv_item.
     */
    class MatchViewHolder extends BaseViewHolder<SearchNewsHintBean.ArticleListBean> {

        @BindView(R.id.tv_item_search_match)
        TextView tv_item;

        MatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // UrlUtils.highlightKeywords marks the item's own keywords inside its title, with the
            // colour passed as a resource id.
            tv_item.setText(
                    UrlUtils.highlightKeywords(data.getListTitle(), data.getKeywords(), R.color.color_search_highlight));
        }
    }
}
