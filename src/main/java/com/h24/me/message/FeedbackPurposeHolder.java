/*
 * Selectable row for a feedback purpose. bindView sets only the title text, while the selection
 * callbacks show or hide the check image. Selection state is therefore kept outside the bound
 * data, and a reused row keeps its image visibility until onSelected or onUnselected is called
 * again.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FeedbackPurposeHolderBinding;
import com.h24.me.bean.FeedBackPurpose;
import column.selection.SelectableHolder;

public class FeedbackPurposeHolder extends BaseRecyclerViewHolder<FeedBackPurpose> implements SelectableHolder {

    private FeedbackPurposeHolderBinding binding;

    public FeedbackPurposeHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.me_feedback_purpose_holder_layout);
        // The binding is created once here, since this class has no onViewCreated.
        binding = FeedbackPurposeHolderBinding.bind(itemView);
    }

    @Override
    public void onSelected() {
        binding.image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnselected() {
        binding.image.setVisibility(View.GONE);
    }

    @Override
    public void bindView(FeedBackPurpose msg) {
        binding.text.setText(msg.getTitle());
    }
}
