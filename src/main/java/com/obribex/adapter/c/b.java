package com.obribex.adapter.c;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Page item of the older lists; see {@link com.obribex.adapter.i.b_2}.
 */
public class b extends com.obribex.adapter.i.b_2 {
    public b(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public b(@LayoutRes int layoutRes) {
        super(layoutRes);
    }
}
