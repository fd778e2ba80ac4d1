package com.obribex.adapter.i;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * {@link com.obribex.adapter.page.PageItem} as the older lists write it: the view is handed to
 * {@link #a(View)} once made.
 */
public class b_2 extends b {

    public b_2(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public b_2(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void n(View view) {
        a(view);
    }

    public void a(View view) {
    }
}
