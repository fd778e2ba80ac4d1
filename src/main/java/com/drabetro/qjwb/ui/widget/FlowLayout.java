/*
 * Lays out its children left to right and wraps to a new row when the next child, with its
 * horizontal margins, would overflow the width left after padding. onMeasure and onLayout each run
 * the same wrapping rule on their own. The first sums row heights to size the view, and the second
 * rebuilds the rows and places each child. Children marked GONE take no space. Each row is as tall
 * as its tallest child, including vertical margins.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag Flow Layout 标签流式布局
 */
public class FlowLayout extends ViewGroup {

    /**
     * These two lists are index-aligned: rows.get(i) has height rowHeights.get(i). Both are
     * rebuilt from scratch on every layout pass.
     */
    private List<List<View>> rows = new ArrayList<>(); // 行保存 View
    private List<Integer> rowHeights = new ArrayList<>(); // 行高度

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get MarginLayoutParams here, so the margin casts in measure and layout hold
        // for them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This starts over each pass, so views added or removed since the last layout are picked
        // up.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int rowWidth = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // The casts need MarginLayoutParams. XML children get them from generateLayoutParams,
            // and children added in code without params from generateDefaultLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 越界
            if (childWidth + rowWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(rowHeight);
                rows.add(row);

                // This seeds the new row's height with the child that opened it. The max below
                // then keeps that value.
                rowHeight = lp.topMargin + childHeight + lp.bottomMargin;
                row = new ArrayList<>();
                rowWidth = 0;
            }
            rowWidth += childWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
            row.add(child);
        }
        // The row still open after the loop is always closed here. With no visible children, this
        // adds one empty row of height 0.
        rowHeights.add(rowHeight);
        rows.add(row);


        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();

        for (int i = 0; i < rows.size(); i++) {
            row = rows.get(i);
            rowHeight = rowHeights.get(i);
            for (int j = 0; j < row.size(); j++) {
                View child = row.get(j);

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // The left margin offsets the child's own position. The full width plus both
                // margins moves the cursor along for the next child.
                int cl = curLeft + lp.leftMargin;
                int ct = curTop + lp.topMargin;

                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                curLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            curLeft = getPaddingLeft();
            // The next row starts below the tallest item in this row. Shorter children keep their
            // top-aligned positions.
            curTop += rowHeight;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int finalWidth = 0;
        int finalHeight = 0;

        int rowWidth = 0;
        int rowHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild subtracts padding but not margins, so a child's measured width can
            // leave no room for its own margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Example with 300 px available: children of 120, 120 and 100 px (margins included)
            // fit two to a row. The third starts a second row, so the widest row is 240 px.
            if (rowWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                finalWidth = Math.max(finalWidth, rowWidth);
                finalHeight += rowHeight;

                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }

        }

        // This adds the last row, which the loop never closes itself.
        finalWidth = Math.max(rowWidth, finalWidth);
        finalHeight += rowHeight;

        // An exact spec wins. Otherwise the size wraps the rows plus padding, and an AT_MOST limit
        // is not applied as a cap here.
        finalWidth = widthMode == MeasureSpec.EXACTLY ? width : finalWidth + getPaddingLeft() + getPaddingRight();
        finalHeight = heightMode == MeasureSpec.EXACTLY ? height : finalHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(finalWidth, finalHeight);
    }

}
