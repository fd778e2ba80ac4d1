/*
 * Gives each of these six PlaybackController.Listener callbacks an empty body, so a subclass
 * overrides only the events it needs, as MediaNotificationService's listener does.
 */
package com.h24.audio;

/**
 * Listener适配器
 */
public abstract class PlayerListenerAdapter implements PlaybackController.Listener {
    @Override
    public void onProgress(long position, long duration) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaylistChanged() {

    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onReleased() {

    }
}
