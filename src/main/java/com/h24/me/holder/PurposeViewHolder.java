/*
 * Shows one feedback-purpose option as a line of text, with a check icon that is visible only
 * while the option is selected.
 */
package com.h24.me.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.h24.column.callback.SelectableItem;
import com.h24.me.bean.FeedBackPurpose;

/**
 * 反馈目的列表的viewholder
 */
public class PurposeViewHolder extends f implements SelectableItem {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    ImageView iv;


    public PurposeViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.me_feedback_purpose_holder_layout);
        // This holder binds its views itself right after inflation; without this call tv and iv
        // stay null and the first bind throws.
        ButterKnife.bind(this , itemView);
    }


    @Override
    public void b(Object itemValue) {
        showPurpose((FeedBackPurpose) itemValue);
    }


    /**
     * 显示反馈目的
     */
    public void showPurpose(FeedBackPurpose purpose) {
        tv.setText(purpose.getTitle());
    }

    @Override
    public void onSelected() {
        iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnselected() {
        // GONE rather than INVISIBLE frees the icon's space while the option is unselected.
        iv.setVisibility(View.GONE);
    }
}
