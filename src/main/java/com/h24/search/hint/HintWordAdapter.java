package com.h24.search.hint;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.databinding.ItemSearchMatchLayoutBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.search.bean.HintItem;

import java.util.List;

public class HintWordAdapter extends e_2<HintItem> {

    public HintWordAdapter(List<HintItem> data) {
        super(data);
    }

    @Override
    public HintWordHolder u0(ViewGroup parent, int viewType) {
        return new HintWordHolder(parent);
    }

    class HintWordHolder extends f_2<HintItem> {

        private final ItemSearchMatchLayoutBinding binding;

        HintWordHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_match_layout);
            this.binding = ItemSearchMatchLayoutBinding.bind(a_4);
        }

        @Override
        public void g0(HintItem item) {
            // Sets the row text with each keyword highlighted in color_search_highlight. Text and
            // keywords are read from the same object.
            binding.tvText.setText(HighlightUtils.highlightKeywords(B1.getText(), B1.getKeywords(),
                    R.color.color_search_highlight));
        }
    }

}
