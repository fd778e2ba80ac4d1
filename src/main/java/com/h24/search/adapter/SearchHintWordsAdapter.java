/*
 * Recycler adapter for match suggestions. Each MatchItem becomes a row from
 * item_search_match_layout, showing the item's text with its keywords highlighted in the search
 * highlight colour. onCreateHolder inflates the row without attaching it to the parent and wraps
 * it in a holder. The holder binds its text view through ButterKnife, and bindView fills it per
 * item.
 */
package com.h24.search.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.search.bean.MatchItem;

import java.util.List;

/**
 * 智能匹配
 */

public class SearchHintWordsAdapter extends RecyclerAdapter<MatchItem> {
    public SearchHintWordsAdapter(List<MatchItem> lists) {
        super(lists);
    }

    @Override
    public MatchViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflateLayoutInGroup(R.layout.item_search_match_layout,
                parent, false);
        return new MatchViewHolder(itemView);
    }

    class MatchViewHolder extends BaseRecyclerViewHolder<MatchItem> {
        @BindView(R.id.tv_item_search_match)
        TextView tv_item;

        MatchViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets tv_item before any bindView call uses it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(MatchItem model) {
            tv_item.setText(HighlightUtils.highlightKeywords(model.getText(), model.getKeywords(), R.color.color_search_highlight));
        }
    }
}
