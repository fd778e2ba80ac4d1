/*
 * Binds AvatarPreviewActivity's PhotoView and loading ProgressBar from the given source, finding
 * each by id through the Finder. unbind() later nulls them out. bind() only creates the nested
 * Unbinder, and that Unbinder does the lookups in its constructor and keeps the target so unbind()
 * can reset the fields afterwards.
 */
package com.miravik.zj24h.ui.activity;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.photoview.PhotoView;

public class AvatarPreviewActivity$$ViewBinder<T extends AvatarPreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new AvatarPreviewActivityUnbinder<>(target, finder, source);
    }

    protected static class AvatarPreviewActivityUnbinder<T extends AvatarPreviewActivity> implements Unbinder {
        protected T target;

        /**
         * Each field is looked up with findRequiredViewAsType, so a layout that lacks the image or
         * loading id fails during binding and not later on use.
         */
        protected AvatarPreviewActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.photoView = finder.findRequiredViewAsType(source, R.id.image, "field 'photoView'", PhotoView.class);
            target.progressbar = finder.findRequiredViewAsType(source, R.id.loading, "field 'progressbar'", ProgressBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because this.target is nulled after clearing, calling unbind() a second time reaches
            // this throw.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.photoView = null;
            target.progressbar = null;

            this.target = null;
        }
    }
}
