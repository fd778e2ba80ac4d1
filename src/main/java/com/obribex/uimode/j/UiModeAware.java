package com.obribex.uimode.j;

/**
 * Implemented by views that redraw their own colours when the ui mode changes.
 */
public interface UiModeAware {
    void onUiModeChanged();
}
