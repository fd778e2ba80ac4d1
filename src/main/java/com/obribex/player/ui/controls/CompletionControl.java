/*
 * Completion layer shown when playback ends. Its view comes from a ViewStub that is inflated on
 * the first show and afterwards only toggled between visible and gone. The retry button replays
 * the video when a network is available and reports this through the PlayerEventListener
 * registered in PlayerManager; otherwise it shows a toast. setFullScreen fires the state listener
 * only when the requested state differs from the current visibility.
 */
package com.obribex.player.ui.controls;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.obribex.player.PlayerEventListener;
import com.obribex.player.PlayerManager;
import com.obribex.player.R;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.obribex.player.utils.PlayerUtils;

/**
 * 播放完成提示控件。
 *
 */
public class CompletionControl extends BaseControl {

    private ViewStub viewStub;
    private View view;

    public CompletionControl(PlayerController playerController) {
        super(playerController);
    }

    private void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void show() {
        if (view == null && viewStub != null) {
            view = viewStub.inflate();
            // A ViewStub can be inflated only once, so it is dropped and later shows reuse the
            // inflated view.
            viewStub = null;

            hintText = view.findViewById(R.id.player_tv_hint);
            view.findViewById(R.id.player_click_retry).setOnClickListener(retryListener);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private TextView hintText;

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.player_click_retry) {
                // 网络可用
                if (PlayerUtils.isNetworkAvailable(v.getContext()) && playerController != null) {
                    setFullScreen(false);
                    // The hint text is changed before the replay, so this text is what the layer
                    // shows if it appears again.
                    hintText.setText("播放失败");

                    PlayerView playerView = playerController.getPlayerView();
                    if (playerView != null) {
                        playerView.replay();

                        // The callback is looked up by the player view's parent, as returned by
                        // getControlView.
                        PlayerEventListener listener = PlayerManager.getCallback(getControlView());
                        if (listener != null) {
                            listener.onPlayerComplete(playerView);
                        }
                    }
                } else {
                    Toast.makeText(v.getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void setControlView(View controlView) {
        if (controlView instanceof ViewStub) {
            viewStub = (ViewStub) controlView;
            viewStub.setLayoutResource(R.layout.module_player_layout_completion);
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        final boolean oldVisible = isVisible();
        if (fullScreen) {
            show();
        } else {
            hide();
        }
        if (oldVisible != fullScreen && listener != null) {
            listener.onPlayerStateChange(this, fullScreen);
        }
    }

    @Override
    public boolean isVisible() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

}
