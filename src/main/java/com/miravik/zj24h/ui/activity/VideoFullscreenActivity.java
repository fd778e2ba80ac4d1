/*
 * Shows a video full screen by attaching the player from AttachStateHelper to this activity's
 * frame container, using the URL from the intent or from saved state. The activity registers
 * itself as both player and control-bar listener. It shows or hides the title bar as the controls
 * appear or vanish, and it turns the exit callbacks into onBackPressed. Going back forces
 * portrait, and finish() then releases the player. Pausing closes the screen without that release,
 * and onDestroy drops this activity's listener registrations.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.player.AttachStateHelper;
import com.miravik.zj24h.ui.widget.video.VideoPlayerView;
import com.miravik.zj24h.ui.widget.video.extra.VideoExtraParams;
import com.miravik.zj24h.utils.ViewUtils;

public class VideoFullscreenActivity extends BaseActivity implements AttachStateHelper.PlayerListener, VideoPlayerView.VideoControlBarListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;

    private AttachStateHelper playerManager;
    private String url;

    /**
     * Saved state takes priority over the launching intent. Both are read under the key that
     * createIntent writes, and url stays null if neither holds it.
     */
    private void restoreUrl(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("key_url");
        } else {
            url = getIntent().getStringExtra("key_url");
        }
    }

    public static Intent createIntent(String url) {
        // The intent is built on the application context, so a caller does not need an Activity to
        // create it.
        Intent intent = new Intent(ViewUtils.getAppContext(), VideoFullscreenActivity.class);
        intent.putExtra("key_url", url);
        return intent;
    }

    @Override
    public void onFullscreenExit() {
        onBackPressed();
    }

    @Override
    public void onFullscreenBack() {
        onBackPressed();
    }

    @Override
    protected String initToolbar() {
        return null;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    public void onControlsShow() {
        mTitleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Release follows super.finish, so any path that reaches this override frees the player.
        // onPause calls super.finish directly and so skips it.
        playerManager.release();
    }

    @Override
    public boolean allowsRotation() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any non-portrait request, such as landscape after rotation, is reset to portrait before
        // the normal back handling runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Swipe-back is turned off and the full-screen window flag is set before super.onCreate
        // and setContentView run.
        disableSwipeBack();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        ButterKnife.bind(this);

        // The URL must be known before attach below, and ButterKnife.bind must come first too,
        // because attach is given mFrameContainer.
        restoreUrl(savedInstanceState);
        playerManager = AttachStateHelper.getInstance();
        playerManager.setPlayerListener(this);
        playerManager.setControlListener(this);
        // The extras on attach's result may be null. A null extra or an empty title leaves the
        // title view as the layout set it.
        VideoExtraParams params = playerManager.attach(mFrameContainer, url, 0).getExtra();
        if (params != null && !TextUtils.isEmpty(params.getTitle())) {
            // Titles longer than 24 characters are cut: a 30-character title shows its first 24
            // characters plus "...", 27 in all, while a 24-character title shows unchanged.
            if (params.getTitle().length() > 24) {
                mTvTitle.setText(params.getTitle().substring(0, 24) + "...");
            } else mTvTitle.setText(params.getTitle());
        }

        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // briefly and they then hide again.
        mFrameContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only the listeners that still point at this activity, so a listener set on the
        // helper by another screen in the meantime is left in place.
        if (playerManager.getPlayerListener() == this) {
            playerManager.setPlayerListener(null);
        }
        if (playerManager.getControlListener() == this) {
            playerManager.setControlListener(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // close without releasing the player
        super.finish();
    }

    @Override
    public void onControlsHide() {
        // INVISIBLE rather than GONE keeps the title bar's space in the layout, so the video does
        // not shift when the controls toggle.
        mTitleContainer.setVisibility(View.INVISIBLE);
    }

}
