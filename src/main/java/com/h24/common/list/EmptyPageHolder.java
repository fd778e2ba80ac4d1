/*
 * Shows an empty-list page from a fixed layout and fills in its text and image once the views
 * exist.
 */
package com.h24.common.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;

public class EmptyPageHolder extends PageItem {

    private TextView emptyText;
    private ImageView emptyImage;
    private String text;
    private int imageRes;

    /**
     * Passing null and 0 keeps the layout's own text and image, since onViewCreated skips both.
     */
    public EmptyPageHolder() {
        this(null, 0);
    }

    public EmptyPageHolder(String text, int imageRes) {
        super(R.layout.item_empty_page_container);
        this.text = text;
        this.imageRes = imageRes;
    }

    @Override
    public void onViewCreated(View itemView) {
        emptyText = findViewById(R.id.tv_empty);
        emptyImage = findViewById(R.id.iv_empty);
        // Views that are missing from the layout are skipped.
        if (emptyText!=null && text!=null){
            emptyText.setText(text);
        }

        if (emptyImage!=null && imageRes!=0){
            emptyImage.setImageResource(imageRes);
        }
    }
}
