package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Holder of a layout that shows no data, such as a divider or a section title.
 */
public class LayoutViewHolder extends BaseRecyclerViewHolder<Object> {
    public LayoutViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public LayoutViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
