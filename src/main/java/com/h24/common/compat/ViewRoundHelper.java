/*
 * Gives a view's existing background pill-shaped ends by wrapping it. Whenever the bounds change,
 * the currently shown GradientDrawable gets a corner radius of half the new height.
 */
package com.h24.common.compat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.drabetro.qjwb.ui.widget.DrawableWrapper;

public final class ViewRoundHelper {

    public static void setRoundBackground(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            view.setBackground(new DrawableWrapper(background) {
                @Override
                protected void onBoundsChange(Rect boundsRect) {
                    super.onBoundsChange(boundsRect);

                    // getCurrent() picks the drawable for the active state, so drawables of other
                    // types keep their corners; a height of 40 gives a radius of 20.
                    Drawable realDrawable = getWrappedDrawable().getCurrent();
                    if (realDrawable instanceof GradientDrawable) {
                        float radius = (boundsRect.height() * 1.f / 2);
                        ((GradientDrawable) realDrawable).setCornerRadius(radius);
                    }
                }
            });
        }
    }
}
