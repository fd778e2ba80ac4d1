/*
 * Controller factory that builds a new TitleLayer for each PlayerController.
 */
package com.drabetro.qjwb.player.layer;

import com.obribex.player.PlayerHost;
import com.obribex.player.ui.PlayerController;

/**
 * 标题栏。
 *
 */
public class TitleLayerFactory implements PlayerHost.ControllerFactory {

    @Override
    public PlayerHost create(PlayerController playerController) {
        return new TitleLayer(playerController);
    }

}
