/*
 * Every data row uses a single holder type, ActivityArticleHolder built with the flags false and
 * true, whatever the view type. The collection footer is added once in the constructor.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.h24.common.bean.ArticleItemBean;

import app.calendar.holder.ActivityArticleHolder;

import java.util.List;

public class CollectionListAdapter extends RecyclerAdapter<ArticleItemBean> {
    public CollectionListAdapter(List<ArticleItemBean> list) {
        super(list);
        addFooter(new PageItem(R.layout.collection_footer_layout));
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ActivityArticleHolder(parent, false, true);
    }
}
