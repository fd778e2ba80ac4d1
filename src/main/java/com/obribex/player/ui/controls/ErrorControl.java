/*
 * Error layer shown after a playback error. Like the completion layer, it inflates its ViewStub on
 * first show and afterwards toggles the inflated view between visible and gone. The retry button
 * hides the layer and replays when a network is available; otherwise it shows a toast.
 * setFullScreen notifies the state listener only on a change from the current visibility, so
 * hiding an already hidden layer sends nothing.
 */
package com.obribex.player.ui.controls;

import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.obribex.player.R;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.obribex.player.utils.PlayerUtils;

/**
 * 异常提示控件。
 *
 */
public class ErrorControl extends BaseControl {

    private ViewStub viewStub;
    private View view;

    public ErrorControl(PlayerController playerController) {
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
            viewStub = null;
            view.findViewById(R.id.player_click_retry).setOnClickListener(retryListener);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.player_click_retry) {
                // 网络可用
                if (PlayerUtils.isNetworkAvailable(v.getContext()) && playerController != null) {
                    // Hiding first fires the state listener, which lets PlayerController restore
                    // the tap listener before the replay starts.
                    setFullScreen(false);

                    PlayerView playerView = playerController.getPlayerView();
                    if (playerView != null) {
                        playerView.replay();
                    }
                } else {
                    Toast.makeText(v.getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void setControlView(View controlView) {
        // Any view other than a ViewStub is ignored, which leaves the layer with nothing to show.
        if (controlView instanceof ViewStub) {
            viewStub = (ViewStub) controlView;
            viewStub.setLayoutResource(R.layout.module_player_layout_error);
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
