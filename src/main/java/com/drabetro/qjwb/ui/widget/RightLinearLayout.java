/*
 * A LinearLayout whose horizontal measuring gives width to its later children first. After the
 * normal measure pass, it re-measures visible children from last to first against the width that
 * remains, minus margins and padding. It then narrows itself to fit the children when they fit,
 * and otherwise takes the full offered width. In vertical orientation only the superclass measure
 * runs.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class RightLinearLayout  extends LinearLayout {

    public RightLinearLayout(Context context) {
        super(context);
    }

    public RightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (this.getOrientation() == HORIZONTAL) {
            int totalWidth = getPaddingLeft() + getPaddingRight();

            // The spec's size is used whatever its mode.
            int contentW = MeasureSpec.getSize(widthMeasureSpec);
            int childRemainW = contentW - getPaddingLeft() - getPaddingRight();

            int viewH = this.getMeasuredHeight();

            final int childCount = getChildCount();
            // The last child is measured first with the most room; earlier children get what is
            // left.
            for (int i = childCount - 1; i >= 0; i--) {
                View childView = getChildAt(i);
                if (childView.getVisibility() == GONE) {
                    continue;
                }

                // margin
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                int leftMargin = lp.leftMargin;
                int rightMargin = lp.rightMargin;

                childRemainW -= rightMargin;

                // Example: offered 300 with padding 10 and 10 leaves 280; a right margin of 8
                // allows 272, and a 100 px child with left margin 4 leaves 168. Once the width
                // runs out it is clamped to 0.
                int childMeasureSpecW = MeasureSpec.makeMeasureSpec(Math.max(childRemainW, 0), MeasureSpec.AT_MOST);
                // Children pick their own height; the layout keeps the height from the superclass
                // pass.
                int childMeasureSpecH = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                childView.measure(childMeasureSpecW, childMeasureSpecH);
                int viewW = childView.getMeasuredWidth();

                totalWidth += viewW + leftMargin + rightMargin;

                childRemainW = childRemainW - viewW - leftMargin;
            }

            // Wrap to the children plus padding when they fit, otherwise take the full offered width.
            if (totalWidth <= contentW) {
                // Example: children totalling 260 with padding in 300 offered give a width of 260.
                viewH = this.getMeasuredHeight();
                this.setMeasuredDimension(totalWidth, viewH);
            } else {
                this.setMeasuredDimension(contentW, viewH);
            }
        }
    }

}
