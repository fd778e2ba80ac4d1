/*
 * A video view: a TextureView inside an aspect-ratio frame, the controller's layout inflated above
 * it, and an ExoPlayer created on the first play. play records the URL, lets the container's
 * interceptor take over, then prepares the media and seeks to the saved position. Full screen
 * either moves this view into the activity's content in landscape, or, for portrait video, opens a
 * separate page. returnParent, returnIndex and returnParams record where to go back, and syncFrom
 * copies them into the view that receives the player. While attached, the host activity's
 * lifecycle events are forwarded to PlayerLifecycleListener.
 */
package com.obribex.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.obribex.player.PlayInterceptor;
import com.obribex.player.PlayerCallback;
import com.obribex.player.PlayerEnvironment;
import com.obribex.player.PlayerLifecycleListener;
import com.obribex.player.PlayerManager;
import com.obribex.player.PlayerVisibilityListener;
import com.obribex.player.R;
import com.obribex.player.VerticleFullscreenActivity;
import com.obribex.player.ViewExtra;
import com.obribex.player.ui.widget.AspectRatioFrameLayout;
import com.obribex.player.utils.PlaybackHistory;

/**
 * The video view of the player library: a texture inside an aspect-ratio box, the control layers
 * of its {@link PlayerController} on top, and the ExoPlayer that plays its URL. It goes full
 * screen in place (landscape) or, for portrait videos, in {@link VerticleFullscreenActivity}.
 */
public class PlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final TextureView textureView;
    private final PlayerController controller;
    private final PlayerLifecycleListener lifecycleListener;
    /**
     * A single instance, so it can be removed from the player that is replaced.
     */
    private final VideoListener videoListener = new VideoListener();

    private PlayerEnvironment playerHelper;
    private ExoPlayer player;
    private String url;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private PlayerManager.UrlChangeListener urlChangeListener;
    private Lifecycle hostLifecycle;

    private boolean fullScreen;
    /**
     * Where the view (or, for the full-screen page, the player) goes back on leaving full screen.
     */
    private ViewGroup returnParent;
    /**
     * -1 means no position was recorded, and the view is then appended on return.
     */
    private int returnIndex = -1;
    private ViewGroup.LayoutParams returnParams;
    private boolean fullScreenPage;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque black shows around video whose aspect differs from the view's.
        setBackgroundColor(0xFF000000);
        contentFrame = new AspectRatioFrameLayout(context);
        textureView = new TextureView(context);
        contentFrame.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        controller = new PlayerController(this);
        // Inflated after the content frame, so the control layers draw above the video; bindViews
        // needs the inflated views.
        LayoutInflater.from(context).inflate(controller.getLayoutId(), this, true);
        controller.bindViews();
        lifecycleListener = new PlayerLifecycleListener(this);
    }

    public void setPlayerHelper(PlayerEnvironment playerHelper) {
        this.playerHelper = playerHelper;
    }

    public void setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.audioFocusListener = listener;
    }

    public void setOnUrlChangeListener(PlayerManager.UrlChangeListener listener) {
        this.urlChangeListener = listener;
    }

    public PlayerController getController() {
        return controller;
    }

    public PlayerLifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Hands a player to this view (or takes it away with null) without releasing it.
     */
    public void setPlayer(ExoPlayer newPlayer) {
        // The same player again is a no-op.
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            // The old player is unhooked from the texture and listener before the new one is set,
            // so it no longer draws here or changes the aspect ratio.
            player.removeListener(videoListener);
            player.clearVideoTextureView(textureView);
        }
        player = newPlayer;
        controller.setPlayer(newPlayer);
        if (newPlayer != null) {
            newPlayer.setVideoTextureView(textureView);
            newPlayer.addListener(videoListener);
            // Applies the size the new player already has, since the listener only hears later
            // changes.
            videoListener.onVideoSizeChanged(newPlayer.getVideoSize());
        }
    }

    /**
     * Takes over the state of the view whose player this view now holds.
     */
    public void syncFrom(PlayerView other) {
        if (other == null || other == this) {
            return;
        }
        url = other.url;
        fullScreen = other.fullScreen;
        returnParent = other.returnParent;
        returnIndex = other.returnIndex;
        returnParams = other.returnParams;
        // The view that receives a player from the full-screen page is back in its list.
        fullScreenPage = fullScreen && !other.fullScreenPage;
        if (!fullScreen) {
            returnParent = null;
        }
        // enterFullScreen sets this to false for portrait video; here it is set back to true.
        lifecycleListener.setAutoResume(true);
        controller.syncWith(other.controller);
    }

    public void play(String url) {
        play(url, false);
    }

    /**
     * Plays url from its saved position. Unless skipIntercept, the container's
     * {@link PlayInterceptor} may take over (e.g. to fetch the real media url) and call this again
     * with skipIntercept true.
     */
    public void play(String url, boolean skipIntercept) {
        // The change listener hears only a real URL change, not a repeated play.
        if (!TextUtils.equals(this.url, url)) {
            this.url = url;
            if (urlChangeListener != null) {
                urlChangeListener.onUrlChanged(url);
            }
        }
        // The parent's player_tag_request tag may hold an interceptor; when it accepts, buffering
        // is shown and this play stops here.
        if (!skipIntercept && getParent() instanceof View) {
            Object request = ((View) getParent()).getTag(R.id.player_tag_request);
            if (request instanceof PlayInterceptor && ((PlayInterceptor) request).intercept(this)) {
                controller.hideControls();
                controller.onBuffering();
                return;
            }
        }
        // An empty URL clears the error layer and starts nothing.
        if (TextUtils.isEmpty(url)) {
            controller.clearError();
            return;
        }
        // The player is built on the first play or after stop, and the environment is initialised
        // each time one is built.
        if (player == null) {
            if (playerHelper == null) {
                playerHelper = new PlayerEnvironment();
            }
            playerHelper.init(getContext());
            setPlayer(new ExoPlayer.Builder(getContext()).build());
        }
        controller.hideControls();
        player.setMediaSource(playerHelper.createMediaSource(Uri.parse(url)));
        player.prepare();
        // 0 means no saved position, so the player seeks only for a positive value.
        int position = PlaybackHistory.getInstance().getPosition(url);
        if (position > 0) {
            player.seekTo(position);
        }
        player.setPlayWhenReady(true);
    }

    /**
     * Plays again after an error (prepares again) or after the end (from the start).
     */
    public void replay() {
        // After stop there is no player, so the full play path runs again but skips the
        // interceptor.
        if (player == null) {
            play(url, true);
            return;
        }
        // ENDED restarts from 0, and IDLE (after an error) prepares again; any other state just
        // resumes.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        } else if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    /**
     * Back to the start of the video with every layer hidden, playing.
     */
    public void reset() {
        controller.hideControls();
        // Clearing the saved position matters when there is no player, because replay then calls
        // play, which would otherwise seek back to it.
        PlaybackHistory.getInstance().clearPosition(url);
        if (player != null) {
            player.seekTo(0);
        }
        replay();
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Saves the position, releases the player and hides the layers.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        // The position is recorded while the controller still has the player; setPlayer(null)
        // unhooks the texture and listener before release.
        controller.recordPlaybackPosition();
        controller.removeProgressUpdates();
        ExoPlayer old = player;
        setPlayer(null);
        old.release();
        controller.hideControls();
        onPlaybackStopped();
    }

    public boolean isStopped() {
        return player == null;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * The title layer shows only in full screen.
     */
    public boolean isShowing() {
        // Returns the full-screen flag.
        return fullScreen;
    }

    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    public void enterFullScreen() {
        Activity activity = hostActivity();
        // Full screen needs a host activity and a ViewGroup parent to return to.
        if (fullScreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        fullScreen = true;
        returnParent = parent;
        returnIndex = parent.indexOfChild(this);
        returnParams = getLayoutParams();
        // With no player, VideoSize.UNKNOWN has width and height 0, so the landscape path is
        // taken.
        VideoSize size = player != null ? player.getVideoSize() : VideoSize.UNKNOWN;
        if (size.height > size.width) {
            // The page that hosts this view must not pause the player on its way out.
            lifecycleListener.setAutoResume(false);
            // Portrait videos play on their own page; the player follows this url there.
            VerticleFullscreenActivity.launch(getContext(), url);
        } else {
            // Moves this view into the activity's content view to fill it, forces sensor
            // landscape, and hides the status and navigation bars in sticky immersive mode.
            ViewGroup content = activity.findViewById(android.R.id.content);
            parent.removeView(this);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Refreshes the control bar for the new full-screen state.
        controller.refreshControlBar();
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        // The target is kept locally because returnParent is cleared before it is used.
        ViewGroup target = returnParent;
        returnParent = null;
        if (fullScreenPage) {
            // On the full-screen page: the player goes back to the list's container.
            fullScreenPage = false;
            Object callback = getParent() instanceof View ? ((View) getParent()).getTag(R.id.player_tag_listener) : null;
            if (target instanceof FrameLayout) {
                // Hands playback back to the original container with its URL, return index and
                // extra; this happens only when that container is a FrameLayout.
                PlayerManager.getInstance().startPlayback((FrameLayout) target, url, returnIndex, ViewExtra.getExtra(this));
            }
            if (callback instanceof PlayerCallback) {
                ((PlayerCallback) callback).onPlayerExit(false);
            }
        } else if (target != null && getParent() != target) {
            Activity activity = hostActivity();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // Clamps a stale index. For example, a saved 3 with 2 children left, or -1, both
            // append at 2.
            int index = returnIndex >= 0 && returnIndex <= target.getChildCount() ? returnIndex : target.getChildCount();
            target.addView(this, index, returnParams != null ? returnParams
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Restores the system bars and portrait orientation set aside on entering.
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        controller.refreshControlBar();
    }

    /**
     * The container's visibility listener, if any, set through its player_tag_listener tag.
     */
    public PlayerVisibilityListener getPlayerListener() {
        // The tag is read from the current parent, so the listener follows whichever container
        // holds the view.
        Object tag = getParent() instanceof View ? ((View) getParent()).getTag(R.id.player_tag_listener) : null;
        return tag instanceof PlayerVisibilityListener ? (PlayerVisibilityListener) tag : null;
    }

    /**
     * Playback really started: takes the audio focus.
     */
    public void onPlaybackStarted() {
        AudioManager am = audioManager();
        // Audio focus is requested or abandoned only when a focus listener was set.
        if (am != null && audioFocusListener != null) {
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Playback ended, failed or stopped: gives the audio focus back.
     */
    public void onPlaybackStopped() {
        AudioManager am = audioManager();
        if (am != null && audioFocusListener != null) {
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    private AudioManager audioManager() {
        // Uses the application context, so the lookup does not depend on which page holds the
        // view.
        return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = hostActivity();
        // The observer goes on the current host's lifecycle and comes off on detach, so a move
        // between pages rebinds it; a new observer also receives the events up to the host's
        // current state.
        if (activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(lifecycleObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(lifecycleObserver);
            hostLifecycle = null;
        }
        // Leaving a page returns the lifecycle listener to its starting state.
        lifecycleListener.onReset();
    }

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Each host event is forwarded one to one; ON_ANY is ignored.
            switch (event) {
                case ON_CREATE:
                    lifecycleListener.onCreate();
                    break;
                case ON_START:
                    lifecycleListener.onStart();
                    break;
                case ON_RESUME:
                    lifecycleListener.onResume();
                    break;
                case ON_PAUSE:
                    lifecycleListener.onPause();
                    break;
                case ON_STOP:
                    lifecycleListener.onStop();
                    break;
                case ON_DESTROY:
                    lifecycleListener.onDestroy();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The page this view is shown in. The view itself is made on the application context (it
     * moves between pages), so the page is found through its container.
     */
    private Activity hostActivity() {
        // The parent's context comes first, because the view's own context may not reach an
        // Activity.
        return getActivity(getParent() instanceof View ? ((View) getParent()).getContext() : getContext());
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private final class VideoListener implements Player.Listener {
        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            // Sizes of 0 are ignored. For example, 1920 by 1080 with pixel ratio 1 gives an aspect
            // of about 1.78.
            if (videoSize.width > 0 && videoSize.height > 0) {
                contentFrame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
        }
    }
}
