/*
 * Runs the launch screen: a splash image, on a known version also a server ad with a skip
 * countdown, then the guide page or MainActivity. One skipRunnable does the leaving: it cancels
 * the pending ad request and calls goToMain. It is posted after two seconds, and it is cancelled,
 * rerun or triggered by scheduleJump, the countdown and the skip button. When the page is opened
 * with the from_setting extra, no runnable is made, so the page stays until the user leaves it,
 * and back works as usual.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meituan.android.walle.WalleChannelReader;
import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.SplashRequest;
import com.miravik.zj24h.api.task.UploadTask;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.config.ChannelConfig;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.manager.CountDownHelper;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.SplashBean;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

/**
 * 启动页
 *
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView mIvAD;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.panel_bottom_slogan)
    FrameLayout panelBottomSlogan;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * Delay of the first skipRunnable post; a successful ad response that comes first cancels it,
     * and the countdown takes over.
     */
    private final long splashDurationMs = 2 * 1000;//启动页展示的时间
    /**
     * Replaced by the ad's remaining time, and a value of zero or less goes back to 3.
     */
    private long countdownSeconds = 3;// 倒计时时间,服务器返回广告内容时，更新该值

    private boolean fromSetting;//是否从设置页面跳转过来的
    private boolean shouldShowGuide;//是否需要展示引导页
    private boolean isNewVersion;// 是否是新版本
    private SplashBean splashBean;
    /**
     * Kept so that skipRunnable can cancel the ad request when the page is left early.
     */
    private UploadTask splashCallback;
    private CountDownHelper.CountDownTask countDownTimer;
    private Runnable skipRunnable;

    /**
     * Removes any pending skipRunnable, then reposts it after a positive delay or runs it at once
     * for zero; a negative delay, which every caller here passes, only cancels the pending jump.
     * Does nothing when opened from settings or before startSplash has created the runnable.
     */
    private void scheduleJump(long delayMillis) {
        if (!fromSetting && skipRunnable != null) {
            ViewUtils.removeCallbacks(skipRunnable);
            if (delayMillis > 0) {
                ViewUtils.postDelayed(skipRunnable, delayMillis);
            } else if (delayMillis == 0) {
                skipRunnable.run();
            }
        }
    }

    /**
     * 读取数据
     */
    private void readLaunchState() {
        fromSetting = getIntent().getBooleanExtra("from_setting", false);
        // Defaults to true when nothing is stored, so the guide page opens until the preference is
        // set to false.
        shouldShowGuide = PreferenceStore.getInstance().getBoolean(PrefKeys.SHOW_GUIDE, true);

        // 当前版本号高于已记录的版本号时不加载广告
        int storedVersionCode = PreferenceStore.getInstance().getInt("app_version_code", 0);
        // A first run reads the default 0, so it counts as a new version whenever the app's
        // version code is positive; on a new version no ad is loaded and ad clicks are ignored.
        isNewVersion = (AppInfoUtils.getVersionCode() > storedVersionCode);
    }

    /**
     * 根据不同渠道，展示不同启动页面
     */
    private void applyChannelSplash() {
        // 不同渠道启动页定制
        if (ChannelConfig.isChannelBuild()) {
            // Only channel builds read the packaged channel name; the three listed channels hide
            // the slogan and use their own splash image, and every other channel keeps the default
            // layout.
            String channelName = WalleChannelReader.getChannel(this);
            if (!TextUtils.isEmpty(channelName)) {
                switch (channelName) {
                    case "m360":
                        panelBottomSlogan.setVisibility(View.GONE);
                        ivSplash.setImageResource(R.mipmap.splash_360);
                        break;
                    case "wandoujia":
                        panelBottomSlogan.setVisibility(View.GONE);
                        ivSplash.setImageResource(R.mipmap.splash_pp);
                        break;
                    case "baidu":
                        panelBottomSlogan.setVisibility(View.GONE);
                        ivSplash.setImageResource(R.mipmap.splash_baidu);
                        break;
                }
            }
        }
    }

    /**
     * 展示启动画面
     */
    private void startSplash() {
        if (!fromSetting) {
            skipRunnable = new Runnable() {
                @Override
                public void run() {
                    // 中断网络请求
                    if (splashCallback != null) {
                        // Stops the ad request so its callback cannot restart the countdown after
                        // the jump.
                        splashCallback.cancel();
                    }
                    goToMain();
                }
            };
            // 默认显示2s
            ViewUtils.postDelayed(skipRunnable, splashDurationMs);
        }

        // Only a version already recorded shows the skip label and requests an ad; a new version
        // shows just the plain splash.
        if (!isNewVersion) {
            tvSkip.setVisibility(View.VISIBLE);
            tvSkip.setText("跳过");
            // 加载广告图片
            loadSplashAd();
        }
    }

    /**
     * 进入主页
     */
    private void goToMain() {
        // finish() follows either branch, so the splash is not left in the back stack.
        if (shouldShowGuide) {
            PreferenceActivity.start(getActivity());
        } else {
            startActivity(IntentBuilder.create(MainActivity.class).build());
            // No enter animation is used, and the splash fades out with alpha_out.
            overridePendingTransition(0, R.anim.alpha_out);
        }
        finish();
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        if (!fromSetting) {
            // For countdownSeconds 3, the label shows 3 s when millisUntilComplete is 1 and 1 s
            // when it is 3. The label is set before the check, so at 4 it shows 0 s, then the task
            // stops and skipRunnable leaves.
            countDownTimer = new CountDownHelper.CountDownTask(1000) {
                @Override
                public void onTick(long millisUntilComplete) {
                    tvSkip.setText("跳过\n" + (countdownSeconds - millisUntilComplete + 1) + " s");
                    if (millisUntilComplete > countdownSeconds) {
                        CountDownHelper.stop(this);
                        // skipRunnable is set here, because startCountdown runs only when the page
                        // was not opened from settings, the same condition under which startSplash
                        // created it.
                        skipRunnable.run();
                    }
                }
            };
            CountDownHelper.start(countDownTimer);
        }
    }

    @Override
    protected String initToolbar() {
        return "启动页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT closes this instance at once, without
        // building any UI or starting a jump.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已有实例被带到前台时直接关闭
            scheduleJump(-1);
            finish();
        } else {
            readLaunchState();
            // 实现全屏
            enableFullscreen();
            setContentView(R.layout.activity_splash);
            ButterKnife.bind(this);
            // Swipe-back is on only when opened from settings, to match the back-key handling in
            // onKeyDown.
            setSwipeBackEnabled(fromSetting);
            applyChannelSplash();
            startSplash();
            StatisticsUtils.trackPageOpen(SplashActivity.this.initToolbar());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the pending jump and the countdown so neither can open the next page after this
        // activity is gone.
        if (skipRunnable != null) {
            ViewUtils.removeCallbacks(skipRunnable);
        }
        if (countDownTimer != null) {
            CountDownHelper.stop(countDownTimer);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a normal launch the first back press is consumed, so the splash cannot be left before
        // the jump; from settings back acts as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !fromSetting) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_skip)
    public void onSkipClick() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        StatisticsUtils.trackSplashSkip();
        if (fromSetting) {
            finish();
        } else {
            // Stops both the countdown and the pending post before running skipRunnable directly,
            // so the jump happens once.
            CountDownHelper.stop(countDownTimer);
            ViewUtils.removeCallbacks(skipRunnable);
            if (skipRunnable != null) {
                skipRunnable.run();
            }
        }
    }

    /**
     * 隐藏主页UI
     */
    private void enableFullscreen() {
        // 应用运行时，隐藏状态栏
        SplashActivity.this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Also hides the navigation bar and lays the content behind the system bars; an exception
        // here is printed and the splash goes on.
        if (Build.VERSION.SDK_INT >= 16) {
            // 隐藏虚拟按键
            View decor = SplashActivity.this.getWindow().getDecorView();
            try {
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载广告图片
     */
    private void loadSplashAd() {
        SplashRequest request = new SplashRequest(new ResponseCallback<SplashBean>() {
            @Override
            public void onSuccess(SplashBean splashBean) {
                // An unsuccessful response changes nothing, so the two-second jump posted by
                // startSplash still fires.
                if (splashBean.isSucceed()) {
                    SplashActivity.this.splashBean = splashBean;
                    countdownSeconds = splashBean.getRemainTime();

                    if (countdownSeconds <= 0) {
                        countdownSeconds = 3;
                    }
                    // Cancels the default two-second jump, and from here the countdown decides
                    // when to leave.
                    scheduleJump(-1);
                    if (!fromSetting) {
                        startCountdown();
                    }
                    // A show scale of 0 lets the ad reach the bottom edge: the bottom margin
                    // becomes 0 and the slogan panel is hidden. The ad view's layout params must
                    // be MarginLayoutParams for this cast.
                    if (splashBean.getImageShowScale() == 0) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvAD.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        mIvAD.setLayoutParams(layoutParams);
                        panelBottomSlogan.setVisibility(View.GONE);
                    }
                    // The response may arrive after the activity is destroyed, and in that case
                    // Glide is not started.
                    if (!isDestroyed()) {
                        Glide.with(getActivity())
                                .load(splashBean.getPageUrl())
                                .centerCrop()
                                .into(mIvAD);
                    }
                }
            }
        });
        // The returned task is stored for skipRunnable to cancel.
        splashCallback = request.bind(this).execute();
    }

    @OnClick(R.id.iv_ad)
    public void onAdClick() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Ignored on a new version, where no ad is requested, and while no ad has loaded.
        if (isNewVersion || splashBean == null) {
            return;
        }
        // Stops the pending jump and the countdown so no automatic jump overtakes the ad target.
        scheduleJump(-1);
        CountDownHelper.stop(countDownTimer);
        // From settings the ad opens directly over this page; on launch it goes to MainActivity
        // under SPLASH_BEAN and the splash finishes.
        if (fromSetting) {
            ArticleNavigator.openSplashAd(this, splashBean);
        } else {
            StatisticsUtils.trackSplashAdClick(splashBean);
            startActivity(
                    IntentBuilder.create(MainActivity.class)
                            .put(IntentKeys.SPLASH_BEAN, splashBean)
                            .build());
            finish();
        }
    }
}
