/*
 * Plays a video from a URL in a full-screen, portrait-locked activity, using the shared
 * PlayerManager. onCreate sets the window flags and orientation, registers a callback, reads the
 * URL, hides the system bars and tells the player to play into this page's container.
 * FullscreenCallback links player events to the activity: a player exit without an animation
 * closes the page, a back request goes through onBackPressed, and the container leaving the window
 * finishes the activity. Leaving through back also makes the active player view exit full screen.
 */
package com.obribex.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 竖屏视频 全屏播放 版本
 */
public class VerticleFullscreenActivity extends Activity {

    public static final String EXTRA_URL = "key_url";
    private String url;
    private PlayerManager playerController;

    FrameLayout frameContainer;
    private FullscreenCallback listener = new FullscreenCallback();

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, VerticleFullscreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // NEW_TASK lets launch start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public void onBackPressed() {
        try {
            // A failure in the default back handling is logged and swallowed, so release below
            // still runs.
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //set full screen flag, view measure size need.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        playerController = PlayerManager.getInstance();
        // The orientation and full-screen flag are set before super.onCreate and setContentView,
        // so the first layout is measured in portrait full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_palyer_activity_fullscreen);
        frameContainer = findViewById(R.id.frame_container);

        // The callback is registered before play, so player events raised while playback starts
        // can reach this activity.
        PlayerManager.setPlayerCallback(frameContainer, listener);

        // The URL must be read here because the play call below uses it.
        readUrl(savedInstanceState);


        // 优化全屏时背景问题
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // 隐藏虚拟键，HideNavigationBar | FullScreen | NoActionBar(Activity总是没ActionBar)
        frameContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The same url moves the running player into this page's container.
        playerController.play(frameContainer, url);

        // On detach, FullscreenCallback finishes the activity when the container leaves the window
        // while the page is not finishing.
        PlayerManager.setAttachListener(frameContainer, listener);
    }

    private void readUrl(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity uses the URL written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(EXTRA_URL);
        } else {
            url = getIntent().getStringExtra(EXTRA_URL);
        }
    }

    private void release(){
        PlayerManager playerController = this.playerController;
        // Both checks are needed because onBackPressed can run before onCreate has set
        // playerController, or when no player view is active.
        if (playerController != null && playerController.getActiveView() != null){
            playerController.getActiveView().exitFullScreen();
        }
    }

    private void callSuperOnBackPressed() {
        // This lets the inner callback reach Activity's back handling without the override, so it
        // skips release and its exitFullScreen call.
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_URL, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 全屏播放器退出回调。
     */
    private class FullscreenCallback implements PlayerCallback, View.OnAttachStateChangeListener {
        @Override
        public void onPlayerExit(boolean useExitAnim) {
            // With an exit animation, or when the page is already finishing, nothing is done here,
            // which keeps it from closing twice.
            if (!useExitAnim && !isFinishing()) {
                callSuperOnBackPressed();
            }
        }

        @Override
        public void onBackRequested() {
            onBackPressed();
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
