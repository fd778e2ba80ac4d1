/*
 * Binds the three views of FullScreenDialog from a view source and clears them again. bind passes
 * the work to ViewBindingImpl. Its constructor looks up each view by id, casts it and stores it in
 * the dialog, and its unbind sets the same fields to null. unbind must follow a bind and may run
 * only once per binding.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FullScreenDialog$$ViewBinder<T extends FullScreenDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FullScreenDialog$$ViewBinder.ViewBindingImpl<>(target, finder, source);
    }

    protected static class ViewBindingImpl<T extends FullScreenDialog> implements Unbinder {
        protected T target;

        protected ViewBindingImpl(final T target, Finder finder, Object source) {
            this.target = target;

            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_dialog_fullscreen_title, "field 'tv_title'", TextView.class);
            target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_dialog_fullscreen_message, "field 'tv_message'", TextView.class);
            target.button_close = finder.findRequiredViewAsType(source, R.id.btn_dialog_fullscreen_close, "field 'button_close'", ImageView.class);
        }

        @Override
        public void unbind() {
            // A second unbind finds target already null and throws, so each binding is released
            // exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tv_title = null;
            target.tv_message = null;
            target.button_close = null;
            this.target = null;
        }
    }
}
