package com.obribex.player.lifecycle;

import androidx.annotation.NonNull;

import com.obribex.player.LifecycleState;

/**
 * Receives the lifecycle of the page that hosts a player view.
 */
public interface LifecycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * The view left its page; the state goes back to its start.
     */
    void onReset();

    boolean isStateAtLeast(@NonNull LifecycleState state);
}
