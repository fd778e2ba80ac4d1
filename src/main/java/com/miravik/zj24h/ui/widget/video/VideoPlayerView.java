/*
 * Hosts an IJK-based video player inside a FrameLayout and draws its own overlays: a thin bottom
 * progress line, a tap-toggled control bar, a loading spinner, and lazily inflated error,
 * completion and mobile-data alert panels. Playback starts in setVideoPath, which checks the
 * network, applies a cached resume position and starts a handler loop. That loop refreshes both
 * progress displays about once per second and also auto-hides the controls. Player callbacks
 * (completion, error, buffering) switch the overlays. release and clearSource tear the player
 * down, and the next setVideoPath call rebuilds it. A caller-supplied LruCache keyed by URL holds
 * resume positions across players.
 */
package com.miravik.zj24h.ui.widget.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.share.ShareHost;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.ui.widget.video.model.VideoExtraParams;
import com.miravik.zj24h.ui.widget.video.media.IjkVideoView;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.JsonUtils;
import com.miravik.zj24h.utils.NetworkUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerView extends FrameLayout implements View.OnTouchListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {
    /**
     * Handler message that triggers one progress refresh; while the player is in a playback state,
     * the handler reposts it for the next whole second.
     */
    private static final int MSG_UPDATE_PROGRESS = 1000;
    /**
     * 自动隐藏控制条
     */
    private static final int MSG_TOGGLE_CONTROLS = 1001;
    private GestureDetector gestureDetector;
    /**
     * Touches reach this listener through onTouch; onDown returns true, so the detector goes on
     * receiving the rest of each gesture.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Taps toggle the control bar only when no loading spinner or overlay panel is
            // visible, so a tap on a panel's area does not bring the controls up over it.
            if (shouldShowControls()) {
                controlBar.togglePlayback();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    };

    /**
     * Handler created on the constructing thread, which for a view is the UI thread; it runs both
     * the progress loop and the delayed auto-hide of the controls.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    long pos = updateProgress();
                    // The loop stops by itself once the player leaves a playback state;
                    // toggleProgressUpdates(true) restarts it.
                    if (videoView.isInPlaybackState()) {
                        sendMessageDelayed(obtainProgressMessage(), getDelay(pos));
                    }
                    break;
                case MSG_TOGGLE_CONTROLS:
                    hideControls();
                    break;
            }
        }

        // Delays the next tick to the next whole-second boundary of the position, so the shown
        // time changes on the second: at pos 2350 the delay is 1000 - 350 = 650 ms.
        public long getDelay(long pos) {
            return (1000 - (pos % 1000));
        }
    };

    private ControlBar controlBar;
    /**
     * 错误面板
     */
    private ErrorPanel errorPanel;
    /**
     * 完成面板
     */
    private CompletionPanel completionPanel;
    /**
     * loading
     */
    private ProgressBar loadingProgressBar;
    /**
     * 播放移动网络告警
     */
    private MobileAlertPanel mobileAlertPanel;
    /**
     * Thin line at the bottom that is shown while the control bar is hidden; its scale is 0..1000.
     */
    private ProgressBar progressBar;
    /**
     * Set while buffering; shouldShowControls reads it to block taps.
     */
    private boolean loading = false;
    /**
     * video播放视图
     */
    private IjkVideoView videoView;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * 播放地址
     */
    private String url;
    /**
     * 额外参数
     */
    private VideoExtraParams extra;
    /**
     * Last requested path. Unlike url it survives clearSource, so replay can restart the same
     * video after an error or the mobile-data stop.
     */
    private String videoPath;
    /**
     * Set only when the user accepts playing on mobile data; setVideoPath clears it when the path
     * changes.
     */
    private boolean keepPlaying = false;
    private boolean fullscreen = false;
    /**
     * 进度缓存
     */
    private LruCache<String, Integer> progressCaches;
    private VideoPlayerListener videoPlayerListener;
    /**
     * 全屏切换监听
     */
    private FullscreenSwitchListener fullscreenSwitchListener;
    private VideoControlBarListener videoControlBarListener;
    /**
     * Created once and registered on each playback start; release unregisters it.
     */
    private NetworkReceiver networkReceiver;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取缓存进度
     */
    private int getCachedProgress(String url) {
        // Missing entries give 0, which setVideoPath treats as "start from the beginning".
        // progressCaches must have been set through setVideoProgressCaches.
        Integer progress = progressCaches.get(url);
        return progress != null ? progress : 0;
    }

    /**
     * 保存播放进度到缓存
     */
    private void saveProgress(int progress) {
        // Zero or negative positions and an empty url are ignored. Because clearSource nulls url
        // before release saves progress, callers that need the position kept must save before
        // clearing.
        if (progress > 0 && !TextUtils.isEmpty(url)) {
            progressCaches.put(url, progress);
        }
    }

    /**
     * Order matters: the progress line is added first and the control container is inflated over
     * it. The video view is created here but is only attached, at index 0 beneath every overlay,
     * in setVideoPath.
     */
    private void initView(Context context) {
        int progressBarHeight = VideoFormatter.dpToPx(getContext(), 1.0F);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        initProgressBar(context, progressBarHeight);
        LayoutInflater.from(context).inflate(R.layout.player_control_container, this);
        controlBar = new ControlBar();
        controlBar.bindViews(findViewById(R.id.app_video_control));
        loadingProgressBar = (ProgressBar) findViewById(R.id.app_video_loading_progress_bar);
        setOnTouchListener(this);
        setBackgroundColor(Palette.BACKGROUND_DARK);
        gestureDetector = new GestureDetector(context, gestureListener);
        initVideoView(context);
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar(Context context, int progressBarHeight) {
        // Creates a horizontal bar whose progress drawable is a three-layer stack. Layer ids tell
        // ProgressBar which layer is the track, which is the secondary (buffer) level and which is
        // the primary level.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 最大刻度1000
        progressBar.setMax(1000);
        // 最小高度
        progressBar.setMinimumHeight(progressBarHeight);
        progressBar.setIndeterminate(false);
        // Layer 0 is an unclipped track. Layers 1 and 2 are wrapped in left-gravity ClipDrawables,
        // so each shows only the fraction of width matching its level.
        Drawable[] layers = new Drawable[3];
        for (int i = 0; i < layers.length; i++) {
            GradientDrawable colorDrawable = new GradientDrawable();
            switch (i) {
                case 0:
                    colorDrawable.setColor(Palette.PROGRESS_TRACK);
                    layers[i] = colorDrawable;
                    break;
                case 1:
                    colorDrawable.setColor(Palette.PROGRESS_SECONDARY_GRAY);
                    layers[i] = new ClipDrawable(colorDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                    break;
                case 2:
                    colorDrawable.setColor(Palette.PROGRESS_ACCENT);
                    layers[i] = new ClipDrawable(colorDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                    break;
            }
        }
        // setId must match the framework ids android.R.id.background, secondaryProgress and
        // progress, or ProgressBar cannot find the layers to set their levels.
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
        FrameLayout.LayoutParams progressLayoutParam = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                progressBarHeight
        );
        // Pinned to the bottom edge at the 1 dp height computed in initView.
        progressLayoutParam.gravity = Gravity.BOTTOM;
        addView(progressBar, progressLayoutParam);
    }

    /**
     * Registers this view as the player's completion, prepared, info and error listener; release
     * detaches them again when it removes the view.
     */
    private void initVideoView(Context context) {
        videoView = new IjkVideoView(context);
        videoView.setOnCompletionListener(this);

        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
    }

    /**
     * Any queued tick is removed first, so calling this twice never runs two loops at once.
     */
    private void toggleProgressUpdates(boolean on) {
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        if (on) {
            handler.sendMessage(obtainProgressMessage());
        }
    }

    private Message obtainProgressMessage() {
        return handler.obtainMessage(MSG_UPDATE_PROGRESS);
    }

    /**
     * 更新进度
     */
    private long updateProgress() {
        // Position and duration are in milliseconds. If the player does not yet report a duration,
        // the duration from extra (treated as seconds) is used, e.g. 95 becomes 95000.
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (duration <= 0 && extra != null && extra.getDuration() > 0) {
            duration = extra.getDuration() * 1000;
        }
        // 保存播放进度
        saveProgress((int) position);
        // 当前的缓冲进度，百分比
        int percent = videoView.getBufferPercentage();
        // 1000代表了进度条的最大值
        int pro = percent * 1000;
        // Buffer percent becomes a 0..1000 level by multiplying first and then dividing, so
        // integer division keeps precision: 37 % gives 370.
        pro = pro / 100;

        // The bottom line is updated only while it is visible, which means while the control bar
        // is hidden.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {

            if (duration > 0) {
                // Position becomes parts per thousand of the duration, capped at 1000: 30000 ms of
                // 120000 ms gives 250.
                int progress = (int) ((1000 * position) / duration + 0.5f);
                progress = progress > 1000 ? 1000 : progress;
                if (progress != progressBar.getProgress()) {
                    progressBar.setProgress(progress);
                }
            }
            if (pro != progressBar.getSecondaryProgress()) {
                progressBar.setSecondaryProgress(pro);
            }
        }
        if (controlBar != null) {
            // The control bar makes its own visibility check, so only one of the two displays
            // changes on each tick.
            controlBar.updateProgress(position, duration, pro);
        }
        return position;
    }

    /**
     * Listens for connectivity broadcasts so playback can stop when the device switches to mobile
     * data.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }
        // Registration happens on each call to setVideoPath that starts a source;
        // unregisterNetworkReceiver catches the exception thrown when the receiver is not
        // registered.
        getContext().registerReceiver(networkReceiver, intentFilter);
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            try {
                getContext().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveCurrentProgress() {
        saveProgress(videoView.getCurrentPosition());
    }

    /**
     * Despite the name, this stops playing video and asks for confirmation: clearSource tears down
     * the player and showMobileAlert shows the data warning.
     */
    private void resumeOnNetworkConnected() {
        if (isPlaying()) {
            clearSource();
            showMobileAlert();
        }
    }

    /**
     * 是否显示控制条
     */
    private boolean shouldShowControls() {
        // True only when nothing else occupies the surface: no buffering and no error, completion
        // or mobile-alert panel visible. A panel that was never inflated counts as hidden.
        return !loading
                && (errorPanel == null || !errorPanel.isShowing())
                && (completionPanel == null || !completionPanel.isShowing())
                && (mobileAlertPanel == null || !mobileAlertPanel.isShowing());
    }

    /**
     * Returns the view to a blank state: every overlay is hidden and both progress displays are
     * set to zero. The player itself is left untouched.
     */
    public void reset() {
        hideControls();
        hidePlayError();
        hideLoading();
        hideMobileAlert();
        hideCompletion();
        resetProgress();
    }

    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            controlBar.updateFullscreenIcon(fullscreen);
        }
    }

    /**
     * start is skipped if the player is already playing, but the icon, the progress loop and
     * hiding the controls are applied in every case.
     */
    public void play() {
        if (!videoView.isPlaying()) {
            videoView.start();
        }
        controlBar.updatePlayIcon(true);
        toggleProgressUpdates(true);
        hideControls();
    }

    /**
     * Shows the controls with a long timeout, so they stay visible with no auto-hide while paused.
     */
    public void pause() {
        videoView.pause();
        controlBar.updatePlayIcon(false);
        toggleProgressUpdates(false);
        controlBar.show(true);
    }

    /**
     * 重置进度
     */
    public void resetProgress() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        controlBar.resetProgress();
    }

    /**
     * Nulling url is what makes the play button call replay, which reloads from videoPath, instead
     * of play.
     */
    public void clearSource() {
        url = null;
        release();
    }

    /**
     * Order: the receiver is unregistered and the position saved while the player still answers,
     * then every pending tick and auto-hide message is dropped before the player is stopped.
     */
    public void release() {
        unregisterNetworkReceiver();
        saveCurrentProgress();
        handler.removeCallbacksAndMessages(null);

        // A player that is not ready is stopped and fully released. A ready one is only suspended.
        if (!videoView.isPlayerReady()) {
            videoView.stopPlayback();
            videoView.setReleaseOnStop(true);
            videoView.releasePlayer();
        } else {
            videoView.suspendPlayer();
        }

        try {
            IjkMediaPlayer.native_profileEnd();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Removing the view and its listeners means the next setVideoPath builds a fresh
        // IjkVideoView through initVideoView.
        if (videoView.getParent() != null) {
            removeView(videoView);
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setOnInfoListener(null);
            videoView.setOnErrorListener(null);
        }
    }

    /**
     * 重播
     */
    public void replay() {
        // Restarts from videoPath. An empty path does nothing, so replay has no effect before the
        // first setUrl or setVideoPath.
        if (!TextUtils.isEmpty(videoPath)) {
            resetProgress();
            setVideoPath(videoPath);
        }
    }

    public int getDuration() {
        return this.videoView.getDuration();
    }

    public VideoExtraParams getExtra() {
        return extra;
    }

    public FullscreenSwitchListener getFullscreenSwitchListener() {
        return this.fullscreenSwitchListener;
    }

    public String getUrl() {
        return url;
    }

    public VideoControlBarListener getVideoControlBarListener() {
        return this.videoControlBarListener;
    }

    /**
     * 视频播放监听
     */
    public VideoPlayerListener getVideoPlayerListener() {
        return this.videoPlayerListener;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Setting loading also blocks tap-to-show until hideLoading runs.
     */
    public void showLoading() {
        loading = true;
        hideControls();
        if (loadingProgressBar.getVisibility() != View.VISIBLE) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        loading = false;
        if (loadingProgressBar.getVisibility() != View.GONE) {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    public void showPlayError() {
        if (errorPanel == null) {
            // Each panel is inflated from its ViewStub on first use and kept in a field, because a
            // ViewStub can be inflated only once and is replaced in the hierarchy afterwards.
            errorPanel = new ErrorPanel(((ViewStub) findViewById(R.id.stub_play_error)).inflate());
        }
        errorPanel.show();
    }

    public void hidePlayError() {
        if (errorPanel != null) {
            errorPanel.hide();
        }
    }

    public void showMobileAlert() {
        // An error panel that is already showing takes priority, so the mobile alert is not
        // stacked on top of it.
        if (errorPanel == null || !errorPanel.isShowing()) {
            hideControls();
            if (mobileAlertPanel == null) {
                mobileAlertPanel = new MobileAlertPanel(((ViewStub) findViewById(R.id.stub_mobile_alert)).inflate());
            }
            mobileAlertPanel.show();
        }
    }

    public void hideMobileAlert() {
        if (mobileAlertPanel != null) {
            mobileAlertPanel.hide();
        }
    }

    public void showCompletion() {
        if (completionPanel == null) {
            completionPanel = new CompletionPanel(((ViewStub) findViewById(R.id.stub_play_completion)).inflate());
        }
        // Puts a translucent overlay colour behind the completion panel; hideCompletion restores
        // the dark background.
        setBackgroundColor(Palette.COMPLETION_OVERLAY);
        completionPanel.show();
        hidePlayError();
        hideMobileAlert();
        hideLoading();
        hideControls();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Both progress displays are forced to full, because the last timed tick may have run
        // before the end.
        progressBar.setProgress(1000);
        progressBar.setSecondaryProgress(1000);
        controlBar.showCompletedProgress();
        if (videoPlayerListener != null) {
            videoPlayerListener.onPlayCompleted();
        }
        // 播放完删除播放记录
        if (!TextUtils.isEmpty(videoPath) && progressCaches != null) {
            // The finished video's resume entry is removed, so the next play starts from zero
            // instead of near the end.
            progressCaches.remove(videoPath);
        }
        showCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Returning true marks the error as handled.
        showPlayError();
        hideControls();
        hideLoading();
        // The position must be saved before clearSource, because clearSource nulls url and
        // saveProgress then ignores the call; this is what lets a retry resume at the failure
        // point.
        saveCurrentProgress();
        clearSource();
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
        // Buffering start and end switch the spinner; other info codes are ignored but still
        // reported as handled.
        switch (arg1) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                showLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                hideLoading();
                break;
        }
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on this view itself go to the gesture detector. Touches on child views keep
        // their own handling.
        return v == this && gestureDetector.onTouchEvent(event);
    }

    public void hideCompletion() {
        if (completionPanel != null) {
            completionPanel.hide();
        }
        setBackgroundColor(Palette.BACKGROUND_DARK);
    }

    public void hideControls() {
        controlBar.hide();
    }

    public void setExtra(VideoExtraParams extra) {
        this.extra = extra;
        // 如果移动网络警告面板是显示的更新提示
        if (mobileAlertPanel != null && mobileAlertPanel.isShowing()) {
            // The tip shows size and duration taken from extra, so it is rebuilt while visible to
            // reflect new values.
            mobileAlertPanel.updateTip();
        }
    }

    public void setFullscreenSwitchListener(FullscreenSwitchListener fullscreenSwitchListener) {
        this.fullscreenSwitchListener = fullscreenSwitchListener;
    }

    public void setUrl(String url) {
        this.url = url;
        this.videoPath = url;
    }

    public void setVideoControlBarListener(VideoControlBarListener videoControlBarListener) {
        this.videoControlBarListener = videoControlBarListener;
    }

    /**
     * The player is rebuilt if release removed it. Index 0 keeps the video below the progress line
     * and the overlays.
     */
    public void setVideoPath(String videoPath) {
        if (videoView == null || videoView.getParent() == null) {
            initVideoView(getContext());
            addView(videoView, 0, layoutParams);
        }

        // A different path drops an earlier mobile-data approval. Replaying the same path through
        // replay keeps it.
        if (!TextUtils.equals(videoPath, this.videoPath)) {
            keepPlaying = false;
        }

        this.videoPath = videoPath;
        this.url = videoPath;
        hideLoading();
        hidePlayError();
        hideMobileAlert();
        hideCompletion();
        // 如果是移动网络且未允许播放那么直接显示提示
        if (NetworkUtils.isMobileNetwork() && !keepPlaying) {
            // On mobile data without approval, the source is cleared and the alert is shown. Its
            // keep-play button sets keepPlaying and calls replay, which comes back here and takes
            // the playback branch.
            clearSource();
            showMobileAlert();
        } else if (!TextUtils.isEmpty(url)) {
            try {
                // Native libraries are loaded once; a failure is only logged, and playback setup
                // continues.
                IjkMediaPlayer.loadLibrariesOnce(null);
                IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            registerNetworkReceiver();
            // When extra carries cookies, they are parsed from a JSON object into a string map and
            // passed with the URI; otherwise the plain path is used.
            if (extra != null && !TextUtils.isEmpty(extra.getCookies())) {
                HashMap<String, String> cookies = (HashMap<String, String>) JsonUtils.fromJson(extra.getCookies(), new TypeToken<HashMap<String, String>>() {
                }.getType());
                videoView.setVideoUri(Uri.parse(url), cookies);
            } else {
                videoView.setVideoPath(url);
            }
            // A cached position greater than zero resumes the video there, for example after an
            // error or a mobile-data stop saved it.
            int progress = getCachedProgress(url);
            if (progress > 0) {
                videoView.seekTo(progress);
            }
            controlBar.updatePlayIcon(true);
            toggleProgressUpdates(true);
            hideControls();
        }
    }

    public void setVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }

    /**
     * 设置进度缓存LruCache
     */
    public void setVideoProgressCaches(LruCache<String, Integer> caches) {
        this.progressCaches = caches;
    }

    /**
     * Colour constants parsed once when the class is loaded.
     */
    private static final class Palette {
        // #1A1A1A
        public static final int BACKGROUND_DARK = Color.parseColor("#1A1A1A");
        // 4cffffff
        public static final int PROGRESS_TRACK = Color.parseColor("#4cffffff");
        // #b2b2b2
        public static final int PROGRESS_SECONDARY_GRAY = Color.parseColor("#b2b2b2");
        // #fdc247
        public static final int PROGRESS_ACCENT = Color.parseColor("#fdc247");

        // 4cffffff
        public static final int SEEK_TRACK_TRANSLUCENT = Color.parseColor("#4cffffff");
        // #b2b2b2
        public static final int SEEK_TRACK_GRAY = Color.parseColor("#b2b2b2");
        // #fdc247
        public static final int SEEK_ACCENT = Color.parseColor("#fdc247");

        public static final int WHITE = Color.parseColor("#ffffff");

        /**
         * Alpha 0x7f with black, i.e. a half-transparent dark layer behind the completion panel.
         */
        public static final int COMPLETION_OVERLAY = Color.parseColor("#7f000000");
    }

    /**
     * 底部控制条
     */
    public class ControlBar implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        /**
         * Bottom control bar bound to the inflated control layout. It shares the outer handler,
         * progress line and player, and when shown it takes the place of the bottom progress line.
         */
        TextView currentTimeText;
        ImageView fullscreenButton;
        ImageView playButton;
        View controlsView;
        SeekBar seekBar;
        /**
         * True while the user drags the seek bar, so timed ticks do not move the thumb under the
         * finger.
         */
        boolean seeking = false;
        TextView totalTimeText;

        public ControlBar() {
        }

        /**
         * Called on each tick and on show/hide. Nothing changes while the bar is hidden. The seek
         * bar uses the same 0..1000 scale as the bottom line, and percent is already in that
         * scale.
         */
        public void updateProgress(long current, long duration, int percent) {
            if (isShowing()) {
                if (!seeking && seekBar != null && seekBar.getVisibility() == View.VISIBLE) {
                    if (duration > 0) {
                        int pro = (int) ((1000 * current) / duration + 0.5f);
                        pro = pro > 1000 ? 1000 : pro;
                        if (pro != seekBar.getProgress()) {
                            seekBar.setProgress(pro);
                        }
                    }
                    if (percent != seekBar.getSecondaryProgress()) {
                        seekBar.setSecondaryProgress(percent);
                    }
                }
                if (currentTimeText != null) {
                    currentTimeText.setText(VideoFormatter.formatTime(current));
                }
                if (totalTimeText != null) {
                    totalTimeText.setText(VideoFormatter.formatTime(duration));
                }
            }
        }

        /**
         * Must run before any other ControlBar method, since they dereference these views without
         * null checks.
         */
        public void bindViews(View root) {
            this.controlsView = root;
            this.playButton = (ImageView) root.findViewById(R.id.app_video_play);
            this.currentTimeText = (TextView) root.findViewById(R.id.app_video_current_time);
            this.seekBar = (SeekBar) root.findViewById(R.id.app_video_seek_bar);
            this.totalTimeText = (TextView) root.findViewById(R.id.app_video_total_time);
            this.fullscreenButton = (ImageView) root.findViewById(R.id.app_video_fullscreen);
            this.seekBar.setOnSeekBarChangeListener(this);
            this.playButton.setOnClickListener(this);
            this.fullscreenButton.setOnClickListener(this);
        }

        /**
         * 展示控制条
         */
        public void show(boolean longTimeout) {
            // The controls and the bottom line swap visibility.
            controlsView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // MSG_TOGGLE_CONTROLS
            handler.removeMessages(MSG_TOGGLE_CONTROLS);
            // 延迟指定时间自动隐藏
            if (!longTimeout) {
                // Unless longTimeout is set, the controls are hidden after 2000 ms; any earlier
                // pending hide was removed just above, so each show restarts the timer.
                handler.sendEmptyMessageDelayed(MSG_TOGGLE_CONTROLS, 2000);
            }
            // 更新进度
            VideoPlayerView.this.updateProgress();
            if (videoControlBarListener != null) {
                videoControlBarListener.onControlsShow();
            }
        }

        /**
         * False before bindViews, because controlsView is still null.
         */
        public boolean isShowing() {
            return controlsView != null && controlsView.getVisibility() == View.VISIBLE;
        }

        /**
         * 更新播放按钮图标
         *
         * @param isPlaying 是否正在播放
         */
        public void updatePlayIcon(boolean isPlaying) {
            if (isPlaying) {
                playButton.setImageResource(R.mipmap.ic_video_player_pause);
            } else {
                playButton.setImageResource(R.mipmap.ic_video_player_start);
            }
        }

        /**
         * When showing, a paused video gets the long timeout and a playing one auto-hides. Returns
         * true if the bar was shown and false if it was hidden.
         */
        public boolean togglePlayback() {
            if (controlsView.getVisibility() != View.VISIBLE) {
                show(!isPlaying());
                return true;
            } else {
                hideControls();
                return false;
            }
        }

        /**
         * Hiding also cancels the auto-hide timer, brings back the bottom line and refreshes it at
         * once, so it does not show a stale value until the next tick.
         */
        public void hide() {
            // 移除ControlBar自动隐藏的计时
            handler.removeMessages(MSG_TOGGLE_CONTROLS);
            // 隐藏控制条
            controlsView.setVisibility(View.INVISIBLE);
            // 显示进度条
            progressBar.setVisibility(View.VISIBLE);
            // 更新进度
            VideoPlayerView.this.updateProgress();
            if (videoControlBarListener != null) {
                videoControlBarListener.onControlsHide();
            }
        }

        protected void updateFullscreenIcon(boolean fullscreen) {
            if (fullscreen) {
                fullscreenButton.setImageResource(R.mipmap.ic_video_player_fullscreen_shrink);
            } else {
                fullscreenButton.setImageResource(R.mipmap.ic_video_player_fullscreen_stretch);
            }
        }

        /**
         * 重置进度
         */
        public void resetProgress() {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }

        /**
         * 展示已经完成的进度
         */
        public void showCompletedProgress() {
            seekBar.setProgress(1000);
            seekBar.setSecondaryProgress(1000);
            // The current time is copied from the total text, so both read the same duration at
            // the end.
            currentTimeText.setText(totalTimeText.getText());
        }

        @Override
        public void onClick(View v) {
            // The play button pauses while playing. Otherwise it resumes, or, when clearSource has
            // nulled url, reloads through replay.
            switch (v.getId()) {
                case R.id.app_video_play:
                    if (isPlaying()) {
                        pause();
                    } else {
                        if (TextUtils.isEmpty(url)) {
                            replay();
                        } else {
                            play();
                        }
                    }
                    break;
                case R.id.app_video_fullscreen:
                    // The state is flipped first, so the listener receives the new value.
                    setFullscreen(!fullscreen);
                    if (fullscreenSwitchListener != null) {
                        fullscreenSwitchListener.onFullscreenChanged(fullscreen);
                    }
                    break;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // While dragging, only the time label follows the thumb, mapped from parts per
                // thousand to milliseconds: 250 of a 120000 ms duration gives 30000. The long cast
                // keeps the product from overflowing int.
                int progressLong = (int) (((long) getDuration() * progress) / 1000);
                if (currentTimeText != null) {
                    this.currentTimeText.setText(VideoFormatter.formatTime((long) progressLong));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the auto-hide and the progress loop for the whole drag.
            seeking = true;
            handler.removeMessages(MSG_TOGGLE_CONTROLS);
            toggleProgressUpdates(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // The seek happens only on release, using the same 0..1000 mapping as the label.
            int progressLong = (int) (((long) getDuration() * seekBar.getProgress()) / 1000);
            videoView.seekTo(progressLong);
            toggleProgressUpdates(true);
            // Progress updates restart before hiding, so the bottom line picks up the new
            // position.
            hideControls();
        }
    }

    /**
     * 错误面板
     */
    class ErrorPanel implements View.OnClickListener {
        View panelView;

        public ErrorPanel(View panelView) {
            this.panelView = panelView;
            // The retry button reloads through replay only when NetworkUtils reports a usable
            // network; otherwise a toast is shown.
            panelView.findViewById(R.id.btn_click_retry).setOnClickListener(this);
        }

        public void show() {
            if (panelView.getVisibility() != View.VISIBLE) {
                panelView.setVisibility(View.VISIBLE);
            }
        }

        public void hide() {
            if (panelView.getVisibility() != View.GONE) {
                panelView.setVisibility(View.GONE);
            }
        }

        public boolean isShowing() {
            return panelView.getVisibility() == View.VISIBLE;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_click_retry: {
                    if (NetworkUtils.isNetworkAvailable()) {
                        replay();
                    } else {
                        ToastUtils.show(ViewUtils.getContext(), "网络不可用");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 播放完成面板
     */
    class CompletionPanel implements View.OnClickListener {
        /**
         * 父面板视图
         */
        View panelView;

        public CompletionPanel(View panelView) {
            this.panelView = panelView;
            // Offers two actions: replay the same path, or share the video described by extra.
            panelView.findViewById(R.id.tv_replay).setOnClickListener(this);
            panelView.findViewById(R.id.tv_share).setOnClickListener(this);
        }

        public boolean isShowing() {
            return panelView.getVisibility() == View.VISIBLE;
        }

        public void show() {
            if (panelView.getVisibility() != View.VISIBLE) {
                panelView.setVisibility(View.VISIBLE);
            }
        }

        public void hide() {
            if (panelView.getVisibility() != View.GONE) {
                panelView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_replay:
                    replay();
                    break;
                case R.id.tv_share: {
                    // Sharing needs extra; without it the tap does nothing. Empty description and
                    // icon fall back to a fixed slogan and the default share icon. The parent
                    // view's context must implement ShareHost, or the cast fails.
                    VideoExtraParams extraParams = VideoPlayerView.this.extra;
                    if (extraParams != null) {
                        String title = extraParams.getTitle();
                        String description = TextUtils.isEmpty(VideoPlayerView.this.extra.getDescription()) ?
                                "大新闻，小日子。24小时在身边" : VideoPlayerView.this.extra.getDescription();
                        String iconUrl = TextUtils.isEmpty(VideoPlayerView.this.extra.getIconUrl()) ?
                                ApiConfig.DefaultShareIcon.ICON_URL : VideoPlayerView.this.extra.getIconUrl();
                        String shareUrl = extraParams.getShareUrl();
                        ShareHelper.share((ShareHost) ((View) getParent()).getContext(), ShareBuilder.create()
                                .style(ShareStyle.GRID)
                                .title(title)
                                .thumbnail(iconUrl)
                                .text(description)
                                .url(shareUrl)
                                .tag(extraParams.getTag())
                                .id(extraParams.getTitle())
                                .extra(extraParams.getExtraInfo()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 移动网络提示面板
     */
    class MobileAlertPanel implements View.OnClickListener {
        View panelView;
        TextView tipText;
        /**
         * HTML template with two format arguments: %1$s is the estimated size in MB and %2$s is
         * the video duration.
         */
        String tipTemplate = "<font color='#ffffff'>正在使用</font><font color='#fbb638'>移动网络</font><font color='#ffffff'>，预计消耗流量约%1$sMB</font><br/><font color='#a0a4a9'>视频时长: %2$s</font>";

        public MobileAlertPanel(View panelView) {
            this.panelView = panelView;
            this.tipText = (TextView) panelView.findViewById(R.id.tv_text_tips);
            panelView.findViewById(R.id.bt_keep_play).setOnClickListener(this);
        }

        /**
         * 显示面板
         */
        public void show() {
            // The tip is refreshed before the panel becomes visible, so it shows the current
            // extra.
            if (!isShowing()) {
                updateTip();
                panelView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 更新提示
         */
        public void updateTip() {
            // A missing extra is shown as size 0 and duration 0.
            tipText.setText(Html.fromHtml(String.format(tipTemplate,
                    VideoFormatter.formatSize(extra == null ? 0 : extra.getSize()),
                    DateUtils.formatDuration(extra != null ? extra.getDuration() : 0))));
        }

        /**
         * 隐藏面板
         */
        public void hide() {
            if (panelView.getVisibility() != View.GONE) {
                panelView.setVisibility(View.GONE);
            }
        }

        /**
         * 是否正在展示
         */
        public boolean isShowing() {
            return panelView.getVisibility() == View.VISIBLE;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_keep_play: {
                    // The approval is set before replay, so setVideoPath passes the mobile-network
                    // check for this same path.
                    keepPlaying = true;
                    replay();
                    break;
                }
                default:
                    break;
            }
        }
    }

    class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts are handled.
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // EXTRA_NETWORK_TYPE falls back to -1. Type 0 is
                    // ConnectivityManager.TYPE_MOBILE, and NetworkUtils must also report mobile
                    // before playback is stopped.
                    int type = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
                    if (type == 0 && NetworkUtils.isMobileNetwork()) {
                        resumeOnNetworkConnected();
                    }
                    break;
            }
        }
    }

    /**
     * 视频播放监听
     */
    public interface VideoPlayerListener {
        /**
         * 播放完成
         */
        void onPlayCompleted();
    }

    public interface FullscreenSwitchListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    /**
     * Told each time the control bar is shown or hidden, including hides made by the auto-hide
     * timer.
     */
    public interface VideoControlBarListener {
        void onControlsShow();

        void onControlsHide();
    }
}
