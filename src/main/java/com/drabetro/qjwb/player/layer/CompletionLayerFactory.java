/*
 * Controller factory that builds a new CompletionLayer for each PlayerController passed to create.
 */
package com.drabetro.qjwb.player.layer;

import com.obribex.player.PlayerHost;
import com.obribex.player.ui.PlayerController;

/**
 * 播放完成事件窗体
 *
 */
public class CompletionLayerFactory implements PlayerHost.ControllerFactory {

    @Override
    public PlayerHost create(PlayerController playerController) {
        return new CompletionLayer(playerController);
    }

}
