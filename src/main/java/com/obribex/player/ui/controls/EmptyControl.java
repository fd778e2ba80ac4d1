/*
 * A BaseControl with no view: setControlView and setFullScreen ignore their arguments and
 * isVisible always returns false, so callers can treat it like any other control.
 */
package com.obribex.player.ui.controls;

import android.view.View;

import com.obribex.player.ui.PlayerController;

public class EmptyControl extends BaseControl {

    public EmptyControl(PlayerController controller) {
        super(controller);
    }

    @Override
    public void setControlView(View contrView) {
        //do nothing
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // do nothing
    }

    @Override
    public boolean isVisible() {
        return false;
    }

}
