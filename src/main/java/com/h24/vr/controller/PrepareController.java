/*
 * Builds an overlay above the VR player that switches between a cover image, a mobile-data prompt,
 * a Wi-Fi notice, an error panel, an end panel and a title bar, and connects the gyro, dual-screen
 * and perspective-reset controls to the UVMediaPlayer. Each show method first calls hideAll and
 * then turns on its own views, so only one state panel is visible at a time. Play, replay and back
 * taps are passed to the PrepareListener, so they have no effect until
 * setOnPrepareControllerListener is called. The started flag, set by showFirstPlay and cleared by
 * hideFirstPlay, decides whether the back icon appears and whether switch changes are written to
 * ConfigFlags.
 */
package com.h24.vr.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.binding.VrPrepareControllerBinding;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.vr.player.DailyVRManager;
import com.utovr.player.UVMediaPlayer;

import app.player.vr.VrPlayerListener;
import app.player.orientation.ConfigFlags;
import app.player.orientation.FeatureFlags;

/**
 * Overlay with the cover image, network prompts, error view and gyro/dual-screen switches.
 */
public class PrepareController extends FrameLayout {

    /**
     * Inflated in initView before any listener is bound, so every later access finds it non-null.
     */
    private VrPrepareControllerBinding binding;
    private UVMediaPlayer player;
    private VrPlayerListener displayCallback;
    private String playUrl;
    private MediaOptions data;
    private DailyVRManager.Builder builder;
    /**
     * Starts false. While it is false, switch changes update only the player and callback, and
     * showToolbar leaves the back icon hidden.
     */
    private boolean started;
    /**
     * May be null; every use checks for null, so taps that report to it do nothing until a
     * listener is set.
     */
    private PrepareListener listener;

    /**
     * The builder must be non-null because its data, play URL and image URL are read here. Views
     * are inflated before bindClicks runs because bindClicks dereferences binding.
     */
    public PrepareController(@NonNull Context context, DailyVRManager.Builder builder, UVMediaPlayer player, VrPlayerListener display) {
        super(context);
        this.builder = builder;
        this.data = builder.getData();
        this.playUrl = builder.getPlayUrl();
        this.player = player;
        this.displayCallback = display;
        initView(context, builder);
        bindClicks();
    }

    private void bindClicks() {
        binding.ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayAction(v.getContext());
            }
        });

        // Confirming playback on mobile data sets the global lock first. onPlayAction then skips
        // the prompt and calls onPlayRequested, and later mobile checks here and in replay are
        // skipped while the lock stays set.
        binding.tvNetMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FeatureFlags.setLocked(true);
                onPlayAction(v.getContext());
            }
        });

        binding.llReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay passes the same mobile-data check as play: on mobile data without the
                // lock it shows the prompt, otherwise it clears every panel. In both cases the
                // title bar is shown and the listener is notified.
                if (NetworkUtils.isMobile() && !FeatureFlags.isLocked()) {
                    showWifiPrompt();
                } else {
                    hideAll();
                }
                showToolbar();
                if (listener != null) {
                    listener.onControlsShown();
                }
            }
        });

        binding.llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        binding.llError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden and a retry is sent only when a connection exists.
                // Otherwise a toast is shown and the panel stays visible for another tap.
                if (NetworkUtils.isConnected()) {
                    binding.llError.setVisibility(View.GONE);
                    DailyVRManager.getInstance().getMediaPlayer().retry();
                } else {
                    ToastUtils.showShortToast(getContext(), "网络不可用");
                }
            }
        });

        binding.ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon reports through onRetry.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

        // The player's gyro state follows the switch both ways. CompoundButton fires this only
        // when the checked state actually changes, so setGyroStatus with the current value does
        // nothing.
        binding.playerLPlayGyro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    player.setGyroEnabled(true);
                    if (displayCallback != null) {
                        displayCallback.onGyroOn();
                    }
                } else {
                    player.setGyroEnabled(false);
                    if (displayCallback != null) {
                        displayCallback.onGyroOff();
                    }
                }
                // Before first play the ConfigFlags tracking value is left untouched, so a
                // setGyroStatus call made during setup is not stored.
                if (started) {
                    ConfigFlags.setTracking(b);
                }
            }
        });

        binding.playerLPlayScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    player.setDualScreenEnabled(true);
                    if (displayCallback != null) {
                        displayCallback.onDualScreenOn();
                    }
                } else {
                    player.setDualScreenEnabled(false);
                    if (displayCallback != null) {
                        displayCallback.onDualScreenOff();
                    }
                }

                // The dual-screen state is stored through ConfigFlags.setDebug, and only after
                // first play.
                if (started) {
                    ConfigFlags.setDebug(b);
                }
            }
        });
        binding.ivResetFocus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the gyro is on, it is switched off for the reset and back on afterwards, so
                // it is still enabled after the click. When it is off, only the reset runs.
                if (player.isGyroEnabled()) {
                    player.setGyroEnabled(false);
                    player.resetPerspective();
                    player.setGyroEnabled(true);
                } else {
                    player.resetPerspective();
                }
            }
        });
    }

    private void initView(Context context, DailyVRManager.Builder builder) {
        binding = VrPrepareControllerBinding.inflate(LayoutInflater.from(context), this, true);
        // Loads the cover from the builder's image URL into the mask view that the show methods
        // toggle.
        Glide.with(getContext()).load(builder.getImageUrl()).into(binding.ivMask);
    }

    /**
     * All hidden.
     */
    public void hideAll() {
        // Leaves rlWidget alone; only hideFirstPlay and showFirstPlay change it.
        binding.llEnd.setVisibility(GONE);
        binding.ivMask.setVisibility(GONE);
        binding.rlNetMobile.setVisibility(GONE);
        binding.llNetWifi.setVisibility(GONE);
        binding.llError.setVisibility(GONE);
        binding.ivBack.setVisibility(GONE);
        binding.rlTitle.setVisibility(GONE);
    }

    /**
     * Handles a play request; on a mobile network the prompt is shown first.
     */
    public void onPlayAction(Context context) {
        // For example, a tap on mobile data with the lock false shows the rlNetMobile prompt and
        // sends no play request. After a tvNetMobile tap sets the lock, the same tap calls
        // onPlayRequested. On other networks the request goes out directly.
        if (NetworkUtils.isMobile() && !FeatureFlags.isLocked()) {
            showWifiPrompt();
        } else {
            if (listener != null) {
                listener.onPlayRequested();
            }
        }
    }

    /**
     * Share the current video using the client share UI.
     */
    public void share() {
        // The analytics callback runs before the data check, so a share tap is reported even when
        // there is no media data and no dialog opens.
        if (builder.getAnalyCallBack() != null) {
            builder.getAnalyCallBack().onShare();
        }
        if (data == null) return;
        String title = data.getIdentifier();
        // TextUtils.isEmpty treats null and "" alike, so either value falls back to the default
        // text or the logo URL.
        String content = TextUtils.isEmpty(data.getPath()) ? "来自示例资讯客户端" : data.getPath();
        String logo = TextUtils.isEmpty(data.getMimeType()) ? ServerUrls.ApiPaths.LOGO_URL : data.getMimeType();
        String targetUrl = data.getExtension();
        // The identifier is used both as the title and as the article name. The extension is the
        // target URL, the max and min durations become the metadata and article ids, and the
        // description becomes the page type.
        ShareDialogFragment.showShare(UmengShareBean.get()
                .setShareType(ShareType.GRID)
                .setTitle(title)
                .setImgUri(logo)
                .setTextContent(content)
                .setTargetUrl(targetUrl)
                .setMetaDataId(data.getMaxDuration())
                .setArticleName(data.getIdentifier())
                .setPageType(data.getDescription())
                .setArticleId(data.getMinDuration())
        );
    }

    public void showToolbar() {
        binding.rlTitle.setVisibility(VISIBLE);
        // Before first play the title bar appears without the back icon.
        if (started) {
            binding.ivBack.setVisibility(VISIBLE);
        }
    }

    public void hidePlayButton() {
        binding.ivBack.setVisibility(GONE);
    }

    /**
     * The end state shows the cover, the end panel and the title bar. llEnd is also the view that
     * isLoadingVisible reports on.
     */
    public void showStart() {
        hideAll();
        binding.ivMask.setVisibility(VISIBLE);
        binding.llEnd.setVisibility(VISIBLE);
        binding.rlTitle.setVisibility(VISIBLE);
    }

    /**
     * Show an error with the restart prompt.
     *
     * @param showToast Whether to show a toast notification.
     */
    public void showNetworkError(boolean showToast) {
        hideAll();
        binding.ivMask.setVisibility(VISIBLE);
        binding.llError.setVisibility(VISIBLE);
        // When showToast is false the error panel appears without a toast.
        if (showToast) {
            ToastUtils.showShortToast(getContext(), "网络不可用");
        }
        showToolbar();
    }

    public void setDualStatus(boolean isDual) {
        // setChecked runs the switch listener whenever the value changes, so this call also
        // updates the player, the callback and, after first play, ConfigFlags.
        binding.playerLPlayScreen.setChecked(isDual);
    }

    public void setGyroStatus(boolean isGryo) {
        binding.playerLPlayGyro.setChecked(isGryo);
    }

    public void setOnPrepareControllerListener(PrepareListener listener) {
        this.listener = listener;
    }

    interface PrepareListener {

        /**
         * On back button clicked.
         */
        void onRetry();

        /**
         * On play requested.
         */
        void onPlayRequested();

        /**
         * On controls shown.
         */
        void onControlsShown();
    }

    public void hideCover() {
        binding.ivMask.setVisibility(GONE);
    }

    public void hideFirstPlay() {
        // Clearing started keeps later showToolbar calls from showing the back icon until
        // showFirstPlay runs again.
        started = false;
        binding.rlWidget.setVisibility(GONE);
        hidePlayButton();
    }

    public void showFirstPlay() {
        // started is set before showToolbar so the back icon appears in this same call.
        started = true;
        binding.rlWidget.setVisibility(VISIBLE);
        showToolbar();
    }

    public boolean isAllHidden() {
        // Checks only the end, cover, mobile-prompt and Wi-Fi panels. It returns true while only
        // the error panel or the title bar is showing.
        return binding.llEnd.getVisibility() != VISIBLE &&
                binding.ivMask.getVisibility() != VISIBLE &&
                binding.rlNetMobile.getVisibility() != VISIBLE &&
                binding.llNetWifi.getVisibility() != VISIBLE;
    }

    public void showWifiPrompt() {
        hideAll();
        binding.rlNetMobile.setVisibility(View.VISIBLE);
        showToolbar();
    }

    public boolean isLoadingVisible() {
        return binding.llEnd.getVisibility() == VISIBLE;
    }

    public boolean isErrorVisible() {
        return binding.llError.getVisibility() == VISIBLE;
    }

    public void reset() {
        hideAll();
    }

    /**
     * WiFi switch notification.
     */
    public void showRetry() {
        // The Wi-Fi panel is shown with its hint hidden, so isWifiSwitched returns false right
        // after this call.
        hideAll();
        binding.ivMask.setVisibility(View.VISIBLE);
        binding.llNetWifi.setVisibility(View.VISIBLE);
        binding.tvHint.setVisibility(View.GONE);
    }

    public boolean isWifiSwitched() {
        // Returns true only when the Wi-Fi panel and the hint are both visible and the hint text
        // equals this exact literal.
        return binding.llNetWifi.getVisibility() == VISIBLE
                && binding.tvHint.getVisibility() == VISIBLE
                && "已切换至wifi".equals(binding.tvHint.getText().toString());
    }
}
