/*
 * Divider bands work in two passes that must agree: getItemOffsets reserves size pixels after each
 * qualifying child, and onDraw paints a rectangle into exactly that gap. Both passes decide
 * through hasDivider and isHorizontal, so a child that gets no space also gets no paint. size and
 * the paint colour are fixed in the constructor.
 */
package com.miravik.zj24h.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * Divider of a linear list: a band of the given thickness (dp) and colour after each item, below
 * it in a vertical list and on its right in a horizontal one. Without drawLast the last item gets
 * none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean drawLast;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(double height, @ColorRes int colorRes, boolean drawLast) {
        // Converted from dp to pixels once; offsets and rectangles both use this pixel value.
        size = AppUtils.dpToPx((float) height);
        paint.setColor(AppUtils.getColor(colorRes));
        this.drawLast = drawLast;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager, or none, counts as vertical.
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets nothing. With 5 items
        // and drawLast false, positions 0 to 3 qualify and 4 does not.
        return position != RecyclerView.NO_POSITION
                && (drawLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent colour skips drawing, though the gaps are still reserved.
        if (paint.getAlpha() == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (horizontal) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
