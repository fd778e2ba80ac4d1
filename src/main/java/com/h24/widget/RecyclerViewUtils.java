package com.h24.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * The laid-out view of the item at the adapter position, or null when that item is not on
     * screen.
     */
    public static View findViewByPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }
}
