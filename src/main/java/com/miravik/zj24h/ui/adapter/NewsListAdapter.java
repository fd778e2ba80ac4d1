package com.miravik.zj24h.ui.adapter;

import android.view.ViewGroup;

import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.RegionRefreshBean;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder43;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

/**
 * A plain list of articles, one 4:3 picture row each.
 */
public class NewsListAdapter extends RecyclerAdapter<ArticleItemBean> {

    public NewsListAdapter() {
        super(null);
    }

    /**
     * Shows the articles of a region in place of the current ones.
     */
    public void setRegionData(RegionRefreshBean data) {
        setData(data.getArticleList());
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ArticleGeneralViewHolder43(parent);
    }
}
