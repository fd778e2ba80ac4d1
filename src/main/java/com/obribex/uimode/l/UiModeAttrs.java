package com.obribex.uimode.l;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.uimode.UiModeRegistry;

/**
 * Sets a view attribute from a resource and records it for the ui mode.
 */
public final class UiModeAttrs {
    private UiModeAttrs() {
    }

    /**
     * @param attr "src", "background" or "textColor"
     */
    public static void setResource(View view, String attr, int resId) {
        if (view == null || resId == 0) {
            return;
        }
        UiModeRegistry.record(view, attr, resId);
        UiModeRegistry.apply(view, attr, resId);
    }
}
