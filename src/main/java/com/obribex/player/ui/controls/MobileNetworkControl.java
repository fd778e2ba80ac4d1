/*
 * Mobile-network warning layer that inflates its ViewStub on first show and carries one of two
 * hint texts, set through setVisibility(int). setFullScreen(true) first asks PlaybackHistory
 * whether the current URL needs a traffic alert; if so, it shows only a centered toast and leaves
 * the layer and the listener untouched. The retry button records consent for the URL when the
 * mobile hint is showing, resumes playback and hides the layer. setPlayerHost mirrors another
 * instance's visibility and text, which PlayerController.syncWith relies on.
 */
package com.obribex.player.ui.controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.obribex.player.PlayerHost;
import com.obribex.player.R;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.utils.PlaybackHistory;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * 移动网络提示控件。
 *
 */
public class MobileNetworkControl extends BaseControl implements View.OnClickListener {

    private ViewStub viewStub;
    private View view;

    public MobileNetworkControl(PlayerController playerController) {
        super(playerController);
    }

    private void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates lazily on the first show. Every show, including mirroring through setPlayerHost,
     * calls setPlayWhenReady(false) on the current player.
     */
    private void show() {
        if (view == null && viewStub != null) {
            view = viewStub.inflate();
            viewStub = null;

            // 实例化子 view
            view.findViewById(R.id.player_click_retry).setOnClickListener(this);

            hintText = view.findViewById(R.id.player_tv_hint);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        ExoPlayer player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    private TextView hintText;

    @Override
    public void setPlayerHost(PlayerHost newControllerHost) {
        // Anything other than a MobileNetworkControl is ignored. Mirroring a visible layer calls
        // show directly, which skips the traffic-alert check and the state listener; the text is
        // copied only when both layers have a text view.
        if (newControllerHost instanceof MobileNetworkControl) {
            MobileNetworkControl control = (MobileNetworkControl) newControllerHost;
            if (newControllerHost.isVisible()) {
                show();

                if (hintText != null && control.hintText != null) {
                    hintText.setText(control.hintText.getText());
                }
            } else {
                hide();
            }
        }
    }

    @Override
    public void setControlView(View controlView) {
        if (controlView instanceof ViewStub) {
            viewStub = (ViewStub) controlView;
            viewStub.setLayoutResource(R.layout.module_player_layout_mobile_network);
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // When the alert is required, the method returns before any visibility change, so no state
        // callback is sent.
        if (fullScreen && PlaybackHistory.getInstance().needsMobileTrafficAlert(
                playerController.getVideoUrl())) {
            final Context context = getContext();
            if (context != null) {
                final Toast toast = Toast.makeText(context, R.string.player_mobile_traffic_alert,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return;
        }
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
    public void setVisibility(int resId) {
        // Only the two hint strings are accepted; other resource ids are ignored, and so is any
        // call made before the layer is inflated.
        if (resId == R.string.player_hint_mobile_network ||
                resId == R.string.player_hint_wifi_network) {
            if (hintText != null) {
                hintText.setText(resId);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.player_click_retry) {
            // Consent is recorded only when the mobile hint is showing; after a switch to Wi-Fi
            // the text differs and the tap only resumes playback.
            if (hintText != null && TextUtils.equals(getContext().getString(R.string.player_hint_mobile_network), hintText.getText())) {
                PlaybackHistory.getInstance().allowMobileTraffic(playerController.getVideoUrl());
            }

            ExoPlayer player = getPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }

            // Hiding last fires the state listener, which lets PlayerController restore the tap
            // listener.
            setFullScreen(false);
        }
    }
}
