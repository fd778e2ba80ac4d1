/*
 * A LinearLayout that, when horizontal, measures its visible children again from last to first.
 * Each child is offered only the width left over after the children that come after it. The layout
 * then sets its own width to the children's total plus padding, keeping the height from
 * super.onMeasure. When space runs short, the later children keep their size and the earlier ones
 * are squeezed. A vertical orientation is measured exactly as in LinearLayout.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RightLinearLayout extends LinearLayout {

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

        if (getOrientation() != LinearLayout.VERTICAL) {
            int usedWidth = getPaddingLeft() + getPaddingRight();

            // This is the remaining content width, reduced after each child by that child's width
            // and both of its margins.
            int lResidualWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

            int height = getMeasuredHeight();

            int count = getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View v = getChildAt(i);

                if (v.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams stParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    int leftMargin = stParams.leftMargin;
                    int rightMargin = stParams.rightMargin;

                    // Only the right margin is taken off the child's AT_MOST limit. A height spec
                    // of 0 means UNSPECIFIED. For example, a spec of 300 with 10 px padding on
                    // each side leaves 280; if the last child measures 100 with no margins, 180 is
                    // left for the child before it.
                    int map = MeasureSpec.makeMeasureSpec(lResidualWidth - rightMargin, MeasureSpec.AT_MOST);
                    v.measure(map, 0);
                    int width = v.getMeasuredWidth();
                    usedWidth += leftMargin + width + rightMargin;
                    lResidualWidth = lResidualWidth - width - leftMargin - rightMargin;
                }
            }

            // The width is the children's total plus padding, capped at the size the parent offered.
            if (usedWidth <= MeasureSpec.getSize(widthMeasureSpec)) {
                setMeasuredDimension(usedWidth, height);
            }else{
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
            }
        }
    }
}
