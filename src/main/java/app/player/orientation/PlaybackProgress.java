/*
 * Snapshots a UVMediaPlayer's position, buffered position and duration through update. From that
 * snapshot it derives scaled progress values, formatted time strings and the delay before the next
 * refresh.
 */
package app.player.orientation;

import com.utovr.player.UVMediaPlayer;

public final class PlaybackProgress {
    long position = 0;
    long buffered = 0;
    long duration = 0;

    public int percentOfPosition(int max) {
        // A zero duration, including after update with a null player, returns 0 and avoids
        // dividing by zero.
        if (duration == 0) {
            return 0;
        }

        return (int) (max * position / duration + 0.5F);
    }

    public int percentOfBuffer(int max) {
        if (duration == 0) {
            return 0;
        }

        return (int) (max * buffered / duration + 0.5F);
    }

    public long getNextUpdateDelay() {
        // Aims at the next whole second. Position 12850 gives 150, which is under 200, so 350 is
        // returned; position 12300 gives 700.
        long delay = 1000 - (position % 1000);  // next second
        if (delay < 200) {  // if it's too small, delay to next position.
            delay += 200;
        }

        return delay;
    }

    public void update(UVMediaPlayer player) {
        position = 0;
        buffered = 0;
        duration = 0;

        if (player == null) {
            return;
        }

        position = player.getCurrentPosition();
        buffered = player.getBufferedPosition();
        duration = player.getDuration();
    }

    public String getDurationText() {
        return com.obribex.player.utils.PlayerUtils.formatTime(duration);
    }

    public String getPositionText() {
        return com.obribex.player.utils.PlayerUtils.formatTime(position);
    }

    public String formatTime(int milliseconds) {
        return com.obribex.player.utils.PlayerUtils.formatTime(milliseconds);
    }
}
