/*
 * Gives this FrameLayout the vertical space left below its preceding sibling by rewriting the
 * height spec before normal measuring. The height comes from the parent's and that sibling's
 * current measured heights, so it depends on both having been measured already. Other siblings,
 * margins and top padding are not subtracted.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 *
 * 放入LinearLayout中的一个FrameLayout,占据这个LinearLayout中的剩余空间
 * <br/>
 * 一些顶部布局不确定高度的List可以依赖这个VIEW实现类似layout_weight的属性
 */
public class EmptyHolderLayout extends FrameLayout {



    public EmptyHolderLayout(@NonNull Context context) {
        this(context , null);
    }

    public EmptyHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public EmptyHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getParent() instanceof ViewGroup){
            ViewGroup mParent = (ViewGroup) getParent();
            // For the first child the index is -1, getChildAt returns null, and the incoming spec
            // stays unchanged.
            View mPreView = mParent.getChildAt(mParent.indexOfChild(this)-1);
            if(mPreView != null){
                int parentHeight = mParent.getMeasuredHeight();
                // Example: a 1000px parent, a 300px sibling and 20px bottom padding give 680px. A
                // negative result is clamped to 0, and the original spec mode is kept.
                int thisHeight = parentHeight - mPreView.getMeasuredHeight() - mParent.getPaddingBottom();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(thisHeight, 0) , MeasureSpec.getMode(heightMeasureSpec));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }






}
