/*
 * Declares a hook that takes a PlayerView and returns a boolean; PlayerManager.setRequest stores
 * one on a view.
 */
package com.obribex.player;

import com.obribex.player.ui.PlayerView;

public interface PlayInterceptor {
    boolean intercept(PlayerView playerView);
}
