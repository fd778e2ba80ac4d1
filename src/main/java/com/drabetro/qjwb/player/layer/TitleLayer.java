/*
 * Title bar overlay with a back button. setFullScreen(true) inflates its ViewStub on first use and
 * shows it only while the player view reports isShowing, taking the title from the MediaOptions
 * identifier. The back button calls onBackPressed on the activity found from the control view's
 * context. An attach-state listener registered in the constructor hides the bar whenever the
 * player view leaves its window.
 */
package com.drabetro.qjwb.player.layer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obribex.player.ViewExtra;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.obribex.player.ui.controls.BaseControl;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.common.compat.ActivityUtils;

/**
 * 标题栏。
 *
 */
public class TitleLayer extends BaseControl implements View.OnClickListener, View.OnAttachStateChangeListener {

    /**
     * 延迟加载的布局。
     */
    private ViewStub stub;
    /**
     * Inflated root; null until the first show request.
     */
    private View view;

    /**
     * Title text inside the inflated layout. It keeps its last text when a later identifier is
     * empty.
     */
    private TextView titleView;

    /**
     * Titles longer than this are shortened by HighlightUtils.truncate.
     */
    public static final int maxTitleLength = 24;

    public TitleLayer(PlayerController playerController) {
        super(playerController);

        // Registered only here, so hiding on detach works only when a player view exists at
        // construction time.
        FrameLayout playerView = getPlayerView();
        if (playerView != null) {
            playerView.addOnAttachStateChangeListener(this);
        }
    }

    /**
     * 增加标题。
     *
     * @param controlView base view.
     */
    @Override
    public void setControlView(View controlView) {
        // Only a ViewStub is kept; otherwise the bar can never inflate.
        if (controlView instanceof ViewStub) {
            stub = (ViewStub) controlView;
            stub.setLayoutResource(R.layout.module_player_layout_title);
        }
    }

    /**
     * 隐藏的视图。
     */
    private void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * 设置全屏状态。
     *
     * @param en true 显示，false 隐藏。
     */
    @Override
    public void setFullScreen(boolean en) {
        if (en) {
            // Inflates once and clears stub, since a ViewStub can be inflated only a single time.
            // The back listener is bound on that pass.
            if (view == null && stub != null) {
                view = stub.inflate();
                stub = null;

                titleView = view.findViewById(R.id.tv_title);
                View back = view.findViewById(R.id.iv_back);
                back.setOnClickListener(this);
            }

            PlayerView playerView = getPlayerView();
            // When the player view is not showing, the bar keeps its current visibility, so the
            // request has no visible effect.
            if (view != null && playerView != null && playerView.isShowing()) {
                view.setVisibility(View.VISIBLE);
                if (titleView != null) {
                    Object extra = ViewExtra.getExtra(getPlayerView());
                    if (extra instanceof MediaOptions) {
                        MediaOptions options = (MediaOptions) extra;
                        String identifier = options.getIdentifier();
                        // An empty identifier leaves the previous title in place rather than
                        // clearing it.
                        if(!TextUtils.isEmpty(identifier)){
                            //截取固定长度
                            titleView.setText(HighlightUtils.truncate(identifier, maxTitleLength));
                        }

                    }
                }
            }
        } else {
            hide();
        }
    }

    @Override
    public boolean isVisible() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Back goes through the activity's onBackPressed. Nothing happens when no control view or
        // activity is found.
        if (id == R.id.iv_back) {
            View controlView = getControlView();
            if (controlView != null) {
                Context context = controlView.getContext();
                Activity activity = ActivityUtils.getActivity(context);
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * Hides the bar on detach. Attach does nothing, so the bar stays hidden until
     * setFullScreen(true) shows it again.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        hide();
    }
}
