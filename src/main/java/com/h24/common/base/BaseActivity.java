/*
 * Common activity base that adds page analytics, soft-keyboard and status-bar helpers, and a
 * per-channel display density on top of LifecycleActivity. Each resume builds an analytics record
 * from the page id, title, type and params, and the next pause sends it with its duration.
 * Subclasses must supply getPageTitle and may override the other page getters or turn analytics
 * off. Every setContentView variant ends in the override here, which enables the status bar after
 * the toolbar layout is built.
 */
package com.h24.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;

import cn.daily.android.statusbar.StatusBarHelper;
import cn.daily.android.statusbar.impl.StatusBarHandler;
import cn.daily.news.analytics.Analytics;

import com.obribex.uimode.UiModeRegistry;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.DensityHelper;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.audio.PlayableCheck;

import lib.activity.setup.ActivitySetup;

/**
 * 基础类
 */
public abstract class BaseActivity extends LifecycleActivity implements PlayableCheck {

    /**
     * Both are replaced on each resume, and onPause only sends what the latest resume built.
     */
    private Analytics.AnalyticsBuilder analyticsBuilder;
    private Analytics analytics;

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Nothing happens when the window's soft input mode is exactly the hidden state, when no
        // view has focus, or when the focused view has no window token to hide from.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            final InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null) {
                final View currentFocus = getCurrentFocus();
                if (currentFocus != null && currentFocus.getWindowToken() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }

    }

    /**
     * 设置控件半透明
     */
    public void setRootTranslucent() {
        View root = findViewById(R.id.root_container);
        if (root != null) {
            root.setBackgroundResource(R.color.color_translucent);
        }
    }

    protected abstract String getPageTitle();

    /**
     * The default page id and page type share one code, and subclasses override them to report
     * their own page.
     */
    protected String getPageId()
    {
        return "A0010";
    }

    protected String getPageType()
    {
        return "A0010";
    }

    protected String getPageParams()
    {
        return null;
    }

    protected boolean isAnalyticsEnabled()
    {
        return true;
    }
    public void showToast(CharSequence text) {
        ToastUtils.showShortToast(getBaseContext(), text);
    }

    /**
     * "big" 渠道下按屏幕计算 densityDpi 并更新配置
     */
    @Override
    public Resources getResources() {
        // Only the "big" channel changes the configuration: on every call, densityDpi is
        // recomputed from the app's short and long screen sides and written back. Other channels
        // get the resources unchanged.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if ("big".equalsIgnoreCase(AppEnvironment.getChannel(this))) {
            config.densityDpi = DensityHelper.getDpiEntity(AppUtils.getApp().shortSide, AppUtils.getApp().longSide)
                    .getDpi();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Any exception thrown by the default back handling is caught and dropped, so it does not
        // propagate out of the back press.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both setup calls run before super.onCreate, so they act before LifecycleActivity
        // dispatches onCreate to its callbacks.
        UiModeRegistry.install(getLayoutInflater());
        ActivitySetup.apply(this, 1, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics record stays null until the first resume with analytics enabled, hence the
        // check.
        if(isAnalyticsEnabled() && analytics != null)
        {
            analytics.sendWithDuration();
        }
    }

    @Override
    @CallSuper
    protected void onPostCreate(Bundle savedInstanceState) {
        ((ViewGroup) getWindow().getDecorView()).getChildAt(0).setFitsSystemWindows(false);
        // Both the decor view's first child and the AppCompat action bar root are set not to fit
        // system windows before super.onPostCreate runs, so neither pads its content for the
        // system bars.
        View rootContainer = findViewById(androidx.appcompat.R.id.action_bar_root);
        if (rootContainer != null) {
            rootContainer.setFitsSystemWindows(false);
        }
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isAnalyticsEnabled())
        {
            analyticsBuilder =
                    Analytics.create(getApplicationContext(), getPageId(), getPageTitle(), true);
            // A null page type or null params are simply not set on the builder.
            if(getPageType() != null)
            {
                analyticsBuilder.setPageType(getPageType());
            }
            if(getPageParams() != null)
            {
                analyticsBuilder.setEventDetail(getPageParams());
            }
            analytics = analyticsBuilder.build();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 将 intent 的 extras 一并保存
        if (getIntent().getExtras() != null) {
            // putAll runs after super, so an intent extra overwrites any saved entry that has the
            // same key.
            outState.putAll(getIntent().getExtras());
        }
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(contentView, params);
        // ToolBarActivity routes its other setContentView variants here, so the status bar is
        // enabled whichever variant a subclass calls.
        setStatusBarEnabled(true);
    }

    /**
     * 设置 status bar 显示与否
     */
    protected void setStatusBarEnabled(boolean enabled) {

        StatusBarHandler statusBar = StatusBarHelper.get();
        if (enabled) {
            statusBar.enable(this);
        } else {
            statusBar.disable(this);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public View getContentView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public boolean isPlayable()
    {
        // Activities are not playable unless a subclass overrides this.
        return false;
    }

    @Override
    public int getContentMode() {
        // Returning 1 selects ToolBarActivity.MODE_TOOLBAR, so activities get the toolbar layout
        // unless they override this.
        return 1;
    }
}
