/*
 * Keeps one process-wide manager, held through a soft reference, that puts a PlayerView into a
 * caller's FrameLayout and plays a URL on it. Asking for the URL already playing, from another
 * container, adds a second view there; on a later main-loop pass the player moves to that view and
 * the two references swap. One inner listener, attached to the views and their containers, stops
 * playback when a container leaves the window, pauses on audio focus loss and turns sensor
 * orientation into full-screen changes. Static helpers store callbacks, listeners and interceptors
 * as view tags for other code.
 */
package com.obribex.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obribex.player.orientation.OrientationListener;
import com.obribex.player.orientation.OrientationManager;
import com.obribex.player.ui.PlayerView;
import com.obribex.player.utils.PlayerUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PlayerManager {

    /**
     * Keyed by host class; registering again for the same class replaces the earlier factory, and
     * getFactory returns null for a class never registered.
     */
    private static Map<Class<? extends PlayerHost>, PlayerHost.ControllerFactory> factories
            = new HashMap<>();

    /**
     * A soft reference lets the manager and its views be reclaimed under memory pressure;
     * getInstance then builds a fresh manager with no active view.
     */
    private static volatile SoftReference<PlayerManager> instance;

    public static PlayerManager getInstance() {
        PlayerManager mgr;
        // Fast path without locking: returns the live manager when the reference is set and not
        // yet cleared.
        if (instance != null) {
            mgr = instance.get();
            if (mgr != null) {
                return mgr;
            }

        }
        synchronized (PlayerManager.class) {
            // Checked again under the lock, because another thread may have created the manager,
            // or the collector may have cleared it, since the unlocked read.
            if (instance == null || (mgr = instance.get()) == null) {
                mgr = new PlayerManager();
                instance = new SoftReference<>(mgr);
            }
        }
        return mgr;
    }

    public static PlayerHost.ControllerFactory getFactory(Class<? extends PlayerHost> cls) {
        return factories.get(cls);
    }

    public static PlayerEventListener getCallback(View view) {
        // Throws ClassCastException if the tag under this key holds anything other than a
        // PlayerEventListener.
        return view != null ? (PlayerEventListener) view.getTag(R.id.player_tag_callback) : null;
    }

    public static void registerFactory(Class<? extends PlayerHost> cls, PlayerHost.ControllerFactory factory) {
        factories.put(cls, factory);
    }

    /**
     * Set callback listener.
     *
     * @param view     view
     * @param listener call back
     */
    public static void setCallback(View view, PlayerEventListener listener) {
        if (view != null) {
            view.setTag(R.id.player_tag_callback, listener);
        }
    }

    /**
     * Uses the same tag key as setPlayerCallback, so whichever of the two is called last replaces
     * the other on that view.
     */
    static void setListener(View view, PlayerVisibilityListener videoView) {
        if (view != null) {
            view.setTag(R.id.player_tag_listener, videoView);
        }
    }

    /**
     * Set {@link View.OnAttachStateChangeListener} to Container View.
     *
     * @param view     Container View
     * @param listener attach listener
     */
    public static void setAttachListener(View view, View.OnAttachStateChangeListener listener) {
        if (view != null) {
            view.setTag(R.id.player_tag_attach_listener, listener);
        }
    }

    /**
     * Set the {@link PlayerCallback} of a full-screen page's container.
     */
    public static void setPlayerCallback(View view, PlayerCallback callback) {
        if (view != null) {
            view.setTag(R.id.player_tag_listener, callback);
        }
    }

    public static void setRequest(View view, PlayInterceptor request) {
        if (view != null) {
            view.setTag(R.id.player_tag_request, request);
        }
    }


    /**
     * Runs on a later main-loop pass after startPlayback adds the spare view; clearing showing
     * afterwards lets a container detach stop the active view again.
     */
    private Runnable swapRunnable = new Runnable() {
        @Override
        public void run() {
            swapViews();
            showing = false;
        }
    };

    // Hands the player over to the hidden view, then swaps the two views.
    private void swapViews() {
        // There is nothing to hand over when both references point to the same view or the active
        // view holds no player.
        if (activeView == hiddenView || activeView.getPlayer() == null) {
            return;
        }
        if (hiddenView != null) {
            hiddenView.setPlayer(activeView.getPlayer());
            hiddenView.syncFrom(activeView);
        }
        if (activeView != null) {
            activeView.setPlayer(null);
        }

        // After the swap the former active view becomes the spare, and it is detached so it no
        // longer sits in the old container.
        PlayerView temp = hiddenView;
        hiddenView = activeView;
        activeView = temp;

        if (hiddenView.getParent() instanceof ViewGroup) {
            ((ViewGroup) hiddenView.getParent()).removeView(hiddenView);
        }
    }

    /**
     * True from the moment a hand-over is posted until it runs or a portrait change cancels it;
     * while set, detaching the active view's container does not stop playback.
     */
    private boolean showing = false;
    /**
     * Compared with the requested URL to choose between handing over a running player and starting
     * fresh; onUrlChanged also overwrites it.
     */
    private String currentUrl;
    private PlayerView activeView, hiddenView;
    private PlayerEnvironment playerHelper;
    private OrientationManager orientationManager;
    private ViewGroup.LayoutParams layoutParams;
    private PlayerListener listener;

    private PlayerManager() {

        this.playerHelper = new PlayerEnvironment();
        orientationManager = new OrientationManager();
        // Shared by both views, so each fills its container.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener = new PlayerListener();
    }

    public OrientationManager getOrientationManager() {
        return orientationManager;
    }

    public PlayerView getActiveView() {
        return activeView;
    }

    public boolean isShowing() {
        return showing;
    }

    public void play(FrameLayout container, String url) {
        playWithData(container, url, null);
    }

    public void playAt(FrameLayout container, String url, int index) {
        startPlayback(container, url, index, null);
    }

    public void startPlayback(FrameLayout container, String url, int index, Object data) {
        if (container == null) {
            return;
        }
        // Initialized before any view is created, because both views are built from playerHelper's
        // context.
        playerHelper.init(container.getContext());
        // Hand-over path: the URL matches and the active view is still playing; otherwise the
        // active view is stopped and replays.
        if (TextUtils.equals(currentUrl, url)
                && activeView != null && !activeView.isStopped()) {

            // The spare view is created lazily, on the first hand-over, with the same helper,
            // listeners and id as the active view.
            if (hiddenView == null) {
                hiddenView = new PlayerView(playerHelper.getContext());
                hiddenView.setPlayerHelper(playerHelper);
                hiddenView.setOnAudioFocusChangeListener(listener);
                hiddenView.setOnUrlChangeListener(listener);
                hiddenView.setId(R.id.player_view);
            }
            // Removing before adding keeps the listener from being registered twice when the same
            // view is reused.
            hiddenView.removeOnAttachStateChangeListener(listener);
            hiddenView.addOnAttachStateChangeListener(listener);

            if (hiddenView.getParent() instanceof ViewGroup) {
                ((ViewGroup) hiddenView.getParent()).removeView(hiddenView);
            }
            // An index outside 0 to the child count appends instead; with 3 children, index 3
            // inserts last, and index 4 or -1 appends.
            if (index >= 0 && index <= container.getChildCount()) {
                container.addView(hiddenView, index, layoutParams);
            } else {
                container.addView(hiddenView, layoutParams);
            }
            showing = true;
            // swapViews runs later on the main thread; until then showing stays true, so detaching
            // the active view's container does not stop it.
            hiddenView.post(swapRunnable);
            // Without new data, the extra already stored on the active view is carried over to the
            // spare view.
            if (data == null) {
                data = ViewExtra.getExtra(activeView);
            }
            ViewExtra.putExtra(hiddenView, url, data);
            // Copies the event callback from the active view's current container onto the new one;
            // if the active view has no parent, the new container's callback becomes null.
            setCallback(container, getCallback((View) activeView.getParent()));
        } else {
            if (activeView == null) {
                activeView = new PlayerView(playerHelper.getContext());
                activeView.setPlayerHelper(playerHelper);
                activeView.setOnAudioFocusChangeListener(listener);
                activeView.setOnUrlChangeListener(listener);
                activeView.setId(R.id.player_view);
            }
            // Stops whatever was playing before the view is moved and the new URL starts.
            activeView.stop();
            activeView.removeOnAttachStateChangeListener(listener);
            activeView.addOnAttachStateChangeListener(listener);

            // The view moves only when it is in a different container; if it is already here, its
            // position is kept even when index differs.
            if (activeView.getParent() != container) {
                if (activeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) activeView.getParent()).removeView(activeView);
                }
                if (index < 0) {
                    container.addView(activeView, layoutParams);
                } else {
                    // An index past the end is clamped: with 2 children, index 5 inserts at
                    // position 2, the end.
                    int pos = (index > container.getChildCount()) ? container.getChildCount() : index;
                    container.addView(activeView, pos, layoutParams);
                }

            }
            // Recorded so that a later call with the same URL, while this view still plays, takes
            // the hand-over path.
            currentUrl = url;
            activeView.play(url);
            ViewExtra.putExtra(activeView, url, data);
        }
    }

    public void playWithData(FrameLayout container, String url, Object data) {
        startPlayback(container, url, -1, data);
    }

    public void setMuted(boolean muted) {
        if (activeView != null) {
            // Does nothing when no view has been created yet.
            activeView.getController().setMuted(muted);
        }
    }

    /**
     * A single instance serves both views and their containers, and each callback reads and writes
     * the manager's fields directly.
     */
    private final class PlayerListener implements View.OnAttachStateChangeListener,
            OrientationListener,
            AudioManager.OnAudioFocusChangeListener, UrlChangeListener {

        /**
         * Uptime of the last orientation change that was acted on, used by the one-second guard.
         */
        private long lastChangeTime;
        // starts in portrait
        private int lastOrientation = 1;

        @Override
        public void onUrlChanged(String lastUrl) {
            currentUrl = lastUrl;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only transient and permanent loss pause playback; every other focus change,
            // including loss that allows ducking, is ignored.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (activeView != null) {
                    // Focus callbacks can arrive off the main thread, so in that case the pause is
                    // posted to the view.
                    if (PlayerUtils.isMainThread()) {
                        activeView.pause();
                    } else {
                        activeView.post(new Runnable() {
                            @Override
                            public void run() {
                                activeView.pause();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The same code arrives on every sensor event, so repeats are dropped here, as are
            // events when nothing is playing.
            if (lastOrientation == orientation || (activeView == null) || activeView.isStopped()) {
                return;
            }
            // ignore while system auto-rotate is off
            try {
                // If the setting is missing, the exception is swallowed and the change is handled
                // as if auto-rotate were on.
                if (Settings.System.getInt(playerHelper.getContext().getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION) == 0) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
            }

            // reverse portrait
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                return;
            }
            // avoid repeated requests within one second.
            if (SystemClock.uptimeMillis() - lastChangeTime < 1000) {
                return;
            }
            // Recorded only after every filter passes, so a change dropped by the guard is seen
            // again on the next sensor event. Example: portrait to landscape at 5000 ms enters
            // full screen; reverse landscape at 5400 ms is dropped, and at 6100 ms it passes and,
            // now in full screen, is broadcast.
            lastOrientation = orientation;
            // landscape or reverse landscape
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // Already in full screen, a switch between the two landscape directions is sent as
                // a local broadcast that carries the code under key_orientation.
                if (activeView.isFullScreen()) {
                    Intent intent = new Intent();
                    intent.setAction("com.obribex.action.ORIENTATION_CHANGE");
                    intent.putExtra("key_orientation", orientation);
                    LocalBroadcastManager.getInstance(playerHelper.getContext())
                            .sendBroadcast(intent);
                } else {
                    activeView.enterFullScreen();
                }
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // A pending hand-over is cancelled and showing cleared before leaving full screen.
                if (hiddenView != null) {
                    hiddenView.removeCallbacks(swapRunnable);
                    showing = false;
                }
                activeView.exitFullScreen();
            }
            lastChangeTime = SystemClock.uptimeMillis();

        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The listener sits on both player views and containers; only a player view's own
            // attach, matched by id, runs the setup below.
            if (v.getId() == R.id.player_view) {
                ViewGroup container = (ViewGroup) v.getParent();
                // Registers on the container too, removing first so repeated attaches do not add
                // it twice; the container's later detach then reaches onViewDetachedFromWindow.
                container.removeOnAttachStateChangeListener(this);
                container.addOnAttachStateChangeListener(this);
                container.setTag(R.id.player_tag_reference, PlayerManager.this);

                // Forwards the attach to any listener stored on the container through
                // setAttachListener.
                Object tag = container.getTag(R.id.player_tag_attach_listener);
                if (tag instanceof View.OnAttachStateChangeListener) {
                    ((View.OnAttachStateChangeListener) tag).onViewAttachedToWindow(v);
                }
                // Each attach subscribes to orientation; the matching removal happens when the
                // player view detaches.
                orientationManager.addListener(v.getContext(), this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(final View v) {
            // Here v is a container: if it holds the active view, playback stops unless a
            // hand-over is pending.
            if (activeView != null && activeView.getParent() == v) {
                if (!showing) {
                    activeView.stop();
                }
            } else if (hiddenView != null && hiddenView.getParent() == v) {
                // A container that holds the spare view stops it outright.
                hiddenView.stop();
            } else if (v.getId() == R.id.player_view) {
                final View container = (View) v.getParent();
                container.setTag(R.id.player_tag_reference, null);

                // Removing the container's listener is posted to a later main-loop pass rather
                // than done during this dispatch.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        container.removeOnAttachStateChangeListener(PlayerListener.this);
                    }
                });

                Object tag = ((ViewGroup) v.getParent()).getTag(R.id.player_tag_attach_listener);
                if (tag instanceof View.OnAttachStateChangeListener) {
                    ((View.OnAttachStateChangeListener) tag).onViewDetachedFromWindow(v);
                }
                orientationManager.removeListener(this);
            }

        }
    }

    /**
     * Implemented by PlayerListener, so a view can report the URL it now plays, which replaces
     * currentUrl.
     */
    public interface UrlChangeListener {
        void onUrlChanged(String lastUrl);
    }

}
