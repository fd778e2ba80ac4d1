/*
 * Mute button whose state is one static flag shared by every instance; updateIcon pushes that flag
 * to this control's player as volume 0 or 1 and to the button's icon. A tap flips the flag,
 * applies it and reports to the callback PlayerManager holds for the control view, while setMuted
 * applies a given flag without reporting. Because the flag is static, other instances pick up a
 * change only when their own updateIcon runs.
 */
package com.obribex.player.ui.controls;

import android.view.View;
import android.widget.ImageView;

import com.obribex.player.PlayerEventListener;
import com.obribex.player.PlayerManager;
import com.obribex.player.R;
import com.obribex.player.ui.PlayerController;

/**
 * 静音控制按钮。
 */
public class MuteControl extends BaseControl implements View.OnClickListener {

    /**
     * 所有播放器是否处于静音状态 (是否静音都需要走到这个 @link MuteControl#updateIcon() 处处理)
     */
    protected static boolean muted;

    ImageView muteButton;

    public MuteControl(PlayerController controller) {
        super(controller);
    }

    @Override
    public void setControlView(View view) {
        // Views other than ImageView are ignored, leaving muteButton null so the later null checks
        // skip the button.
        if (view instanceof ImageView) {
            muteButton = (ImageView) view;
            muteButton.setOnClickListener(this);
            updateIcon();
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        if (muteButton != null) {
            // INVISIBLE rather than GONE keeps the button's layout space while it is hidden.
            muteButton.setVisibility(fullScreen ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean isVisible() {
        return muteButton != null && muteButton.getVisibility() == View.VISIBLE;
    }

    /**
     * 更新静音按钮。
     */
    public void updateIcon() {
        if (getPlayer() != null) {
            // 设置音量：静音为 0，否则为 1
            getPlayer().setVolume(muted ? 0.0F : 1.0F);
        }

        if (muteButton != null) {
            muteButton.setImageResource(muted ?
                    R.mipmap.module_player_controls_ic_mute
                    : R.mipmap.module_player_controls_ic_volume);
        }
    }

    /**
     * Sets the shared flag and applies it here, as a tap on the button does, without the callback.
     */
    public void setMuted(boolean muted) {
        MuteControl.muted = muted;
        updateIcon();
    }

    @Override
    public void onClick(View v) {
        if (v == muteButton) {
            // Without a player a tap changes nothing, so the flag is never flipped with no volume
            // to apply it to.
            if (getPlayer() != null) {
                muted = !muted;
                updateIcon();

                PlayerEventListener callback = PlayerManager.getCallback(getControlView());
                if (callback != null) {
                    callback.onFullScreenChanged(muted, getPlayerView());
                }

            }
        }
    }

}
