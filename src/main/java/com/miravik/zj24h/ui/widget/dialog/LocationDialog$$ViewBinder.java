/*
 * Connects the allow and refuse views of a LocationDialog to its onAllow and onRefuse methods
 * through debouncing click listeners. The binding keeps both views so that unbind can detach those
 * listeners again. It stores no view fields on the dialog itself.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class LocationDialog$$ViewBinder<T extends LocationDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new LocationDialogBinding<>(target, finder, source);
    }

    protected static class LocationDialogBinding<T extends LocationDialog> implements Unbinder {
        protected T target;
        /**
         * Held only so unbind can remove the click listeners it installed.
         */
        private View allowView;
        private View refuseView;

        protected LocationDialogBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.location_request_allow, "method 'onAllow'");
            allowView = view;
            // DebouncingOnClickListener drops further clicks until it re-enables itself on the
            // main thread. A fast double tap therefore calls onAllow once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onAllow();
                }
            });
            view = finder.findRequiredView(source, R.id.location_request_refuse, "method 'onRefuse'");
            refuseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onRefuse();
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind throws because target is set to null below. Setting the listeners to
            // null releases the anonymous listeners that reference the dialog.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            allowView.setOnClickListener(null);
            allowView = null;
            refuseView.setOnClickListener(null);
            refuseView = null;

            this.target = null;
        }
    }
}
