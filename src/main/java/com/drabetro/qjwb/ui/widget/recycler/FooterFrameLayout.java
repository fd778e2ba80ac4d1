/*
 * A FrameLayout for a RecyclerView footer whose height spec is rewritten before every measure
 * pass. Each constructor binds a FooterMeasureHelper to this view, and that helper also registers
 * a layout-change listener on it. onMeasure asks the helper for an adjusted height spec, then
 * passes it with the unchanged width spec to the normal FrameLayout measuring.
 */
package com.drabetro.qjwb.ui.widget.recycler;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

/**
 * 专门用于RecyclerView Footer View下划应该被头（adapter holder）顶上去的问题
 */
public class FooterFrameLayout extends FrameLayout {
    /**
     * 测量帮助类
     */
    private FooterMeasureHelper footerHelper;

    public FooterFrameLayout(Context context) {
        super(context);
        footerHelper = new FooterMeasureHelper(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper either returns the incoming spec unchanged or replaces it with an exact or
        // minimum height taken from the space left in the parent list, so the spec must be swapped
        // before the super call.
        heightMeasureSpec = footerHelper.adjustMeasureSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FooterFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        footerHelper = new FooterMeasureHelper(this);
    }

    public FooterFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footerHelper = new FooterMeasureHelper(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FooterFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        footerHelper = new FooterMeasureHelper(this);
    }
}
