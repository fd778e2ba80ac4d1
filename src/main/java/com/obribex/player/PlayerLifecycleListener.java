/*
 * Records a lifecycle state for one PlayerView as callbacks arrive, and isStateAtLeast answers
 * from it. Stepping down mirrors the step up: onPause returns to STARTED and onStop to CREATED.
 */
package com.obribex.player;

import androidx.annotation.NonNull;

import com.obribex.player.lifecycle.LifecycleListener;
import com.obribex.player.ui.PlayerView;

import java.lang.ref.SoftReference;

public class PlayerLifecycleListener implements LifecycleListener {

    /**
     * When false, onPause only records the state and leaves the view playing.
     */
    private boolean autoResume = true;
    LifecycleState state = LifecycleState.INITIALIZED;
    /**
     * The soft reference does not by itself keep the view reachable.
     */
    private SoftReference<PlayerView> playerView;

    public PlayerLifecycleListener(PlayerView playerView) {
        this.playerView = new SoftReference<>(playerView);
    }

    /**
     * Pauses only if autoResume is on and PlayerManager reports nothing showing; a view already
     * cleared from the soft reference is skipped.
     */
    private void pauseIfNeeded() {
        if (autoResume && !PlayerManager.getInstance().isShowing()) {
            if (playerView != null && playerView.get() != null) {
                playerView.get().pause();
            }
        }
    }

    @Override
    public void onStart() {
        state = LifecycleState.STARTED;
    }

    @Override
    public void onReset() {
        state = LifecycleState.INITIALIZED;
    }

    @Override
    public boolean isStateAtLeast(@NonNull LifecycleState state) {
        return this.state.isAtLeast(state);
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * 设置创建状态
     */
    @Override
    public void onCreate() {
        state = LifecycleState.CREATED;
    }

    /**
     * 设置销毁状态
     */
    @Override
    public void onDestroy() {
        state = LifecycleState.DESTROYED;
    }

    /**
     * 设置暂停状态
     */
    @Override
    public void onPause() {
        state = LifecycleState.STARTED;
        pauseIfNeeded();
    }

    /**
     * 设置恢复状态
     */
    @Override
    public void onResume() {
        state = LifecycleState.RESUMED;
    }

    @Override
    public void onStop() {
        state = LifecycleState.CREATED;
    }
}
