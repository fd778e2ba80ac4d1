/*
 * Builds the playback bar for the VR player: play and pause buttons, a seek bar with time labels,
 * a mute check box, perspective reset, and buttons to enter or leave landscape full screen. The
 * main constructor chains through the AttributeSet constructors, then stores the player, activity,
 * callback and builder before it inflates the layout and binds listeners, because initView reads
 * the builder and the mute listener uses the AudioManager. The host sends the position in through
 * updateProgress, and user drags go back to the player through the SeekBar callbacks. Full-screen
 * taps change the activity orientation and report through ProgressListener, and most actions are
 * also sent to VrPlayerListener when one is set.
 */
package com.h24.vr.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obribex.player.utils.PlayerUtils;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.vr.player.DailyVRManager;
import com.utovr.player.UVMediaPlayer;

import app.player.vr.VrPlayerListener;
import app.player.orientation.FeatureFlags;

/**
 * Playback progress bar.
 *
 * This view hosts the control for:
 * <ul>
 * <li>Perspective reset</li>
 * <li>Volume</li>
 * <li>Full screen</li>
 * </ul>
 */
public class ProgressController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {


    /**
     * Preference key under which the stream volume is saved each time the box is checked.
     */
    public static final String VOLUME_KEY = "last_volume";
    ImageView playButton, pauseButton;
    FrameLayout shadowLayout;
    protected SeekBar seekBar;
    ImageView resetButton;
    protected CheckBox volumeCheck;
    TextView
            // Total duration text view.
            durationView,
            // Text view showing the current progress.
            progressView,
            // Video title.
            titleView;
    VrPlayerListener callback;
    private UVMediaPlayer player;

    private LinearLayout controllerView;
    private ImageView spreadButton;
    private boolean fullScreen;
    private LinearLayout horizontalLayout;
    private ProgressListener progressListener;
    private Activity activity;
    private ImageView retractButton;
    private DailyVRManager.Builder builder;
    private AudioManager audioManager;
    boolean muted;
    /**
     * Holds the stream volume captured at mute time or by syncVolumeState; unmuting restores
     * exactly this value.
     */
    int savedVolume;

    /**
     * The activity must be non-null because the AudioManager is taken from it. The builder is
     * assigned before initView, which reads its data for the title.
     */
    public ProgressController(@NonNull Context context, UVMediaPlayer player, Activity activity, VrPlayerListener callback, DailyVRManager.Builder builder) {
        this(context, null);
        this.player = player;
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
        this.builder = builder;
        initView(context);
        bindListeners();
    }

    private void bindListeners() {
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isGyroEnabled()) {
                    player.setGyroEnabled(false);
                    player.resetPerspective();
                    player.setGyroEnabled(true);
                } else {
                    player.resetPerspective();
                }
            }
        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // RateLimiter drops rapid repeated taps, so a double tap does not call play twice.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // After this tap neither button is visible until showPauseButton or showPlayButton
                // is called.
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                player.play();
                if (callback != null) {
                    callback.onPlay();
                }
            }
        });

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // Pausing shows the play button at once, so the next tap resumes playback.
                pauseButton.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                player.pause();
                if (callback != null) {
                    callback.onPause();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(this);

        volumeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Checked means muted. For example, at volume 7 checking stores 7 in savedVolume
                // and in preferences and then mutes the stream. Unchecking sets the stream back to
                // 7 with flags 0, so no system volume UI is shown.
                if (checked) {
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    PreferencesHelper.getInstance().putValue(VOLUME_KEY, savedVolume).apply();
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    if (callback != null) {
                        callback.onMute();
                    }
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                    muted = false;
                    if (callback != null) {
                        callback.onUnmute();
                    }
                }
                // Records the new mute state on every change.
                FeatureFlags.setMuted(checked);
            }
        });

        retractButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // progressListener is used without a null check, so
                // setOnProgressControllerListener must be called before these buttons can be
                // tapped. Retract forces portrait and reports full screen as false.
                progressListener.onToolbarLock(true);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                progressListener.onFullScreenChanged(false);
                if (callback != null) {
                    callback.onExitFullScreen();
                }
            }
        });

        spreadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedules the toolbar hide, switches to landscape, then reports full screen as
                // true.
                progressListener.onToolbarLock(true);
                player.hideToolbarLater();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                progressListener.onFullScreenChanged(true);
                if (callback != null) {
                    callback.onEnterFullScreen();
                }
            }
        });
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.vr_layout_progress_controller, this, true);

        playButton = root.findViewById(R.id.iv_play);
        pauseButton = root.findViewById(R.id.iv_pause);
        controllerView = root.findViewById(R.id.controller_v);
        seekBar = root.findViewById(R.id.player_seek_bar_full);
        root.findViewById(R.id.fl_volumn).setVisibility(GONE);
        volumeCheck = root.findViewById(R.id.player_ic_volume);
        durationView = root.findViewById(R.id.tv_duration);
        progressView = root.findViewById(R.id.tv_progress);
        spreadButton = root.findViewById(R.id.iv_spread);
        shadowLayout = root.findViewById(R.id.fl_shadow);
        titleView = root.findViewById(R.id.tv_title);
        resetButton = root.findViewById(R.id.iv_reset_focus);
        retractButton = root.findViewById(R.id.iv_retract);
        horizontalLayout = root.findViewById(R.id.ll_hor);
        // The title comes from the media identifier. It keeps the layout default when the builder
        // has no data.
        MediaOptions mediaOptions = builder.getData();
        if (mediaOptions != null) {
            titleView.setText(mediaOptions.getIdentifier());
        }
    }

    public void hideController() {
        controllerView.setVisibility(GONE);
    }

    public void hidePlayControls() {
        pauseButton.setVisibility(GONE);
        playButton.setVisibility(GONE);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public void showPauseButton() {
        // Both controls are cleared first, so exactly one of play and pause is visible afterwards.
        hidePlayControls();
        pauseButton.setVisibility(VISIBLE);
        showControls();
    }

    public void showPlayButton() {
        hidePlayControls();
        playButton.setVisibility(VISIBLE);
        showControls();
    }

    /**
     * Displays the controller.
     */
    protected void showControls() {
        // player is null when the view is built through the AttributeSet constructors, and then
        // the controller stays hidden.
        if (player == null) return;
        controllerView.setVisibility(VISIBLE);
        shadowLayout.setVisibility(VISIBLE);
    }

    public void setFullscreenLayout(boolean full) {
        fullScreen = full;
        if (full) {
            horizontalLayout.setVisibility(VISIBLE);
            spreadButton.setVisibility(GONE);
            resetButton.setVisibility(GONE);
            titleView.setVisibility(VISIBLE);
        } else {
            horizontalLayout.setVisibility(GONE);
            resetButton.setVisibility(VISIBLE);
            spreadButton.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
        }
    }

    /**
     * Update the media progress bar.
     *
     * @param duration          Total duration.
     * @param progress          Current progress.
     * @param bufferedPercent   Buffered progress.
     * @param totalTimeString   Total duration (txt).
     * @param currentTimeString Position (txt).
     */
    public void updateProgress(long duration, int progress, int bufferedPercent, String totalTimeString, String currentTimeString) {
        // Max is set before progress because SeekBar clamps progress to the current max. For
        // example, with the default max of 100, a duration of 60000 and a progress of 30000 set in
        // the other order would clamp progress to 100. Secondary progress uses the same max.
        seekBar.setMax((int) duration);
        seekBar.setProgress(progress);
        seekBar.setSecondaryProgress(bufferedPercent);
        durationView.setText(totalTimeString);
        // setProgress may already have written a formatted time through onProgressChanged; this
        // line overwrites it with the caller's string.
        progressView.setText(currentTimeString);
    }

    public void syncVolumeState() {
        // setChecked fires the mute listener only when the value changes. At volume 0 with the box
        // unchecked, the box becomes checked, which stores 0 and mutes the stream, so a later
        // uncheck restores 0.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeCheck.setChecked(savedVolume <= 0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic updates alike, so the label follows the thumb
        // during a drag.
        progressView.setText(PlayerUtils.formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the auto-hide while a finger is on the bar, so the controls stay visible during
        // the drag.
        player.cancelHideToolbar();
    }

    @Override
    public void onStopTrackingTouch(SeekBar playerSeekBar) {
        // On release the hide is rescheduled, the player seeks to the thumb position, and a paused
        // player resumes.
        player.hideToolbarLater();
        int progress = playerSeekBar.getProgress();
        player.seekTo(progress);
        if (!player.isPlaying()) {
            player.play();
        }
    }

    public void setMuteState(boolean muted) {
        // setChecked goes through the mute listener when the value changes, so this also mutes or
        // restores the stream and saves the volume.
        volumeCheck.setChecked(muted);
    }

    public void setOnProgressControllerListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setShadow(boolean show) {
        shadowLayout.setVisibility(show ? VISIBLE : GONE);
    }

    interface ProgressListener {
        /**
         * Toolbar locked state changed.
         *
         * @param locked Whether the toolbar is locked.
         */
        void onToolbarLock(boolean locked);

        /**
         * Called when full-screen state changes.
         *
         * @param full Whether the view is full-screen.
         */
        void onFullScreenChanged(boolean full);
    }


    /**
     * The XML constructors leave player, activity, audioManager and builder null and inflate
     * nothing; only the five-argument constructor builds the views.
     */
    public ProgressController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
