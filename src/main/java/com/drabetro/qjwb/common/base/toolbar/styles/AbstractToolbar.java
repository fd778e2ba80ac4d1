/*
 * Base for the toolbar styles. The constructor closes the Toolbar's popup menus, zeroes its
 * content insets, inflates the subclass layout into it, wires back handling, and then calls
 * initViews so subclasses can look up their views. Back clicks on the navigation icon and on an
 * optional id_back view share one handler. Subclasses register this class as the click listener on
 * their own views, and onClick forwards those clicks to the listener set by setClickListener.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;

/**
 * 定制的Toolbar，支持不同的样式
 */

public abstract class AbstractToolbar implements View.OnClickListener {


    /**
     * 文本的短长标识
     */
    protected static final int SHORT_TITLE_LENGTH = 5;

    public interface OnToolbarClickListener {
        void onClick(View view);
    }

    public interface OnBackListener {
        void onBack();
    }


    protected Activity activity;
    protected Toolbar toolbar;
    private OnToolbarClickListener clickListener;
    public View backButton;
    private OnBackListener backListener;

    /**
     * Toolbar的通用构造方法
     *
     * @param activity 展示此toolbar的Activity
     * @param toolbar  要设置toolbar，一般位于xml布局中
     */
    public AbstractToolbar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        toolbar.dismissPopupMenus();
        toolbar.setContentInsetsAbsolute(0, 0);

        // getLayoutId and initViews run inside this constructor, before subclass constructors and
        // field initializers. Subclass fields that initViews sets must therefore have no
        // initializers, and subclass constructor arguments are not yet available there.
        View.inflate(activity, getLayoutId(), toolbar);
        backButton = toolbar.findViewById(R.id.id_back);
        View.OnClickListener backClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回键点击事件
                if (!shouldInterceptBack(v)) {
                    if (backListener != null) {
                        backListener.onBack();
                    }
                    Activity a = AbstractToolbar.this.activity;
                    if (a != null) {
                        a.finish();
                    }
                }
            }
        };
        toolbar.setNavigationOnClickListener(backClick);
        if (backButton != null) {
            backButton.setOnClickListener(backClick);
        }
        initViews();
    }

    /**
     * 查找控件
     *
     * @param id id
     * @param <T> 控件类型
     * @return 控件
     */
    public <T extends View> T findViewById(int id) {
        return toolbar.findViewById(id);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }


    /**
     * 返回toolbar的布局文件的id
     *
     * @return 布局文件的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initViews();


    /**
     * 设置标题
     */
    public void setTitle(String title) {}

    public void setClickListener(OnToolbarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBackListener(OnBackListener listener) {
        this.backListener = listener;
    }

    /**
     * Does nothing until setClickListener is called.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * 是否拦截返回事件。
     */
    public boolean shouldInterceptBack(View v) {
        return false;
    }
}
