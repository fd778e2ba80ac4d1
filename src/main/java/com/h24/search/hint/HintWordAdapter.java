/*
 * Shows hint items in a RecyclerView, one row per HintItem, with the item's keywords highlighted
 * inside its text.
 */
package com.h24.search.hint;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.databinding.ItemSearchMatchLayoutBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.search.bean.HintItem;

import java.util.List;

public class HintWordAdapter extends RecyclerAdapter<HintItem> {

    public HintWordAdapter(List<HintItem> data) {
        super(data);
    }

    @Override
    public HintWordHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HintWordHolder(parent);
    }

    /**
     * Inflates item_search_match_layout and binds it once with view binding. The holder then
     * reuses that binding each time it shows a row.
     */
    class HintWordHolder extends BaseRecyclerViewHolder<HintItem> {

        private final ItemSearchMatchLayoutBinding binding;

        HintWordHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_match_layout);
            this.binding = ItemSearchMatchLayoutBinding.bind(itemView);
        }

        /**
         * Sets the row text to mData's text with mData's keywords highlighted in
         * color_search_highlight, using HighlightUtils.
         */
        @Override
        public void bindView(HintItem item) {
            binding.tvText.setText(HighlightUtils.highlightKeywords(mData.getText(), mData.getKeywords(),
                    R.color.color_search_highlight));
        }
    }

}
