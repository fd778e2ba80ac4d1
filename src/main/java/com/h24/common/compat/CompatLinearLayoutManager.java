package com.h24.common.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that keeps the list from scrolling when focus moves into a WebView inside
 * one of its items.
 */
public class CompatLinearLayoutManager extends LinearLayoutManager {

    public CompatLinearLayoutManager(Context context) {
        super(context);
    }

    public CompatLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CompatLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * Reports a focused {@link WebView} as handled, so RecyclerView does not act on its focus change.
     *
     * @param parent    parent View
     * @param state     a {@link RecyclerView.State}
     * @param child     a child View
     * @param focused   a focused View
     * @return true if the focus change is treated as handled
     */
    @Override
    public boolean onRequestChildFocus(@NonNull RecyclerView parent, @NonNull RecyclerView.State state, @NonNull View child, @Nullable View focused) {
        // Returning true stops RecyclerView from scrolling the focused child into view, so a
        // WebView that takes focus does not make the list jump.
        if (focused instanceof WebView) {
            return true;
        }
        // Any other focused view gets the default handling.
        return super.onRequestChildFocus(parent, state, child, focused);
    }

}
