/*
 * Overlay for playback on a mobile network. setFullScreen(true) inflates its ViewStub on first
 * use, pauses the player and fills a hint with the expected data size and duration from the
 * attached MediaOptions. If PlaybackHistory reports needsMobileTrafficAlert for the media key, it
 * shows a toast instead. The retry button records permission for that key, resumes playback and
 * hides the overlay. setPlayerHost mirrors visibility and hint text from another
 * MobileNetworkLayer, while setVisibility is ignored.
 */
package com.drabetro.qjwb.player.layer;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.obribex.player.PlayerHost;
import com.obribex.player.ViewExtra;
import com.obribex.player.utils.PlaybackHistory;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.controls.BaseControl;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.google.android.exoplayer2.Player;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 移动网络情况下视图。
 *
 */
public class MobileNetworkLayer extends BaseControl implements View.OnClickListener {

    /**
     * 延迟加载的布局。
     */
    private ViewStub stub;
    /**
     * Inflated root; null until the first show().
     */
    private View view;
    /**
     * Hint text view inside the inflated layout.
     */
    private TextView hintView;
    /**
     * HTML template in which %1$s takes the size text from formatMegabytes and %2$s takes the
     * duration text. Html.fromHtml turns the font tags into colored spans.
     */
    String hintTemplate = "<font color='#ffffff'>正在使用</font><font color='#fbb638'>移动网络</font>" +
            "<font color='#ffffff'>，预计消耗流量约%1$sMB</font><br/>" +
            "<font color='#a0a4a9'>视频时长: %2$s</font>";

    public MobileNetworkLayer(PlayerController playerController) {
        super(playerController);
    }
    /**
     * Divides bytes by 1024 * 1024 and formats the result in the default locale with at most two
     * fraction digits, rounded half up. For example, 3,670,016 bytes gives 3.5 and 0 gives 0.
     */
    public static String formatMegabytes(int byteCount) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        float ff = (float)byteCount / (1024 * 1024);
        return nf.format(ff);
    }
    @Override
    public void setControlView(View controlView) {
        // Only a ViewStub is kept; any other view leaves the layer unable to inflate.
        if ( controlView instanceof ViewStub ) {
            stub = (ViewStub) controlView;
            stub.setLayoutResource(R.layout.module_player_layout_mobile_network);
        }
    }

    /**
     * 隐藏的视图。
     */
    private void hide() {
        if ( view != null ) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 展示视图。
     */
    private void show() {
        // Inflates once and clears stub, because a ViewStub inflates only once. The retry listener
        // and hint view are bound on that pass.
        if ( view == null && stub != null ) {
            view = stub.inflate();
            stub = null;

            View retry = view.findViewById(R.id.player_click_retry);
            retry.setOnClickListener(this);

            hintView = view.findViewById(R.id.player_tv_hint);
        }
        if ( view != null ) {
            view.setVisibility(View.VISIBLE);
            if (hintView != null) {
                Object extra = ViewExtra.getExtra(getPlayerView());
                // The hint is rewritten only when the extra is MediaOptions: getMaxSize is shown
                // as megabytes and getMinSize is formatted as the duration. Otherwise the earlier
                // text stays.
                if (extra instanceof MediaOptions) {
                    MediaOptions mediaOptions = (MediaOptions) extra;

                    hintView.setText(Html.fromHtml(String.format(hintTemplate,
                            formatMegabytes(mediaOptions == null ? 0 : mediaOptions.getMaxSize()),
                            TimeFormatUtils.formatDuration(mediaOptions == null ? 0 : mediaOptions.getMinSize()))));
                }
            }

        }

        // Playback is paused on every show, even when no view could be inflated.
        Player player = getPlayer();
        if ( player != null ) {// 停止播放
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 同步状态。
     *
     * @param host 其他控制器。
     */
    @Override
    public void setPlayerHost(PlayerHost host) {
        // Other host types are ignored. Copying the text after show() makes both instances display
        // the same hint, and show() also pauses this layer's player.
        if (host instanceof MobileNetworkLayer) {
            MobileNetworkLayer hint = (MobileNetworkLayer) host;
            if (host.isVisible()) {
                show();
                if (hintView != null && hint.hintView != null)
                    hintView.setText(hint.hintView.getText());
            } else {
                hide();
            }
        }
    }

    @Override
    public boolean isVisible() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setFullScreen(boolean en) {
        // When needsMobileTrafficAlert is true for this media key, a show request only produces a
        // resource toast. The layer is not shown and no listener is notified.
        if ( en && PlaybackHistory.getInstance().needsMobileTrafficAlert(ViewExtra.getExtraKey(getPlayerView()))) {
            Context context = getContext();
            if ( context != null ) {
                ToastUtils.showResourceToast(context, R.string.player_mobile_traffic_alert);
            }
            return;
        }

        // The listener hears only when the requested state differs from the visibility before the
        // call.
        boolean oldEn = isVisible();

        if ( en ) {
            show();
        } else {
            hide();
        }

        // 通知状态变更。
        if ( oldEn != en ) {
            PlayerHost.StateListener listener = this.listener;
            if ( listener != null ) {
                listener.onPlayerStateChange(this, en);
            }
        }
    }

    /**
     * Left empty so outside visibility changes cannot show or hide this overlay. Only
     * setFullScreen and setPlayerHost change it.
     */
    @Override
    public void setVisibility(int visibility) {
        // do nothing.
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if ( id == R.id.player_click_retry ) {
            // Permission is stored under the player view's extra key before playback resumes. The
            // overlay is then hidden through setFullScreen, which also notifies the listener.
            PlaybackHistory.getInstance().allowMobileTraffic(ViewExtra.getExtraKey(getPlayerView()));
            Player player = getPlayer();
            if ( player != null ) { // 正常播放
                player.setPlayWhenReady(true);
            }
            setFullScreen(false);
        }
    }

}
