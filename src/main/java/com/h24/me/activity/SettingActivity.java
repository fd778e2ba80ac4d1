/*
 * Settings page for choosing a reading font scale, toggling message push, clearing cached files,
 * checking for updates and opening the about, protocol and privacy pages. onCreate inflates the
 * binding and wires the click handlers. loadSettings then restores the saved font scale and push
 * flag from preferences, and shows the cache size once storage permission is granted. A font tap
 * goes through onFontChecked, which saves the scale through AppSettings, scales the preview text,
 * reveals the preview panel with a height animation on first use and posts a bus event. Clearing
 * the cache needs a confirmation and storage permission, deletes files on a worker thread, then
 * refreshes the size on the main thread.
 */
package com.h24.me.activity;

import com.obribex.permission.callback.DefaultPermissionCallback;
import com.obribex.permission.PermissionManager;
import androidx.appcompat.app.ActionBar;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.daily.news.analytics.Analytics;

import com.obribex.permission.Permission;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivitySettingBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.UpdateChecker;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.CacheManager;
import com.h24.common.base.BaseActivity;
import com.h24.common.rxbus.Placeholder;
import com.h24.common.rxbus.LiveDataBus;

import chat.repository.AnswerBeanRepository;

import java.io.File;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingSwitchView.SwitchStateListener {


    /**
     * Set in onCreate; every handler below reads its views through it, so none may run before the
     * inflate.
     */
    private ActivitySettingBinding binding;
    /**
     * Whether the font preview panel has been revealed. It is never reset, so the reveal animation
     * runs only on the first font tap after the activity is created.
     */
    private boolean fontPanelVisible = false;


    @Override
    protected String getPageTitle() {
        return "设置页";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.setting_title));
    }

    /**
     * Reports analytics as off to the base class; this page builds its own stay-time event in
     * onResume and sends it in onPause.
     */
    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All three font radios share one handler, which tells them apart by view id.
        binding.radioSettingFontSmall.setOnClickListener(this::onFontChecked);
        binding.radioSettingFontStandard.setOnClickListener(this::onFontChecked);
        binding.radioSettingFontLarge.setOnClickListener(this::onFontChecked);

        // These five buttons share onClick, which dispatches by view id and drops rapid repeat
        // taps.
        binding.btnSettingCheckupdate.setOnClickListener(this::onClick);
        binding.btnClearCache.setOnClickListener(this::onClick);

        binding.btnSettingAbout.setOnClickListener(this::onClick);
        binding.btnSettingProtocal.setOnClickListener(this::onClick);
        binding.btnSettingPrivacy.setOnClickListener(this::onClick);


        // Saved state is restored before the indicators are cleared and the preview panel hidden.
        // A freshly opened page therefore shows the checked radio but no indicator or preview
        // until a font is tapped.
        loadSettings();

        resetFontRadios();
        binding.groupFontIndicator.setVisibility(View.INVISIBLE);
        binding.panelFontPreview.setVisibility(View.GONE);

        // The listener is attached only after loadSettings has applied the saved push state to the
        // switch.
        bindPushSwitch();
    }

    private void loadSettings() {
        // Default 1F means a scale that was never saved counts as standard size.
        float fontSize = PreferencesHelper.getInstance().getFloat("fontsize", 1F);
        // Exact float matches against the three values onFontChecked stores. Any other stored
        // value checks no radio but still scales the preview, e.g. 1.1 draws it at 110% with
        // nothing checked.
        if (fontSize == 0.8F) {
            binding.radioSettingFontSmall.setChecked(true);
        } else if (fontSize == 1.0F) {
            binding.radioSettingFontStandard.setChecked(true);
        } else if (fontSize == 1.2F) {
            binding.radioSettingFontLarge.setChecked(true);
        }
        binding.tvSettingFontPreview.setScaleX(fontSize);
        binding.tvSettingFontPreview.setScaleY(fontSize);

        // Push counts as enabled when it was never saved.
        boolean pushEnabled = PreferencesHelper.getInstance().getBoolean("message_push", true);
        binding.switchMessagePush.setState(pushEnabled);

        // Showing the size needs storage permission, so opening this page may prompt the user.
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // The size is read only in onGranted; if reading throws, the label keeps its previous text
        // and the error is printed. On denial a toast is shown and the label is not touched.
        PermissionManager.request(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean firstTime) {
                try {
                    binding.tvSettingCacheSize.setText(CacheManager.getCacheSize(getActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeniedNotify() {
                ToastUtils.showShortToast(getActivity(), getString(R.string.tip_permission_denied));
            }
        }, Permission.STORAGE_WRITE, Permission.STORAGE_READ);
    }

    /**
     * Clears only the indicator views next to each radio, not the radios' checked state.
     */
    private void resetFontRadios() {
        binding.radioSettingFontStandardIndicator.setSelected(false);
        binding.radioSettingFontSmallIndicator.setSelected(false);
        binding.radioSettingFontLargeIndicator.setSelected(false);
    }


    private void bindPushSwitch() {
        binding.switchMessagePush.setOnSwitchStateChangeListener(this);
    }

    @Override
    public void onSwitchStateChanged(SettingSwitchView switchView, boolean state) {
        // Only the push switch is handled. Its new state is saved through AppSettings and reported
        // as an analytics event whose detail is on or off.
        if (switchView == binding.switchMessagePush) {
            AppSettings.getInstance().setPushEnabled(state);
            Analytics.create(getActivity(), "8004", "设置", false)
                    .
                    setEventName("消息推送")
                    .setEventDetail(state ? "开" : "关")
                    .build().send();
        }
    }

    public void onClick(View v) {
        // Drops the click when RateLimiter reports a rapid repeat, so a double tap cannot, for
        // example, open two about pages.
        if (RateLimiter.isRapidClick()) return;
        int id = v.getId();
        switch (id) {
            case R.id.btn_setting_checkupdate:
                UpdateChecker.create().checkUpdate();
                break;
            case R.id.btn_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.btn_setting_about:
                startActivity(new Intent(v.getContext(), AboutActivity.class));
                break;
            case R.id.btn_setting_privacy:
                // Builds the privacy URL with sharing turned off and opens it in the in-app
                // browser under the privacy title.
                startActivity(BrowserActivity.createIntent(
                        new ShareUrlParams(ServerUrls.getPrivacyUrl())
                                .setShareable(false).buildUrl(), getString(R.string.setting_privacy), 0));
                break;
            case R.id.btn_setting_protocal:
                ContentRouter.openSettingProtocol(getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * Holds the most recently built confirm dialog; each tap on clear cache replaces it with a new
     * one.
     */
    private ConfirmDialog confirmDialog;

    private void showClearCacheDialog() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setSubtitle("提示");
        confirmDialog.setMessageText(getString(R.string.setting_cache_clear_confirm));
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Deletion starts only after storage permission is granted; a denial shows a toast
                // and deletes nothing.
                PermissionManager.request(SettingActivity.this, new DefaultPermissionCallback() {
                    @Override
                    public void onGranted(boolean firstTime) {
                        // The loading dialog is shown on the main thread before the worker starts,
                        // and is dismissed later by the runnable posted back to the main handler.
                        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                        loadingDialog.setMessage(getString(R.string.setting_cache_clear_loading));
                        loadingDialog.show();

                        // Deletion runs on a plain background thread, in this order: the current
                        // chat session, the whole app directory tree, then CacheManager's cache.
                        new Thread() {
                            @Override
                            public void run() {
                                new AnswerBeanRepository().clearCurrentSession();

                                //删除文件夹
                                AppDirs.deleteRecursively(new File(AppDirs.getAppDir()));

                                CacheManager.clearCache(getActivity());

                                // UI work returns to the main thread. The 1000 ms delay keeps the
                                // loading dialog up for another second after deletion ends, before
                                // the size is refreshed and the dialog switches to its done text.
                                AppUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Goes through the permission request again before reading
                                        // and showing the new size.
                                        refreshCacheSize();
                                        loadingDialog.showTextAndDismiss("缓存已清除");
                                        Analytics.create(getActivity(), "8005", "设置", false)
                                                .
                                                setEventName("清除缓存")
                                                .build().send();
                                    }
                                }, 1000);

                            }
                        }.start();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions, @Nullable List<String> neverAskPermissions) {
                        ToastUtils.showShortToast(getActivity(), getString(R.string.tip_permission_denied));
                    }
                }, Permission.STORAGE_WRITE, Permission.STORAGE_READ);
            }
        });
        confirmDialog.show();
    }


    //region 动画

    public void onFontChecked(View sender) {
        // Indicators are cleared first, so at most one is selected after the switch below.
        resetFontRadios();
        // First tap only: makes the indicator group and the preview panel visible, then grows the
        // panel height from 0 to 43 dp.
        if (!fontPanelVisible) {
            fontPanelVisible = true;
            binding.groupFontIndicator.setVisibility(View.VISIBLE);
            binding.panelFontPreview.setVisibility(View.VISIBLE);
            showFontPanel();
        }
        // Each branch acts only if its radio is now checked: it selects the indicator, saves the
        // scale, applies it to the preview text and records a settings-page analytics call. The
        // values 0.8, 1.0 and 1.2 must match the comparisons in loadSettings.
        switch (sender.getId()) {
            case R.id.radio_setting_font_large:
                if (binding.radioSettingFontLarge.isChecked()) {
                    binding.radioSettingFontLargeIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(1.2F);
                    binding.tvSettingFontPreview.setScaleX(1.2F);
                    binding.tvSettingFontPreview.setScaleY(1.2F);
                    AnalyticsTracker.trackSettingsPage(this);
                }
                break;
            case R.id.radio_setting_font_small:
                if (binding.radioSettingFontSmall.isChecked()) {
                    binding.radioSettingFontSmallIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(0.8F);
                    binding.tvSettingFontPreview.setScaleX(0.8F);
                    binding.tvSettingFontPreview.setScaleY(0.8F);
                    AnalyticsTracker.trackSettingsPage(this);
                }
                break;
            case R.id.radio_setting_font_standard:
                if (binding.radioSettingFontStandard.isChecked()) {
                    binding.radioSettingFontStandardIndicator.setSelected(true);
                    AppSettings.getInstance().setFontSize(1.0F);
                    binding.tvSettingFontPreview.setScaleX(1.0F);
                    binding.tvSettingFontPreview.setScaleY(1.0F);
                    AnalyticsTracker.trackSettingsPage(this);
                }
                break;
        }
        // Posted after every font tap, whether or not a branch above changed the size.
        LiveDataBus.getInstance().postEvent(new Placeholder());
    }

    /**
     * Returns an unstarted 200 ms animator, so the caller must start it. Each frame writes the
     * current int into the view's layout height and reapplies the params, so a run from 0 to 43 dp
     * re-lays out the panel at every value in between.
     */
    private ValueAnimator animateViewHeight(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setTarget(view);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = value;
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    private void showFontPanel() {
        // Target height of 43 dp, converted to pixels for the current screen density.
        int endValue = AppUtils.dpToPx(43.0F);
        ValueAnimator animator = animateViewHeight(binding.panelFontPreview, 0, endValue);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    //endregion

    private Analytics stayAnalytics;

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the event built in the latest onResume together with its elapsed duration;
        // onResume always runs before onPause, so the field is set by the time this runs.
        stayAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh timed event is built on every resume, so each visible stretch of the page is
        // measured and sent on its own.
        stayAnalytics = Analytics.create(this, "A0010", "设置", true)
                .setEventName("我的设置页停留时长")
                .build();
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
