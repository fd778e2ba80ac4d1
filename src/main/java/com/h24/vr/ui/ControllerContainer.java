package com.h24.vr.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the VR player's controller layout (vr_layout_controller): holds the bottom progress bar
 * under the controller layers.
 */
public class ControllerContainer extends FrameLayout {

    public ControllerContainer(Context context) {
        super(context);
    }

    public ControllerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
