/*
 * A LinearLayout for a RecyclerView footer that lets FooterMeasureHelper decide its height.
 * Whichever constructor runs, it builds a helper bound to this view, which also attaches a
 * layout-change listener. Each onMeasure call routes the height spec through the helper before the
 * standard LinearLayout measuring, while the width spec passes through untouched.
 */
package com.drabetro.qjwb.ui.widget.recycler;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

/**
 * 专门用于RecyclerView Footer View下划应该被头（adapter holder）顶上去的问题
 */
public class FooterLinearLayout extends LinearLayout {

    /**
     * 测量帮助类
     */
    private FooterMeasureHelper footerHelper;

    public FooterLinearLayout(Context context) {
        super(context);
        footerHelper = new FooterMeasureHelper(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height spec from the parent may be replaced here, so children are measured against
        // the footer's stretched or minimum height rather than the one the RecyclerView offered.
        heightMeasureSpec = footerHelper.adjustMeasureSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FooterLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        footerHelper = new FooterMeasureHelper(this);
    }

    public FooterLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footerHelper = new FooterMeasureHelper(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FooterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        footerHelper = new FooterMeasureHelper(this);
    }
}
