/*
 * A drawable that forwards drawing, sizing, state, alpha, tint and opacity to one wrapped
 * drawable. It also registers as that drawable's callback, so the inner drawable's redraw and
 * schedule requests travel up through the wrapper's own callback. Subclasses change placement by
 * overriding onBoundsChange.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one; subclasses change how the wrapped drawable is placed.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {

    protected Drawable drawable;

    /**
     * Registering as the callback ties the inner drawable's invalidations to this wrapper. The
     * forwarding methods below dereference drawable directly, so they expect it to be non-null.
     */
    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) drawable.setCallback(this);
    }

    public Drawable getWrappedDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    /**
     * The base placement gives the wrapped drawable exactly the wrapper's bounds. A subclass
     * overriding this changes placement, and onStateChange reuses that override.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = drawable.setState(state);
        // A state change may pick another current drawable, which must get the same bounds.
        onBoundsChange(getBounds());
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public Drawable mutate() {
        // the wrapped drawable takes the tint below; mutated, it keeps it from others of the same resource
        drawable.mutate();
        // Returns the wrapper itself, not the inner drawable, so the caller keeps working through
        // the wrapper.
        return this;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    /**
     * Any redraw the inner drawable asks for, such as an animation frame, becomes a redraw of the
     * wrapper, which its own host view sees.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Animation frames the inner drawable schedules are handed to the wrapper's callback, with
        // the same Runnable and time.
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
