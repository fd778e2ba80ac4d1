/*
 * Binds the title view of a PushNoticeDialog and routes clicks on its left and right buttons to
 * onBtnClick. The two button views are kept inside the binding, not on the dialog. That way unbind
 * can detach their listeners along with clearing the title field.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class PushNoticeDialog$$ViewBinder<T extends PushNoticeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        return new PushNoticeDialogBinding<>(target, finder, source);
    }

    protected static class PushNoticeDialogBinding<T extends PushNoticeDialog> implements Unbinder {
        protected T target;
        /**
         * Held only so unbind can remove the button listeners.
         */
        private View leftButtonView;
        private View rightButtonView;

        protected PushNoticeDialogBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The title must be a TextView, or findRequiredViewAsType fails during bind.
            target.dialogTitle = finder.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'",
                    TextView.class);
            // Both buttons call the same onBtnClick, which tells them apart by view id.
            view = finder.findRequiredView(source, R.id.dialog_left_btn, "method 'onBtnClick'");
            leftButtonView = view;
            // The debouncing listener drops repeat clicks until the main thread re-enables it, so
            // one tap gives one call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBtnClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.dialog_right_btn, "method 'onBtnClick'");
            rightButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBtnClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Throws on a second unbind, since target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.dialogTitle = null;
            // Listeners are removed before the references are dropped so the views no longer point
            // at the dialog.
            leftButtonView.setOnClickListener(null);
            leftButtonView = null;
            rightButtonView.setOnClickListener(null);
            rightButtonView = null;

            this.target = null;
        }
    }
}
