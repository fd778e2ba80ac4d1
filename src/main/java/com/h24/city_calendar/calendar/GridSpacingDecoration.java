/*
 * Gives each cell in a grid of spanCount columns its spacing. With includeEdge the outer edges
 * also get the full gap, and every cell gets a bottom gap; without it, spacing goes only between
 * cells. Each column's left and right shares are split so that every gap between neighbours adds
 * up to spacing.
 */
package com.h24.city_calendar.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with 7 columns and spacing 70: column 0 gets left 70 and right 10, column 1
            // gets left 60, so their gap is 10 + 60 = 70, and column 6 gets left 10 and right 70.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the grid has no spacing above it.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
