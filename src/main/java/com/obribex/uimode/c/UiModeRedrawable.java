package com.obribex.uimode.c;

/**
 * Implemented by views of the older screens that redraw their own colours when the ui mode
 * changes.
 */
public interface UiModeRedrawable {
    void redrawForUiMode();
}
