/*
 * Passes the list straight to RecyclerAdapter, which binds each ArticleItemBean into a
 * TopicItemHorizonHolder; the adapter adds no view types, filtering or state of its own.
 */
package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.bean.ArticleItemBean;

import app.news.holder.TopicItemHorizonHolder;

import java.util.List;

/**
 * Every item uses TopicItemHorizonHolder; onCreateHolder ignores viewType.
 */
public class ArticleCardAdapter extends RecyclerAdapter<ArticleItemBean> {
    public ArticleCardAdapter(List<ArticleItemBean> t) {
        super(t);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopicItemHorizonHolder(parent);
    }

}
