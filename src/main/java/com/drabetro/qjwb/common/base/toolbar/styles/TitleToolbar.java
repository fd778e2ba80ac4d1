/*
 * Toolbar showing only a title, from layout_toolbar_common; setTitle spaces short titles and
 * getTitle returns the unspaced text.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

/**
 * 含有标题的Toolbar
 */

public class TitleToolbar extends AbstractToolbar{

    private TextView titleView;
    private String title;

    /**
     * 构造方法
     *
     * @param activity 所在的Activity
     * @param toolbar 要设置的toolbar
     * @param title 标题
     */
    public TitleToolbar(Activity activity, Toolbar toolbar, String title) {
        super(activity, toolbar);
        setTitle(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_common;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_toolbar_title_id);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Titles under five characters get 0.2 letter spacing on Lollipop and later, or a space
        // after each character before it, e.g. "Home" becomes "H o m e"; longer titles reset
        // spacing to 0.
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
        // Unlike the other styles there is no null check here, so titleView must have been found
        // in initViews.
        titleView.setText(title);
    }

    public String getTitle() {
        return title;
    }
}
