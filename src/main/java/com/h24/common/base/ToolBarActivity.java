/*
 * Activity base that wraps the content view according to getContentMode. In toolbar mode the view
 * sits in an inflated root container below a themed toolbar that becomes the support action bar;
 * custom mode uses the same container without a toolbar; otherwise the view goes straight into the
 * window's content frame. Every setContentView variant funnels into the two-argument one, which
 * records the content view and container that the createLoadLayout methods use later. The home
 * item finishes the activity.
 */
package com.h24.common.base;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.toolbar.AppTheme;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.base.swipeback.app.SwipeBackActivity;

public abstract class ToolBarActivity extends SwipeBackActivity {

    protected static final int MODE_DEFAULT = 0;
    public static final int MODE_TOOLBAR = 1;
    protected static final int MODE_CUSTOM = 2;
    /**
     * Chooses which toolbar layout inflateToolbar uses, so setAppTheme must run before
     * setContentView to take effect.
     */
    private AppTheme theme = AppTheme.DEFAULT;

    public abstract int getContentMode();

    private Toolbar toolbar;
    private ViewGroup contentContainer;
    private View contentView;


    private void addContentView(View child, boolean hasToolbar) {

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        int height = (int) getResources().getDimension(R.dimen.toolbar_normal_height);
        // In toolbar mode the content is pushed down by the toolbar height, so the toolbar, which
        // is added to the same container afterwards, does not cover it. Custom mode uses no
        // margin.
        p.topMargin = hasToolbar ? height : 0;

        contentContainer.addView(child, p);
    }

    private void inflateToolbar() {
        View decorView;
        // Inflating with the container as parent attaches the toolbar and returns the container,
        // so the toolbar is looked up inside the container.
        if (theme == AppTheme.DEFAULT) {
            decorView = LayoutInflater.from(this)
                    .inflate(
                            R.layout.layout_toolbar_1,
                            contentContainer);
        } else {
            decorView = LayoutInflater.from(this)
                    .inflate(
                            R.layout.layout_toolbar_2,
                            contentContainer);
        }
        toolbar = decorView.findViewById(R.id.id_tool_bar);
    }

    private void setContentViewInternal(View contentView, ViewGroup.LayoutParams params) {

        // Null params fall back to the single-argument platform setContentView.
        if (params == null) {
            super.setContentView(contentView);
        } else {
            super.setContentView(contentView, params);
        }

    }

    public final AppTheme getAppTheme() {
        return theme;
    }

    /**
     * Requires setContentView to have run first; before that, both the content view and the
     * container are null.
     */
    public LoadLayout createLoadLayout() {
        return new LoadLayout(contentView, contentContainer);
    }

    public LoadLayout createLoadLayoutById(@IdRes int id) {
        return createLoadLayoutForView(contentContainer.findViewById(id));
    }

    public LoadLayout createLoadLayoutForView(View loadNeedTargetView) {
        return new LoadLayout(loadNeedTargetView, contentContainer);
    }

    public void setAppTheme(AppTheme type) {
        theme = type;
    }

    /**
     * 监听返回按钮事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Hook called once the toolbar is installed as the support action bar; it does nothing by
     * default.
     */
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent drops the root's XML layout attributes, and the wrapping code
        // below sizes the view instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        // Unlisted values, MODE_DEFAULT among them, take the default branch. Its place before
        // MODE_CUSTOM does not matter, because every case ends in break.
        switch (getContentMode()) {
            case MODE_TOOLBAR:
                contentContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_toolbar_root_layout, null);
                addContentView(view, true);
                inflateToolbar();
                setContentViewInternal(contentContainer, params);

                // The toolbar becomes the action bar only after the container is the window
                // content, and the hook runs last so subclasses see the finished action bar.
                setSupportActionBar(toolbar);
                onToolbarReady(toolbar, getSupportActionBar());

                break;
            default:
                contentContainer = getWindow().
                        getDecorView()
                        .findViewById(android.R.id.content);
                setContentViewInternal(contentView, params);

                break;
            case MODE_CUSTOM:
                contentContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_toolbar_root_layout, null);
                addContentView(view, false);
                setContentViewInternal(contentContainer, params);

                break;
        }


    }
}
