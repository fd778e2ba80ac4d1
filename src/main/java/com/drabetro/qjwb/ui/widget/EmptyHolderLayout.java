/*
 * Frame layout that makes its height fill what is left of its parent after the sibling placed
 * directly before it and the parent's bottom padding.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 占位符布局
 */
public class EmptyHolderLayout extends FrameLayout {

    public EmptyHolderLayout(@NonNull Context context) {
        this(context, null);
    }

    public EmptyHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyHolderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 高度取父布局高度减去上一个兄弟视图的高度和父布局的底部内边距
     *
     * @param widthMeasureSpec  宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();

            // Only the directly preceding sibling counts; as the first child, getChildAt(-1)
            // yields null and the incoming spec is kept.
            View topView = parent.getChildAt(parent.indexOfChild(this) - 1);

            if (null != topView) {
                // Uses sizes from the parent's previous measure pass; e.g. a parent measured at
                // 1000 px with a 300 px sibling above and 40 px bottom padding gives 660 px.
                int height = parent.getMeasuredHeight() - topView.getMeasuredHeight() - parent.getPaddingBottom();
                // The incoming mode is kept; only the size is replaced. Before the parent has a
                // usable measured height, the incoming spec is used as is.
                if (parent.getMeasuredHeight() > 0 && height >= 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
