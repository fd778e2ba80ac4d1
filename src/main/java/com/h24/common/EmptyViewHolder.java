/*
 * Page item showing an empty-state layout. Its text and image can be overridden at construction
 * and are applied once the view exists.
 */
package com.h24.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;

public class EmptyViewHolder extends PageItem {

    private String text;
    @DrawableRes
    private int imageRes;

    private TextView emptyText;
    private ImageView emptyImage;

    public EmptyViewHolder() {
        // Null text and image 0 are both skipped in onViewCreated, which leaves the layout's own
        // defaults.
        this(null,0);
    }
    public EmptyViewHolder(String text,@DrawableRes int imageRes) {
        super(R.layout.item_empty_page_container_white);
        this.text =text;
        this.imageRes =imageRes;
    }

    @Override
    public void onViewCreated(View view) {
        this.emptyText = (TextView) findViewById(R.id.tv_empty);
        this.emptyImage = (ImageView) findViewById(R.id.iv_empty);
        // The views are looked up by id and may be missing, so each is checked before use.
        if(emptyText!=null&&text!=null) {
            emptyText.setText(text);
        }
        if(emptyImage!=null&&imageRes!=0) {
            emptyImage.setImageResource(imageRes);
        }
    }

}
