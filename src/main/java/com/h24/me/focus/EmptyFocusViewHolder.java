/*
 * Shows an empty-state row for the focus list. Text and image can be supplied at construction and
 * are applied once the layout has been created.
 */
package com.h24.me.focus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;

/**
 * 空数据 view holder
 */
public class EmptyFocusViewHolder extends PageItem {

    private TextView emptyTextView;
    private ImageView emptyImageView;

    private String emptyText;
    private int emptyImageRes;

    /**
     * This form keeps the layout's own text and image, because onViewCreated only overrides values
     * that were set.
     */
    public EmptyFocusViewHolder() {
        super(R.layout.item_me_myfocus_empty);
    }

    public EmptyFocusViewHolder(String emptyText, int emptyImageRes) {
        super(R.layout.item_me_myfocus_empty);
        this.emptyText = emptyText;
        this.emptyImageRes = emptyImageRes;
    }

    /**
     * On init view.
     *
     * @param convertView the convert view
     */
    @Override
    public void onViewCreated(View convertView) {
        emptyTextView = (TextView) findViewById(R.id.tv_empty);
        emptyImageView = (ImageView) findViewById(R.id.iv_empty);
        if (emptyTextView != null && emptyText != null) {
            emptyTextView.setText(emptyText);
        }
        // Zero means no image was given, so passing 0 keeps the layout's default image.
        if (emptyImageView != null && emptyImageRes != 0) {
            emptyImageView.setImageResource(emptyImageRes);
        }
    }
}
