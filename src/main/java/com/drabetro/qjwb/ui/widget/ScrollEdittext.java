/*
 * An EditText that keeps its parent from intercepting touches while its text can still scroll.
 * onMeasure works out how far the text can scroll. onScrollChanged hands touches back to the
 * parent at the top or bottom and marks the edge as reached. Each new touch-down clears that mark.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEdittext extends AppCompatEditText {
    private int scrollRange;
    /**
     * True once a scroll reaches the top or bottom during the current gesture.
     */
    private boolean edgeReached;

    public ScrollEdittext(Context context) {
        super(context);
    }

    public ScrollEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            edgeReached = false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 控制只要没有达到底部就要让父布局不拦截事件
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Scroll range calculates from:
        // Content height = layout height + top/bottom padding
        // @see View.computeVerticalScrollRange()
        scrollRange = getLayout().getHeight() + getTotalPaddingBottom() + getTotalPaddingTop() - getMeasuredHeight();
    }

    /**
     * 滑动到顶部或到底部的时候，强制让父布局拦截事件，否则不允许父布局拦截，当然这有个前提就是需要edittext的父布局配合写逻辑
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Edges are matched exactly, at 0 or at the computed range.
        if (t == scrollRange || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            edgeReached = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asked again on each touch event until an edge is reached in this gesture.
        if (!edgeReached && scrollRange > 0) {
            // 告诉parent不要拦截touch事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
