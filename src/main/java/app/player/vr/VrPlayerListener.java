package app.player.vr;

/**
 * Told of what the user does with the VR player (for statistics): given to
 * DailyVRManager.Builder.setAnalyCallBack and passed on to the player's controllers.
 */
public interface VrPlayerListener {

    void onPlay();

    void onPause();

    void onMute();

    void onUnmute();

    void onEnterFullScreen();

    void onExitFullScreen();

    void onFullscreenChanged(boolean fullscreen);

    void onGyroOn();

    void onGyroOff();

    void onDualScreenOn();

    void onDualScreenOff();

    void onShare();
}
