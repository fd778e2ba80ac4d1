/*
 * Holds seven process-wide player state switches as static booleans, each with a plain getter and
 * setter. The setters only store the value: no listener is told and no flag is derived from
 * another. Setting playing leaves paused as it was, so callers keep related flags consistent
 * themselves.
 */
package app.player.orientation;

public class FeatureFlags {

    /**
     * Start values: enabled and visible are on and the other five are off until a setter changes
     * them.
     */
    private static boolean enabled = true;
    private static boolean visible = true;
    private static boolean muted = false;
    private static boolean locked = false;
    private static boolean playing = false;
    private static boolean paused = false;
    private static boolean fullscreen = false;

    public static boolean isMuted() {
        return muted;
    }

    public static boolean isFullscreen() {
        return fullscreen;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static boolean isPlaying() {
        return playing;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setFullscreen(boolean fullscreen) {
        FeatureFlags.fullscreen = fullscreen;
    }

    public static void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }

    public static void setVisible(boolean visible) {
        FeatureFlags.visible = visible;
    }

    public static void setMuted(boolean muted) {
        FeatureFlags.muted = muted;
    }

    public static void setPlaying(boolean playing) {
        FeatureFlags.playing = playing;
    }

    public static void setLocked(boolean locked) {
        FeatureFlags.locked = locked;
    }

    public static void setPaused(boolean paused) {
        FeatureFlags.paused = paused;
    }

}
