// Stand-in for the UtoVR panorama player SDK's UVMediaPlayer (the SDK is not served by a registry,
// and its 360-degree renderer is not rebuilt). It plays nothing: it keeps the player's state as the
// calls drive it (source set, playing or paused, gyro and dual-screen switches, toolbar
// shown or hidden) and reports the states to its listeners, as 1 idle, 2 preparing, 4 ready.
package com.utovr.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.utovr.ma;

public class UVMediaPlayer {

    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_READY = 4;
    private static final long TOOLBAR_HIDE_DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideToolbar = new Runnable() {
        @Override
        public void run() {
            setToolbarShow(false);
        }
    };

    private UVEventListener eventListener;
    private UVInfoListener infoListener;
    private UVNetworkListenser networkListener;
    private ma toolVisibleListener;
    private View toolbar;

    private String source;
    private int state = STATE_IDLE;
    private boolean playing;
    private boolean playingBeforePause;
    private boolean gyroEnabled;
    private boolean dualScreenEnabled;

    /** The environment callback comes once this constructor has returned, as the caller needs. */
    public UVMediaPlayer(Context context, ViewGroup parent, final UVPlayerCallBack callBack,
                         float fieldOfView, float minFieldOfView, float maxFieldOfView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.createEnv();
            }
        });
    }

    public void initPlayer() {
        state = STATE_IDLE;
        playing = false;
    }

    public void setListener(UVEventListener listener) {
        this.eventListener = listener;
    }

    public void setInfoListener(UVInfoListener listener) {
        this.infoListener = listener;
    }

    public void setNetWorkListenser(UVNetworkListenser listener) {
        this.networkListener = listener;
    }

    public void setToolVisibleListener(ma listener) {
        this.toolVisibleListener = listener;
    }

    public void setSource(UVMediaType type, String url) {
        source = url;
        playing = false;
        prepare();
    }

    /** Prepares the source again, as after an error. */
    public void retry() {
        if (source != null) {
            prepare();
        }
    }

    public void play() {
        playing = state == STATE_READY;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        changeState(STATE_IDLE);
    }

    /** After stop the source is prepared again. */
    public void replay() {
        if (state == STATE_IDLE && source != null) {
            prepare();
        }
        seekTo(0);
        play();
    }

    public void onPause() {
        playingBeforePause = playing;
        pause();
    }

    public void onResume(Context context) {
        if (playingBeforePause) {
            playingBeforePause = false;
            play();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is loaded, so the duration is unknown (0) and every seek lands at 0. */
    public void seekTo(long positionMs) {
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public boolean isGyroEnabled() {
        return gyroEnabled;
    }

    public void setDualScreenEnabled(boolean enabled) {
        dualScreenEnabled = enabled;
    }

    /** No panorama is drawn, so there is no view angle to turn back. */
    public void resetPerspective() {
    }

    public void setToolbar(View toolbar, View topToolbar, View sideToolbar) {
        this.toolbar = toolbar;
    }

    public void setToolbarShow(boolean show) {
        handler.removeCallbacks(hideToolbar);
        int visibility = show ? View.VISIBLE : View.GONE;
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
        if (toolVisibleListener != null) {
            toolVisibleListener.a(visibility);
        }
    }

    public void hideToolbarLater() {
        handler.removeCallbacks(hideToolbar);
        handler.postDelayed(hideToolbar, TOOLBAR_HIDE_DELAY_MS);
    }

    public void cancelHideToolbar() {
        handler.removeCallbacks(hideToolbar);
    }

    private void prepare() {
        changeState(STATE_PREPARING);
        changeState(STATE_READY);
    }

    /** States reach the listener from the main thread after the call that caused them. */
    private void changeState(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onStateChanged(newState);
                }
            }
        });
    }
}
