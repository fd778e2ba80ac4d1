/*
 * Builds a VR player's control overlay by stacking progress, guide and prepare views over a
 * UVMediaPlayer and wiring their listeners, a rotation helper, a network listener and a
 * toolbar-visibility listener. The constructor order matters: initViews creates the child
 * controllers, bindListeners needs them and creates screenController, and setupPlayer needs
 * screenController. Whether playback starts or pauses depends on Wi‑Fi, mobile data and
 * FeatureFlags.isLocked(), and it resumes at the position PlaybackHistory keeps under the play
 * URL. Only setLandscape resizes the container and switches dual screen and gyro. Player state
 * codes arrive through onPlaybackStateChanged, and updateProgress posts a runnable that refreshes
 * the bars and saves the position.
 */
package com.h24.vr.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obribex.player.utils.PlaybackHistory;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.h24.vr.player.DailyVRManager;
import com.utovr.ma;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVNetworkListenser;

import app.player.vr.VrPlayerListener;
import app.player.orientation.FeatureFlags;
import app.player.orientation.ConfigFlags;
import app.player.orientation.PlaybackProgress;
import app.player.orientation.ScreenRotationHelper;

public class BaseController extends RelativeLayout {

    protected UVMediaPlayer player;
    protected Activity activity;
    protected ViewGroup container;
    /**
     * May be null; setLandscape checks before notifying it.
     */
    private VrPlayerListener viewModel;
    private DailyVRManager.Builder builder;

    /**
     * Given the player's state in updateProgress, then read for the buffer value and the time
     * texts.
     */
    protected PlaybackProgress screenHelper;
    /**
     * Created in bindListeners, so it is null until then; setupPlayer and the listeners rely on it
     * existing.
     */
    private ScreenRotationHelper screenController;

    PrepareController prepareController;
    ProgressController progressController;
    GuideController guideController;

    /**
     * Bound to the looper of the thread that builds this view; progressUpdater is posted here.
     */
    Handler handler = new Handler();

    private ProgressBar progressBar;
    /**
     * One reused runnable; each updateProgress call overwrites its fields before posting it.
     */
    ProgressUpdater progressUpdater;

    /**
     * Starts false and changes only inside setLandscape.
     */
    private boolean isLandscape;
    /**
     * The container's height in portrait, kept while it fills the screen in landscape.
     */
    private int portraitHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Set again by state 3 while playing and cleared by state 4, so it limits the guide check to
     * the first ready state after each buffering.
     */
    private boolean autoPlayPending = true;

    public BaseController(DailyVRManager.Builder builder, UVMediaPlayer mediaPlayer, Activity context, ViewGroup container, VrPlayerListener viewModel) {
        super(context);
        this.player = mediaPlayer;
        this.activity = context;
        this.container = container;
        this.builder = builder;
        this.viewModel = viewModel;

        screenHelper = new PlaybackProgress();

        initViews(builder, context);
        bindListeners();
        setupPlayer();
    }

    /**
     * Three outcomes: on Wi‑Fi it seeks to the saved position, plays, enables rotation and shows
     * the controls; on mobile data without the lock it pauses and shows the Wi‑Fi prompt; on
     * mobile data with the lock it plays like Wi‑Fi but hides every prepare view. With neither
     * network type nothing happens.
     */
    private void resumePlayback() {
        if (NetworkUtils.isWifi()) {
            int lastPosition = PlaybackHistory.getInstance().getPosition(builder.getPlayUrl());

            // A saved position of 0 means start from the beginning, so no seek is made.
            if (lastPosition > 0) {
                player.seekTo(lastPosition);
            }

            player.play();
            screenController.setEnabled(true);

            prepareController.hideCover();

            player.setToolbarShow(true);

            progressController.showControls();
            prepareController.showToolbar();

            progressController.showPauseButton();
        } else {
            // Read once so both mobile branches test the same value.
            boolean isLocked = FeatureFlags.isLocked();
            if (NetworkUtils.isMobile() && !isLocked) {
                player.pause();

                player.setToolbarShow(false);

                prepareController.showWifiPrompt();
            } else if (NetworkUtils.isMobile() && isLocked) {
                int lastPosition = PlaybackHistory.getInstance().getPosition(builder.getPlayUrl());

                if (lastPosition > 0) {
                    player.seekTo(lastPosition);
                }

                player.play();
                screenController.setEnabled(true);

                prepareController.hideAll();

                player.setToolbarShow(true);

                progressController.showControls();
                prepareController.showToolbar();

                progressController.showPauseButton();
            }
        }
    }

    private void bindListeners() {

        prepareController.setOnPrepareControllerListener(new PrepareController.PrepareListener() {

            @Override
            public void onRetry() {
                // In landscape a retry only leaves full screen, with the rotation helper set
                // pending before the orientation is forced; in portrait it closes the screen via
                // the Activity held by the DailyVRManager builder.
                if (isLandscape) {
                    screenController.setPending(true);
                    setLandscape(false);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    progressController.setFullscreenLayout(false);
                } else {
                    DailyVRManager.getInstance().getBuilder().getContext().onBackPressed();
                }
            }

            @Override
            public void onPlayRequested() {
                // The progress view is attached as the player's toolbar but kept hidden, so
                // resumePlayback alone decides whether it appears.
                player.setToolbar(progressController, null, null);
                player.setToolbarShow(false);

                resumePlayback();
            }

            @Override
            public void onControlsShown() {
                player.setToolbarShow(true);
                //reset播放记录
                PlaybackHistory.getInstance().savePosition(builder.getPlayUrl(), 0L);

                player.replay();

                progressController.showControls();
                screenController.setEnabled(true);

                // After 500 ms resumePlayback applies the network rules, so on mobile data without
                // the lock the replay is paused again and the prompt shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resumePlayback();
                    }
                }, 500);
            }
        });


        // Both landscape variants map to full screen and both portrait variants to the normal
        // layout.
        screenController = new ScreenRotationHelper(new ScreenRotationHelper.RotationCallback() {
            @Override
            public void onReverseLandscape() {
                setLandscape(true);
            }

            @Override
            public void onReversePortrait() {
                setLandscape(false);
            }

            @Override
            public void onLandscape() {
                setLandscape(true);
            }

            @Override
            public void onPortrait() {
                setLandscape(false);
            }
        }, activity);

        progressController.setOnProgressControllerListener(new ProgressController.ProgressListener() {

            @Override
            public void onFullScreenChanged(boolean isFull) {
                // The full-screen button goes through setLandscape like a rotation, so both paths
                // resize the container the same way.
                setLandscape(isFull);
            }

            @Override
            public void onToolbarLock(boolean isPending) {
                screenController.setPending(isPending);
            }
        });

        player.setNetWorkListenser(new UVNetworkListenser() {
            @Override
            public void onNetworkChanged(int type) {
                // Type 2 resumes only when the error view is showing; otherwise playback is left
                // alone. Types 3 to 6 pause only a playing video that is not locked, and any other
                // type is ignored.
                if (type == 2) {
                    if (prepareController.isErrorVisible()) {
                        int lastPosition = PlaybackHistory.getInstance().getPosition(builder.getPlayUrl());

                        if (lastPosition > 0) {
                            player.seekTo(lastPosition);
                        }
                        player.play();
                        screenController.setEnabled(true);

                        prepareController.hideAll();

                        player.setToolbarShow(true);

                        progressController.showControls();
                        prepareController.showToolbar();

                        progressController.showPauseButton();
                    }
                } else if (type == 5
                        || type == 4
                        || type == 3
                        || type == 6) {
                    if (player.isPlaying() && !FeatureFlags.isLocked()) {
                        player.pause();
                        prepareController.showWifiPrompt();
                    }
                }
            }
        });


        player.setToolVisibleListener(new ma() {
            @Override
            public void a(int i) {
                // When i equals View.VISIBLE the thin bottom progress bar hides and the full
                // toolbar takes over; when it equals View.GONE the bar comes back. The pause
                // button is shown only while playing and not buffering, so the spinner and the
                // button don't appear together.
                if (i == View.VISIBLE) {
                    if (player.isPlaying() && !guideController.isBuffering()) {
                        progressController.showPauseButton();
                    }

                    guideController.hideGuide();

                    prepareController.showToolbar();
                    progressController.setFullscreenLayout(isLandscape);

                    progressController.setShadow(true);

                    progressBar.setVisibility(View.GONE);
                } else if (i == View.GONE) {
                    progressController.setShadow(false);

                    if (isLandscape) {
                        prepareController.hidePlayButton();
                    }

                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupPlayer() {
        // Gyro starts on, matching what the portrait layout in setLandscape expects.
        player.setSource(builder.getMediaType(), builder.getPlayUrl());
        player.setGyroEnabled(true);
        prepareController.setGyroStatus(true);

        int lastPosition = PlaybackHistory.getInstance().getPosition(builder.getPlayUrl());

        if (lastPosition > 0) {
            player.seekTo(lastPosition);
        }

        player.setToolbar(progressController, null, null);
        player.setToolbarShow(false);

        prepareController.hideCover();

        screenController.setEnabled(true);

        // The seek above runs even when resumePlayback then pauses on mobile data, so a later play
        // starts at the saved position.
        resumePlayback();
    }

    /**
     * Runs on state 5: clears the saved position so the next play starts at 0, returns to
     * portrait, hides controls and stops rotation handling.
     */
    private void releasePlayback() {
        prepareController.reset();

        PlaybackHistory.getInstance().clearPosition(builder.getPlayUrl());

        if (isLandscape) {
            setLandscape(false);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        progressController.hideController();

        player.setToolbarShow(false);
        screenController.setEnabled(false);
    }

    public void setLandscape(boolean isLandscape) {
        // Repeated calls with the same value do nothing; without this guard a second landscape
        // call would store MATCH_PARENT as portraitHeight. Example: a 600 px container is saved as
        // 600 and set to MATCH_PARENT, and going back to portrait restores 600.
        if (this.isLandscape != isLandscape) {
            if (viewModel != null) {
                viewModel.onFullscreenChanged(isLandscape);
            }
            this.isLandscape = isLandscape;

            progressController.setFullscreenLayout(isLandscape);

            if (isLandscape) {
                prepareController.showFirstPlay();

                // With no layout params, portraitHeight keeps its last value, which starts as
                // MATCH_PARENT.
                if (container.getLayoutParams() != null) {
                    portraitHeight = container.getLayoutParams().height;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(params);

                boolean isDebug = ConfigFlags.isDebug();
                // Dual screen follows ConfigFlags.isDebug() and the prepare view's indicator is
                // kept in step.
                player.setDualScreenEnabled(isDebug);

                prepareController.setDualStatus(isDebug);

                boolean isTracking = ConfigFlags.isTracking();
                // Gyro is only changed when it differs from ConfigFlags.isTracking(), and the
                // indicator follows.
                if (player.isGyroEnabled() != isTracking) {
                    player.setGyroEnabled(isTracking);
                    prepareController.setGyroStatus(isTracking);
                }
            } else {
                prepareController.hideFirstPlay();

                // Portrait always has the gyro on and dual screen off, and the container gets back
                // the height it had before landscape.
                if (!player.isGyroEnabled()) {
                    player.setGyroEnabled(true);
                    prepareController.setGyroStatus(true);
                }

                player.setDualScreenEnabled(false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, portraitHeight);
                container.setLayoutParams(params);
            }
        }
    }

    public boolean getCurrentIsLand() {
        return isLandscape;
    }

    public ProgressController getProgressController() {
        return progressController;
    }

    /**
     * Called from the constructor after player and activity are set, which the child controllers
     * need. Later children draw on top, so the prepare view covers the guide, which covers the
     * progress view.
     */
    public void initViews(DailyVRManager.Builder builder, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vr_layout_controller, this, true);
        progressBar = view.findViewById(R.id.player_bottom_progress_bar);

        progressUpdater = new ProgressUpdater();

        progressController = new ProgressController(context, player, activity, viewModel, builder);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressController.setLayoutParams(lp);

        addView(progressController);

        guideController = new GuideController(activity);
        guideController.setLayoutParams(lp);
        addView(guideController);

        prepareController = new PrepareController(activity, builder, player, viewModel);
        prepareController.setLayoutParams(lp);

        addView(prepareController);
    }

    /**
     * Only acts while not playing: mobile data gets the Wi‑Fi prompt, Wi‑Fi gets the retry view,
     * and no connection gets neither.
     */
    public void checkPlayStatus() {
        if (NetworkUtils.isMobile() && !player.isPlaying()) {
            prepareController.showWifiPrompt();
        }

        if (NetworkUtils.isWifi() && !player.isPlaying()) {
            prepareController.showRetry();
        }
    }

    /**
     * State 3 while playing shows the buffering spinner; 5 releases playback; 1 shows the network
     * error, with its flag true when there is no connection; 4 ends buffering and may show the
     * guide; 2 hides the guide, cover and play controls. Other values are ignored.
     */
    public void onPlaybackStateChanged(int state) {
        String tip = "+++++++ playbackState:" + state;
        switch (state) {
            case 3:
                if (player != null && player.isPlaying()) {
                    autoPlayPending = true;
                    guideController.setBuffering(true);
                    guideController.hideGuide();
                    progressController.hidePlayControls();
                }
                break;
            case 5:
                releasePlayback();
                guideController.setBuffering(false);
                break;
            case 1:
                prepareController.showNetworkError(!NetworkUtils.isConnected());
                guideController.setBuffering(false);
                break;
            case 4:
                // the guide is shown only once, after the first ready state
                if (autoPlayPending) {
                    autoPlayPending = false;

                    guideController.setBuffering(false);
                    // guideShown is set only by showGuide, so the guide appears at most once for
                    // this guide view, 300 ms after the ready state.
                    if (!guideController.guideShown) {
                        progressController.hidePlayControls();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                guideController.showGuide();
                            }
                        }, 300);
                    }
                }

                break;
            case 2:
                guideController.hideGuide();
                prepareController.hideCover();
                progressController.hidePlayControls();
                break;
            default:
                break;
        }
    }

    public void onProgressUpdate(int realRate, long realBuffer, long realCache) {

    }

    public void onError(Exception e, int type) {

    }

    public void onPrepared() {

    }

    public void onCompletion() {

    }

    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * The value passed in is used as the current position: it becomes the progress and the saved
     * history position.
     */
    public void updateProgress(long duration) {
        screenHelper.update(player);
        // This buffer value, scaled against progressController.getMax(), is what ProgressUpdater
        // carries in its max field, not the bar's maximum.
        int mbuffer = screenHelper.percentOfBuffer(progressController.getMax());

        progressUpdater.setProgress((int) duration);
        progressUpdater.setMax(mbuffer);
        // Posting defers the UI work to the handler's looper; calls made before it runs only leave
        // their last values.
        handler.post(progressUpdater);
    }

    /**
     * On each run the progress view gets the duration, position, buffer value and time texts, the
     * bottom bar's maximum is taken from the player's duration, and the position is saved to
     * PlaybackHistory.
     */
    class ProgressUpdater implements Runnable {

        private int progress;
        private int max;

        public void setMax(int max) {
            this.max = max;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }


        @Override
        public void run() {
            progressController.updateProgress(player.getDuration(), progress, max, screenHelper.getDurationText(), screenHelper.getPositionText());
            progressBar.setMax((int) player.getDuration());
            progressBar.setProgress(progress);

            PlaybackHistory.getInstance().savePosition(builder.getPlayUrl(), progress);
        }
    }

    public void setMuteState(boolean isMuted) {
        progressController.setMuteState(isMuted);
    }

    /**
     * Only asks the progress view to sync its volume state; progress values are not touched.
     */
    public void resetProgress() {
        progressController.syncVolumeState();
    }

    /**
     * Stops the rotation helper's sensor readings, which hold the activity.
     */
    public void release() {
        screenController.release();
    }
}
