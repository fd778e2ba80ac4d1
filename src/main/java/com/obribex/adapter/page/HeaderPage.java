package com.obribex.adapter.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;

/**
 * {@link PageItem} under the name some lists use.
 */
public class HeaderPage extends PageItem {

    public HeaderPage(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public HeaderPage(@NonNull View view) {
        super(view);
    }

    public HeaderPage(@LayoutRes int layoutRes) {
        super(layoutRes);
    }
}
