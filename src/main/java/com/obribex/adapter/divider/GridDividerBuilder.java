/*
 * Spaces the cells of a grid evenly. build() captures the pixel space and the edge flag, and the
 * decoration works out each cell's offsets from its column and the span count. The left and right
 * offsets are split so that every column gives up the same total width, which keeps the cells
 * equal in size.
 */
package com.obribex.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Builds even spacing (dp) between the cells of a grid, optionally also around its edges. Page
 * items of the library's adapters ({@link com.obribex.adapter.DecorProvider}) get none.
 */
public class GridDividerBuilder {

    protected final Context context;
    int space;
    boolean includeEdge;

    public GridDividerBuilder(Context context) {
        this.context = context;
    }

    public GridDividerBuilder setSpace(float dp) {
        space = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
        return this;
    }

    public GridDividerBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int space = this.space;
        final boolean includeEdge = this.includeEdge;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (position == RecyclerView.NO_POSITION || adapter == null) {
                    return;
                }
                // Indexes count from the first data item. Only DecorAdapter exposes a header
                // count, so other adapters count from position 0.
                int first = 0;
                if (adapter instanceof com.obribex.adapter.DecorProvider) {
                    if (((com.obribex.adapter.DecorProvider) adapter).isDecorPosition(position)) {
                        outRect.set(0, 0, 0, 0);
                        return;
                    }
                    if (adapter instanceof com.obribex.adapter.DecorAdapter) {
                        first = ((com.obribex.adapter.DecorAdapter) adapter).getHeaderCount();
                    }
                }
                // Layout managers that are not grids are treated as a single column, so every item
                // gets column 0.
                int spanCount = 1;
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) manager).getSpanCount();
                } else if (manager instanceof StaggeredGridLayoutManager) {
                    spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                }
                int index = position - first;
                // For example, index 5 with 3 spans is column 2.
                int column = index % spanCount;
                // A staggered grid places each item in whichever column is shortest, so its
                // recorded span index replaces the computed column once it is known (0 or more).
                if (manager instanceof StaggeredGridLayoutManager
                        && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    if (spanIndex >= 0) {
                        column = spanIndex;
                    }
                }
                if (includeEdge) {
                    // With space 12 and 3 spans, the left/right offsets of the three columns are
                    // 12/4, 8/8 and 4/12. Each gap between cells is 4+8=12, the outer edges are
                    // 12, and every column gives up 16 in total.
                    outRect.left = space - column * space / spanCount;
                    outRect.right = (column + 1) * space / spanCount;
                    outRect.top = index < spanCount ? space : 0;
                    outRect.bottom = space;
                } else {
                    // With space 12 and 3 spans, the left/right offsets are 0/8, 4/4 and 8/0. The
                    // inner gaps are 12, the outer edges are 0, and only rows after the first get
                    // a top gap.
                    outRect.left = column * space / spanCount;
                    outRect.right = space - (column + 1) * space / spanCount;
                    outRect.top = index >= spanCount ? space : 0;
                    outRect.bottom = 0;
                }
            }
        };
    }
}
