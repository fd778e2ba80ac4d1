/*
 * Controller factory that builds a new MobileNetworkLayer for each PlayerController passed to
 * create.
 */
package com.drabetro.qjwb.player.layer;

import com.obribex.player.PlayerHost;
import com.obribex.player.ui.PlayerController;

/**
 * 移动网络情况下视图。
 *
 */
public class MobileNetworkLayerFactory implements PlayerHost.ControllerFactory {

    @Override
    public PlayerHost create(PlayerController playerController) {
        return new MobileNetworkLayer(playerController);
    }

}
