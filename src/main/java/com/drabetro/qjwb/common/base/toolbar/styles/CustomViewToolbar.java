/*
 * Toolbar with a clickable title and a right-hand FrameLayout that holds a caller-supplied View,
 * all from layout_toolbar_style_4.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

/**
 * 包含右侧自定义View的Toolbar
 */

public class CustomViewToolbar extends AbstractToolbar {

    private TextView titleView;
    private String title;
    private FrameLayout rightLayout;

    /**
     * 构造方法
     *
     * @param activity   设置Toolbar的Activity
     * @param toolbar    要设置的toolbar
     * @param title      标题文字
     * @param rightView  右侧自定义 view
     */
    public CustomViewToolbar(Activity activity, Toolbar toolbar, String title, View rightView) {
        super(activity, toolbar);
        // This must come after super, since titleView is only assigned in initViews during the
        // superclass constructor.
        setTitle(title);
        // The caller's view is added as a child, so it must not already have a parent, or addView
        // throws IllegalStateException.
        rightLayout.addView(rightView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_style_4;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        titleView.setOnClickListener(this);
        rightLayout = findViewById(R.id.right_layout);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Same short-title rule as the other styles: under five characters gets 0.2 letter
        // spacing, or spaces between characters before Lollipop; otherwise spacing is reset to 0.
        if (!TextUtils.isEmpty(title)) {
            //判断标题的长度，短的加字间距，长的按原来的来
            if (title.length() < SHORT_TITLE_LENGTH) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleView.setLetterSpacing(.2f);
                } else {
                    title = title.replaceAll("(.{1})", "$1 ").trim();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                titleView.setLetterSpacing(0);
            }
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
