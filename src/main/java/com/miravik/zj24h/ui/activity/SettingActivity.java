/*
 * Runs the settings screen, showing and persisting font size, night mode, message push and
 * data-saving mode, reporting the cache size, and opening the about, protocol, update check and
 * splash screens. onCreate inflates the layout, binds the views, restores stored values into the
 * controls through loadSettings, and only then registers itself as the switch listener. Switch
 * changes go to onSwitchStateChanged and font radio clicks go to onFontChecked; both write through
 * AppSettings and send statistics events. Reading and clearing the cache first request storage
 * permissions through PermissionManager, and clearing runs on a worker thread that posts its UI
 * updates back to the main handler.
 */
package com.miravik.zj24h.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.config.AppSettings;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.ToolbarHelper;
import com.miravik.zj24h.common.callback.PermissionCallback2;
import com.miravik.zj24h.common.manager.CacheManager;
import com.miravik.zj24h.common.manager.PermissionManager;
import com.miravik.zj24h.db.dao.AnswerDao;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.ui.widget.SettingSwitchView;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.Logger;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.UpdateDialogHelper;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.io.File;
import java.util.List;

/**
 * Registered as the listener of all three setting switches, which onSwitchStateChanged tells apart
 * by reference.
 */
public class SettingActivity extends BaseActivity implements SettingSwitchView.SwitchStateListener
{
    @BindView(R.id.radio_setting_font_small_indicator)
    ImageView radioSettingFontSmallIndicator;
    @BindView(R.id.radio_setting_font_standard_indicator)
    ImageView radioSettingFontStandardIndicator;
    @BindView(R.id.radio_setting_font_large_indicator)
    ImageView radioSettingFontLargeIndicator;
    @BindView(R.id.panel_font_preview)
    RelativeLayout panelFontPreview;
    @BindView(R.id.radio_setting_font_small)
    RadioButton radioSettingFontSmall;
    @BindView(R.id.radio_setting_font_standard)
    RadioButton radioSettingFontStandard;
    @BindView(R.id.radio_setting_font_large)
    RadioButton radioSettingFontLarge;
    @BindView(R.id.tv_setting_font_preview)
    TextView tvSettingFontPreview;
    @BindView(R.id.group_font_indicator)
    LinearLayout groupFontIndicator;
    @BindView(R.id.switch_mode_night)
    SettingSwitchView switchModeNight;
    @BindView(R.id.switch_message_push)
    SettingSwitchView switchMessagePush;
    @BindView(R.id.switch_mode_saveflow)
    SettingSwitchView switchModeSaveflow;
    @BindView(R.id.tv_setting_cache_size)
    TextView tvSettingCacheSize;
    @BindView(R.id.ly_setting)
    LinearLayout lySetting;
    /**
     * Stays false until the first font click, which then reveals and animates the indicator row
     * and the preview panel once per activity instance.
     */
    private boolean fontPreviewShown = false;
    private long lastTapTime = 0;
    private int fontSizeMode = 1;

    /**
     * Held in a field so the dialog built in showClearCacheConfirm stays referenced after it is
     * shown; each tap replaces it with a new one.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Returns an unstarted 200 ms animator that drives the view's layout height from start to end
     * pixels, leaving callers to add listeners and start it.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                // ofInt yields Integer values, and writing each one into the layout params and
                // reassigning those params makes the view lay out again at that frame's height.
                Integer height = (Integer)valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
            }
        });
        return valueAnimator;
    }

    private void bindSwitchListeners()
    {
        switchModeNight.setOnSwitchStateChangeListener(this);
        switchMessagePush.setOnSwitchStateChangeListener(this);
        switchModeSaveflow.setOnSwitchStateChangeListener(this);
    }

    /**
     * Asks for storage read and write access. Only when access is granted does it write the size
     * text from CacheManager, and any exception from that lookup is printed while the previous
     * text stays. A denial shows a toast and logs the denied list, and a partial grant does
     * nothing.
     */
    private void refreshCacheSize()
    {
        PermissionManager.getInstance().requestPermissions(this, new PermissionCallback2()
        {
            @Override
            public void onPermissionDenied(List<String> deniedPermissions)
            {
                ToastUtils.show((Context)getActivity(), getString(R.string.tip_permission_denied));
                Logger.log(deniedPermissions.toString());
            }

            @Override
            public void onPermissionPartial(List<String> grantedList, List<String> deniedList)
            {
            }

            @Override
            public void onPermissionGranted(boolean first)
            {
                try
                {
                    tvSettingCacheSize.setText(CacheManager.getCacheSize(getActivity()));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, Permission.STORAGE_WRITE, Permission.STORAGE_READE);
    }

    // Overlays a snapshot of the current screen and fades it out to soften the theme switch
    private void captureScreenFadeOut()
    {
        final View decorView = getWindow().getDecorView();
        Bitmap bitmap = ImageLoader.captureView(decorView);
        // If the capture returns null or the decor view is not a ViewGroup, nothing is overlaid
        // and the theme changes without a fade.
        if((decorView instanceof ViewGroup) && bitmap != null)
        {
            final View view = new View(this);
            Drawable screenImage = new BitmapDrawable(getResources(), bitmap);
            view.setBackground(screenImage);
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ((ViewGroup)decorView).addView(view, params);
            // The overlay starts opaque over the whole window, so the old screen stays visible
            // until it fades to alpha 0 over the animator's default duration.
            ViewPropertyAnimator animator = view.animate().alpha(0F);
            animator.setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // Removing the overlay at the end stops it from lingering, invisible, in the
                    // decor view.
                    super.onAnimationEnd(animation);
                    ((ViewGroup)decorView).removeView(view);
                }
            });
        }
    }

    /**
     * Deselects all three indicators so the caller can then select at most one.
     */
    private void resetFontIndicators()
    {
        radioSettingFontSmallIndicator.setSelected(false);
        radioSettingFontStandardIndicator.setSelected(false);
        radioSettingFontLargeIndicator.setSelected(false);
    }

    /**
     * Restores the saved font size, push and data-saving states into the controls, then requests
     * the cache size.
     */
    private void loadSettings()
    {
        float font_size = PreferenceStore.getInstance().getFloat("fontsize", 1F);
        // Only the exact stored values 0.8, 1 and 1.2 check a radio button; any other stored float
        // checks none, yet the preview below is still scaled by it. For example, a stored 1.2
        // checks the large button and draws the preview text at 120 percent.
        if(font_size == 0.8F)
        {
            radioSettingFontSmall.setChecked(true);
        }
        else if(font_size == 1F)
        {
            radioSettingFontStandard.setChecked(true);
        }
        else if(font_size == 1.2F)
        {
            radioSettingFontLarge.setChecked(true);
        }
        // setScaleX and setScaleY enlarge the preview as drawn without changing its measured
        // layout size.
        tvSettingFontPreview.setScaleX(font_size);
        tvSettingFontPreview.setScaleY(font_size);

        boolean message_push = PreferenceStore.getInstance().getBoolean("message_push", true);
        switchMessagePush.setState(message_push);

        boolean saveflow_mode = PreferenceStore.getInstance().getBoolean("saveflow_mode", false);
        switchModeSaveflow.setState(saveflow_mode);

        refreshCacheSize();
    }

    /**
     * Grows the preview panel from 0 to 43 dp, converted to pixels by ViewUtils.dp2px, over 200
     * ms. onFontChecked makes the panel visible before it calls this.
     */
    private void showFontPreview()
    {
        int end_height = ViewUtils.dp2px(43F);

        ValueAnimator value_animator = createHeightAnimator(panelFontPreview, 0, end_height);
        value_animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
            }
        });
        value_animator.start();
    }

    /**
     * Builds a fresh confirmation dialog in which only a confirm leads on to the permission
     * request; cancel does nothing.
     */
    private void showClearCacheConfirm()
    {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage(getString(R.string.setting_cache_clear_confirm));
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                PermissionManager.getInstance().requestPermissions(SettingActivity.this, new PermissionCallback2()
                {
                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions)
                    {
                        ToastUtils.show((Context)getActivity(), getString(R.string.tip_permission_denied));
                    }

                    @Override
                    public void onPermissionPartial(List<String> grantedList, List<String> deniedList)
                    {
                    }

                    @Override
                    public void onPermissionGranted(boolean first)
                    {
                        final LoadingIndicatorDialog loadingDialog = new LoadingIndicatorDialog(getActivity());
                        loadingDialog.setTitleText(getString(R.string.setting_cache_clear_loading));
                        loadingDialog.show();
                        // Deleting the stored answers, the cache directory and the CacheManager
                        // cache runs off the main thread while the loading dialog is showing.
                        new Thread()
                        {
                            @Override
                            public void run()
                            {
                                AnswerDao answerDao = new AnswerDao();
                                answerDao.deleteAll();
                                StorageUtils.deleteFile(new File(StorageUtils.getCachePath()));
                                CacheManager.clearCache(getActivity());
                                // UI work has to return to the main thread, so it is posted to the
                                // main handler 1000 ms after the deletions finish. The refreshed
                                // size then reflects the cleared cache, and the loading dialog
                                // shows the done message.
                                ViewUtils.getMainHandler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        StatisticsUtils.trackClearCache();
                                        refreshCacheSize();
                                        loadingDialog.showMessage("缓存已清除");
                                    }
                                }, 1000);
                            }
                        }.start();
                    }
                }, Permission.STORAGE_WRITE, Permission.STORAGE_READE);
            }

            @Override
            public void onCancel()
            {
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar)
    {
        ToolbarHelper.setup(this, toolbar, getString(R.string.setting_title));
    }

    /**
     * Each switch persists its new state through AppSettings, and views that match none of the
     * three are ignored.
     */
    @Override
    public void onSwitchStateChanged(SettingSwitchView view, boolean newState)
    {
        if(view == switchModeNight)
        {
            // The snapshot is taken before the night mode setting changes, so the overlay shows
            // the screen in its previous theme.
            captureScreenFadeOut();
            AppSettings.getInstance().setNightMode(newState);
        }
        else if(view == switchMessagePush)
        {
            AppSettings.getInstance().setMessagePush(newState);
            // The push statistic receives a different label for on and for off.
            if(newState)
            {
                StatisticsUtils.trackPushSwitch("开");
            }
            else
            {
                StatisticsUtils.trackPushSwitch("关");
            }
        }
        else if(view == switchModeSaveflow)
        {
            AppSettings.getInstance().setSaveFlowMode(newState);
        }
    }

    @Override
    protected String initToolbar()
    {
        return "设置页";
    }

    @Override
    public int getContentMode()
    {
        return 1;
    }

    @OnClick({R.id.btn_setting_protocal, R.id.btn_setting_about, R.id.btn_setting_checkupdate, R.id.btn_clear_cache, R.id.btn_setting_24hsplash})
    public void onClick(View view)
    {
        // Clicks for which ClickGuard.isFastClick returns true are dropped before any branch runs,
        // in addition to the binder's debouncing listener.
        if(!ClickGuard.isFastClick())
        {
            switch(view.getId())
            {
                case R.id.btn_clear_cache:
                    showClearCacheConfirm();
                    break;
                case R.id.btn_setting_24hsplash:
                    Intent splash_intent = new Intent(this, SplashActivity.class);
                    // The splash screen is started with the from_setting extra set to true, and
                    // the visit is tracked with its own event code.
                    splash_intent.putExtra("from_setting", true);
                    startActivity(splash_intent);
                    StatisticsUtils.trackClick("启动页（广告页）查看", "8006");
                    break;
                case R.id.btn_setting_checkupdate:
                    UpdateDialogHelper.getInstance().checkUpdate();
                    break;
                case R.id.btn_setting_about:
                    startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                    StatisticsUtils.trackClick("关于", "8007");
                    break;
                case R.id.btn_setting_protocal:
                    startActivity(new Intent(this, ProtocalActivity.class));
                    break;
            }
        }
    }

    /**
     * Binding has to follow setContentView so the views exist, and loadSettings needs the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        loadSettings();
        // loadSettings may check a radio button, but the indicators stay cleared and the indicator
        // row and preview panel stay hidden until the first font click.
        resetFontIndicators();
        groupFontIndicator.setVisibility(View.INVISIBLE);
        panelFontPreview.setVisibility(View.GONE);

        // The night switch is restored from the stored night_mode flag, which defaults to off.
        boolean night_mode = PreferenceStore.getInstance().getBoolean("night_mode", false);
        switchModeNight.setState(night_mode);

        // Listeners are attached only after every switch has its restored state, so this activity
        // is not yet registered while those setState calls run.
        bindSwitchListeners();
        StatisticsUtils.trackPage("设置页");
    }

    /**
     * Returns true for every long press it receives, so the press is consumed and Android does not
     * deliver a click after it.
     */
    @OnLongClick({R.id.btn_setting_protocal})
    public boolean onLongClick(View view)
    {
        switch(view.getId())
        {
            case R.id.btn_setting_protocal:
                break;
        }
        return true;//consumes this event
    }
    @OnClick({R.id.radio_setting_font_small, R.id.radio_setting_font_standard, R.id.radio_setting_font_large})
    public void onFontChecked(View view)
    {
        // Indicators are cleared on every click so that only the one matching the checked button
        // is selected afterwards.
        resetFontIndicators();
        // On the first click only, this reveals the indicator row and the preview panel that
        // onCreate hid, then animates the panel open.
        if(!fontPreviewShown)
        {
            fontPreviewShown = true;
            groupFontIndicator.setVisibility(View.VISIBLE);
            panelFontPreview.setVisibility(View.VISIBLE);
            showFontPreview();
        }

        switch(view.getId())
        {
            case R.id.radio_setting_font_small:
                // Nothing is applied unless the clicked button is checked. For example, the large
                // button sets font size 1.2 through AppSettings, scales the preview to 1.2 and
                // sends its statistic.
                if(radioSettingFontSmall.isChecked())
                {
                    radioSettingFontSmallIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(0.8F);
                    tvSettingFontPreview.setScaleX(0.8F);
                    tvSettingFontPreview.setScaleY(0.8F);
                    StatisticsUtils.trackEvent("设置-字体-小", "8001", "小");
                }
                break;
            case R.id.radio_setting_font_standard:
                if(radioSettingFontStandard.isChecked())
                {
                    radioSettingFontStandardIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(1F);
                    tvSettingFontPreview.setScaleX(1F);
                    tvSettingFontPreview.setScaleY(1F);
                    StatisticsUtils.trackEvent("设置-字体-标准", "8002", "标准");
                }
                break;
            case R.id.radio_setting_font_large:
                if(radioSettingFontLarge.isChecked())
                {
                    radioSettingFontLargeIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(1.2F);
                    tvSettingFontPreview.setScaleX(1.2F);
                    tvSettingFontPreview.setScaleY(1.2F);
                    StatisticsUtils.trackEvent("设置-字体-大", "8003", "大");
                }
                break;
        }
    }
}
