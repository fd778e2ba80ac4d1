/*
 * Launch screen that, after a first-run privacy dialog is accepted, requests app config and a
 * splash ad, and by default moves to MainActivity after three seconds through the jumpToMain
 * runnable posted to the main thread. An image ad or a locally cached video ad replaces that
 * default with a countdown shown on the skip button. Each takeover path (image shown, video ready,
 * ad click, skip, destroy) cancels the countdown and removes the pending jumpToMain first, so an
 * earlier scheduled transition does not fire as well. versionChanged, derived from a stored
 * version code, suppresses both the ad request and ad clicks.
 */
package com.drabetro.qjwb.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SplashBinding;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.domain.DataAppConfig;
import com.miravik.zj24h.domain.SplashBean;
import com.drabetro.qjwb.net.request.DailyCardSwitchRequest;
import com.drabetro.qjwb.net.request.HomepagePageListRequest;
import com.drabetro.qjwb.net.request.TurnBackgroundRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.PrivacyDialog;
import com.drabetro.qjwb.ui.widget.player.VideoPlayer;
import com.drabetro.qjwb.ui.widget.player.VideoPlayerListener;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.biz.AppInitializer;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.GrayscaleManager;
import com.h24.common.activity.CountdownHelper;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.ContextDestroyChecker;
import com.h24.download.SplashVideoCache;

import java.util.Locale;

public class SplashActivity extends BaseActivity {

	/**
	 * Milliseconds before jumpToMain runs when no ad takes over.
	 */
	private static final long DEFAULT_SHOW_TIME = 3000L;

	/**
	 * Builds a launch intent carrying the from_setting flag.
	 */
	public static Intent newIntent(boolean isFromSetting) {
		return ActivityIntentBuilder.of(SplashActivity.class)
				.putExtra("from_setting", isFromSetting)
				.build();
	}


	private boolean versionChanged;

	private SplashBinding binding;
	//退出Splash页面
	private Runnable jumpToMain = new Runnable() {
		// Run by the delayed post, by the countdown and by skipAd; finishing keeps the splash off
		// the back stack.
		@Override
		public void run() {
			//跳转到主页面
			startActivity(ActivityIntentBuilder.of(MainActivity.class).build());
			// No enter animation for the main screen; the splash fades out with alpha_out.
			overridePendingTransition(0, R.anim.alpha_out);
			finish();
		}
	};

	/**
	 * On P and later the window lays out into short-edge cutouts; on M and later the skip button
	 * is pushed below the stable top inset.
	 */
	private void setupCutoutInsets() {
		//适配刘海屏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
					// Example: a stable top inset of 72 px and 3 dp at density 3 (9 px) give a top
					// margin of 81 px.
					int inset = insets.getStableInsetTop();
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tvSkip.getLayoutParams();
					params.topMargin = AppUtils.dpToPx(3.0F) + inset;
					return v.onApplyWindowInsets(insets);

				}
			});
		}
	}

	/**
	 * Null until the first startCountdown call.
	 */
	private CountdownHelper.Timer countDownTimer;
	private VideoPlayer videoPlayer;
	/**
	 * Video length in milliseconds, set when the player reports ready.
	 */
	private int videoDuration;
	// 页面数据
	private SplashBean splashBean;

	/**
	 * An image show scale of 0 makes the image fill to the bottom and hides the bottom group. The
	 * countdown lasts at least 3 seconds: remainTime 1 becomes 3, while 5 stays 5.
	 */
	private void showImageSplash(SplashBean splashBean) {
		if (splashBean.getImageShowScale() == 0) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.ivAd.getLayoutParams();
			layoutParams.bottomMargin = 0;
			binding.ivAd.setLayoutParams(layoutParams);
			binding.bottomGroup.setVisibility(View.GONE);
		}
		// The braceless if covers only the Glide load; the timer swap below always runs.
		if (ContextDestroyChecker.isContextUsable(this))
			Glide.with(getActivity()).load(splashBean.getPageUrl()).into(binding.ivAd);
		//倒计时
		CountdownHelper.cancel(countDownTimer);
		AppUtils.removeMainCallbacks(jumpToMain);
		startCountdown(Math.max(splashBean.getRemainTime(), 3));
	}

	/**
	 * Plays only an already cached local file; with no cached path it returns, and the default
	 * three-second jump stays pending.
	 */
	private void showVideoSplash(SplashBean splashBean) {
		String url = splashBean.getPageUrl();
		String localUrl = new SplashVideoCache().getCachedPath(url);
		if (TextUtils.isEmpty(localUrl)) {
			return;
		}
		binding.ivAd.setVisibility(View.GONE);
		binding.videoView.setVisibility(View.VISIBLE);
		videoPlayer = VideoPlayer.builder(this).addUrl(localUrl).setPlayerView(binding.videoView)
				.setListener(new VideoPlayerListener() {

					@Override
					public void onIdle() {

					}

					@Override
					public void onBuffering() {
					}

					@Override
					public void onReady(VideoPlayer player) {
						// Remaining seconds use integer division: duration 5500 ms at position
						// 1200 gives 4, and at position 0 gives 5.
						videoDuration = (int) player.getDuration();
						if (videoDuration > 0 && !isFinishing()) {
							CountdownHelper.cancel(countDownTimer);
							AppUtils.removeMainCallbacks(jumpToMain);
							int currentPosition = (int) player.getCurrentPosition();
							int remainTime = videoDuration / 1000;
							if (currentPosition > 0) {
								remainTime = (videoDuration - currentPosition) / 1000;
							}
							startCountdown(remainTime);
						}
					}


					@Override
					public void onEnded() {

					}

					@Override
					public void onError() {
						// A playback error skips the ad and goes straight to the main screen.
						skipAd();
					}
				}).build();
		videoPlayer.prepare();
		// For video ads, a tap anywhere in the container counts as an ad click.
		binding.container.setOnClickListener(v -> onAdClick());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkVersionChanged();
		//当前Activity实例必须位于栈顶，避免Activity重复开启
		if (!isTaskRoot()) {
			finish();
			return;
		}
		binding = SplashBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.tvSkip.setOnClickListener(v -> skipAd());
		binding.ivAd.setOnClickListener(v -> onAdClick());
		setSwipeGestureEnabled(false);
		//隐私相关
		if (PreferencesHelper.getInstance().getBoolean(PrefKeys.showPrivacy, true)) {
			// On first run no timer or request starts, and AppInitializer.initAll is not called,
			// until the user agrees; the back key is blocked meanwhile.
			new PrivacyDialog().setListener(new PrivacyDialog.AgreeListener() {
				@Override
				public void onAgree() {
					PreferencesHelper.getInstance().putValue(PrefKeys.showPrivacy, false).apply();
					AppInitializer.initAll(getApplication());
					startSplashFlow();
				}
			}).show(getFragmentManager());
		} else {
			startSplashFlow();
		}
		// Runs after inflation because the insets listener reads binding.tvSkip.
		setupCutoutInsets();
	}

	/**
	 * The default jump is scheduled before the ad request, so a slow or failed ad request still
	 * leads to the main screen after three seconds.
	 */
	private void startSplashFlow() {
		requestAppConfig();
		//3秒后默认进入主页
		AppUtils.postDelayedToMainThread(jumpToMain, DEFAULT_SHOW_TIME);
		//如果应用有更新，不再请求广告数据，不显示开机广告
		if (!versionChanged) {
			requestSplash();
		}
	}

	private void checkVersionChanged() {
		// With no stored code the default is 0, so any positive current code counts as a version
		// change.
		int lastVersionCode = PreferencesHelper.getInstance().getInt("app_version_code", 0);
		int curVersionCode = AppUtils.getVersionCode();
		//是否检测到版本升级
		versionChanged = (curVersionCode > lastVersionCode);
	}

	/**
	 * 请求应用配置
	 */
	private void requestAppConfig() {
		// Status 1 turns grayscale on; any other status turns it off.
		new TurnBackgroundRequest(new SimpleApiCallback<DataAppConfig>() {
			@Override
			public void onSuccess(DataAppConfig data) {
				if (data != null)
					GrayscaleManager.getInstance().setGrayscale(data.getStatus() == 1);
			}
		}).execute();
		new DailyCardSwitchRequest(new SimpleApiCallback<DataAppConfig>() {
			@Override
			public void onSuccess(DataAppConfig data) {
				// Status 1 stores isDailyCardOpen as true; any other status stores false.
				if (data != null)
					PreferencesHelper.getInstance().putValue(PrefKeys.isDailyCardOpen, ((data.getStatus() == 1))).apply();
			}
		}).execute();
	}

	private void requestSplash() {
		// The ad area sent is the full short side by the long side minus a 141 dp bottom band;
		// e.g. 1080 x 2340 at density 3 gives a height of 2340 - 423 = 1917.
		int screenWidth = AppUtils.getScreenShortSide();
		int screenHeight = AppUtils.getScreenLongSide();
		int width = screenWidth;
		int bottomHeight = AppUtils.dpToPx(141.0F);
		int height = screenHeight - bottomHeight;
		new HomepagePageListRequest(new SimpleApiCallback<SplashBean>() {
			@Override
			public void onSuccess(SplashBean data) {
				// Stored before the success check, so onAdClick relies on isSucceed to ignore
				// failed responses.
				splashBean = data;
				if (!data.isSucceed() || isFinishing()) {
					return;
				}
				// Media type 1 is an image and 2 a video; any other type shows nothing, and the
				// default jump remains. The next page URL is preloaded whichever type arrives.
				if (1 == data.getMediaType()) { // 图片类型
					showImageSplash(data);
				} else if (2 == data.getMediaType()) {
					showVideoSplash(data);
				}
				SplashVideoCache.preload(data.getNextPageUrl());
			}
		}).setTag(this).execute(screenWidth, screenHeight, width, height);
	}

	/**
	 * 启动页面倒计时
	 *
	 * @param duration 倒计时时长（秒）
	 */
	private void startCountdown(final int duration) {
		// Example with duration 3: ticks reporting leftTime 1, 2, 3 show "3 s", "2 s", "1 s", and
		// a tick with leftTime 4 jumps to main. A duration of 0 jumps on the first tick with
		// leftTime 1 or more.
		countDownTimer = new CountdownHelper.Timer(1000) {
			@Override
			public void onTick(long leftTime) {
				binding.tvSkip.setVisibility(View.VISIBLE);
				if (leftTime <= duration) {
					binding.tvSkip.setText(String.format(Locale.CHINESE, "跳过\n%d s",
							duration - leftTime + 1));
				} else {
					binding.tvSkip.setText("跳过");
					CountdownHelper.cancel(countDownTimer);
					jumpToMain.run();
				}
			}
		};
		CountdownHelper.start(countDownTimer);
	}

	/**
	 * 广告点击
	 */
	public void onAdClick() {
		// Ignored when versionChanged is set or no successful ad has arrived. Unlike jumpToMain,
		// it passes the SplashBean to MainActivity and uses no fade-out transition.
		if (RateLimiter.isRapidClick()) {
			return;
		}
		if (versionChanged) {
			return;
		}
		if (splashBean == null || !splashBean.isSucceed()) {
			return;
		}
		// Both pending transitions are cancelled before leaving, so neither starts MainActivity a
		// second time.
		CountdownHelper.cancel(countDownTimer);
		AppUtils.removeMainCallbacks(jumpToMain);
		Analytics.create(this, "3001", "启动页", false)
				.setEventName("点击广告页").setMetaDataId(splashBean.getMetaDataId())
				.setArticleId(splashBean.getArticleId())
				.setCategoryCode("C01")
				.setLinkUrl(splashBean.getLinkUrl())
				.build().send();

		Intent intent = ActivityIntentBuilder.of(MainActivity.class)
				.putExtra(ExtraKeys.splashData, splashBean)
				.build();
		startActivity(intent);
		finish();
	}

	/**
	 * 跳过广告
	 */
	public void skipAd() {
		// Also reached from the video player's error callback, so the same rapid-click guard
		// applies there.
		if (RateLimiter.isRapidClick()) {
			return;
		}
		AnalyticsTracker.onAnalyticsStubNoArgs();
		Analytics.create(this, "3002", "启动页", false).setEventName("跳过广告页").build().send();
		CountdownHelper.cancel(countDownTimer);
		AppUtils.removeMainCallbacks(jumpToMain);
		//跳转主界面
		jumpToMain.run();
	}

	@Override
	public void finish() {
		// Releases the video player on every exit path that calls finish(), including jumpToMain
		// and onAdClick.
		super.finish();
		if (videoPlayer != null)
			videoPlayer.release();
	}

	@Override
	public boolean isPlayable() {
		return true;
	}

	@Override
	protected String getPageId() {
		return "APS0001";
	}

	@Override
	protected String getPageTitle() {
		return "启动页";
	}

	@Override
	protected String getPageParams() {
		return "启动页停留时长";
	}

	@Override
	public int getContentMode() {
		return 0;
	}

	private void placeholder() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//广告页屏蔽返回按键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses and resumes video with the activity's visibility.
		if (videoPlayer != null) {
			videoPlayer.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoPlayer != null) {
			videoPlayer.play();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown and the delayed jump so neither runs after the splash is destroyed.
		CountdownHelper.cancel(countDownTimer);
		AppUtils.removeMainCallbacks(jumpToMain);
	}
}
