/*
 * Adapter for the search match list, where each row shows one article title with its keywords
 * highlighted in the search highlight color. The base class calls b(ViewGroup, int) to create a
 * row holder, and calls the holder's b(Object) to fill it. Each holder binds its single TextView
 * in its constructor, so the field is ready before any fill call.
 */
package com.h24.search.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.search.bean.SearchNewsHintBean;

import java.util.List;

public class SearchNewsMatchAdapter extends e<SearchNewsHintBean.ArticleListBean> {


    public SearchNewsMatchAdapter(List<SearchNewsHintBean.ArticleListBean> data) {
        super(data);
    }

    @Override
    public f b(ViewGroup viewGroup, int viewType) {
        // The viewType is passed along unused, so every row gets the same layout.
        return createMatchViewHolder(viewGroup,viewType);
    }

    public MatchViewHolder createMatchViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves the view unattached, so the RecyclerView can add the row itself.
        View view = AppUtils.inflateLayoutInGroup(R.layout.item_search_match_layout, viewGroup, false);
        return new MatchViewHolder(view);
    }

    class MatchViewHolder extends f{
        @BindView(R.id.tv_item_search_match)
        TextView tv_item;

        MatchViewHolder(View v) {
            super(v);
            // Binding in the constructor assigns tv_item before the holder is filled for the first
            // time.
            ButterKnife.bind(this, v);
        }

        @Override
        public void b(Object bean) {
            // The cast throws if the list holds anything other than an ArticleListBean.
            bindTitle((SearchNewsHintBean.ArticleListBean) bean);
        }

        /**
         * The keywords are highlighted with the color resource id, not a resolved color value.
         */
        public void bindTitle(SearchNewsHintBean.ArticleListBean bean) {
            // reads the item stored in the holder
            tv_item.setText(HighlightUtils.highlightKeywords(((SearchNewsHintBean.ArticleListBean) a).getListTitle(),
                    ((SearchNewsHintBean.ArticleListBean) a).getKeywords(),R.color.color_search_highlight));
        }
    }
}
