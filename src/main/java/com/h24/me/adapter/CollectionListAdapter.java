package com.h24.me.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.obribex.adapter.i.b;
import com.drabetro.qjwb.R;
import com.h24.common.bean.ArticleItemBean;

import app.calendar.holder.ActivityArticleHolder;

import java.util.List;

/**
 * Collection list with a footer layout. Every row uses the same ActivityArticleHolder, so viewType
 * is ignored.
 */
public class CollectionListAdapter extends e_2<ArticleItemBean> {
    public CollectionListAdapter(List<ArticleItemBean> list) {
        super(list);
        U(new b(R.layout.collection_footer_layout));
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new ActivityArticleHolder(parent, false, true);
    }
}
