package com.obribex.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;

/**
 * {@link PageItem} under the name some lists use.
 */
public class HeaderItem extends PageItem {

    public HeaderItem(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public HeaderItem(@NonNull View view) {
        super(view);
    }

    public HeaderItem(@LayoutRes int layoutRes) {
        super(layoutRes);
    }
}
