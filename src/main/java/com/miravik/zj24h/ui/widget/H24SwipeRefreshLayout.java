/*
 * SwipeRefreshLayout that takes its spinner background and spinner colour from app colour
 * resources. It applies them in the constructor and again whenever redrawForUiMode is called on a
 * UI mode change.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.obribex.uimode.c.UiModeRedrawable;
import com.miravik.zj24h.R;

public class H24SwipeRefreshLayout extends SwipeRefreshLayout implements UiModeRedrawable {
    public H24SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public H24SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColors();
    }

    private void applyColors() {
        // Colours are resolved from resources at construction and again in redrawForUiMode, so
        // both paths must stay identical.
        setProgressBackgroundColorSchemeResource(R.color.bgc_swipe_refresh);
        // The spinner colour is resolved to an int against the current context on each call, while
        // the background is passed as a resource id.
        setColorSchemeColors(ContextCompat.getColor(getContext(),
                R.color.color_fdc247));
    }

    @Override
    public void redrawForUiMode() {
        // Re-running applyColors picks up the colour resources again after a UI mode change.
        applyColors();
    }
}
