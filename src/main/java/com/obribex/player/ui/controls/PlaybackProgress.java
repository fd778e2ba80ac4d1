/*
 * Snapshot of a player's position, buffered position and duration in milliseconds, refreshed by
 * update and read by the progress displays, which scale the values to a bar's maximum or format
 * them as time text.
 */
package com.obribex.player.ui.controls;

import com.obribex.player.utils.PlayerUtils;
import com.google.android.exoplayer2.Player;

/**
 * 播放进度类。
 *
 */
public final class PlaybackProgress {

    long position = 0;
    long bufferedPosition = 0;
    long duration = 0;

    // 比例缩放
    public int scaleProgress(int max) {
        // A zero duration gives 0 instead of dividing; with max 1000, position 3400 and duration
        // 10000, the result is 340.
        return duration != 0 ? (int) (max * position / duration + 0.5F) : 0;
    }

    // 比例缩放
    public int scaleBufferedProgress(int max) {
        return duration != 0 ? (int) (max * bufferedPosition / duration + 0.5F) : 0;
    }

    /**
     * 获取下次更新所需的时间。
     */
    public long getNextUpdateDelay() {
        // At 3400 ms the delay is 600. At 3850 ms only 150 ms remain, which is under 200, so 350
        // is returned and the next update lands at 4200.
        long delayMs = 1000 - (position % 1000);
        if (delayMs < 200) {
            delayMs += 200;
        }
        return delayMs;
    }

    public void update(Player player) {
        // The fields are zeroed first, so a null player leaves a snapshot of all zeros.
        position = 0;
        bufferedPosition = 0;
        duration = 0;

        if (player == null) {
            return;
        }

        position = player.getCurrentPosition();
        bufferedPosition = player.getBufferedPosition();
        duration = player.getDuration();
    }

    public String getDurationText() {
        return PlayerUtils.formatTime(duration);
    }

    public String getPositionText() {
        return PlayerUtils.formatTime(position);
    }
}
