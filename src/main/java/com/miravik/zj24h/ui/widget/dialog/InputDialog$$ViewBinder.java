/*
 * Looks up the four views an InputDialog needs in the given source and stores them in the dialog's
 * fields. It returns an Unbinder that later clears those fields. bind only constructs the binding,
 * and every lookup runs in that constructor, so all fields are filled by the time bind returns.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class InputDialog$$ViewBinder<T extends InputDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        return new InputDialogBinding<>(target, finder, source);
    }

    protected static class InputDialogBinding<T extends InputDialog> implements Unbinder {
        protected T target;

        /**
         * Each findRequiredViewAsType call fails when its id is missing from the source or the
         * view has another type. The quoted description names the field in that failure.
         */
        protected InputDialogBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_title'",
                    TextView.class);
            target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'et_mobile'",
                    EditText.class);
            target.button_close = finder.findRequiredViewAsType(source, R.id.btn_dialog_close,
                    "field 'button_close'", ImageView.class);
            target.button_ok = finder.findRequiredViewAsType(source, R.id.btn_input_ok, "field 'button_ok'",
                    Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws here, because the first call set target to null at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Only the dialog's own fields are cleared. The views themselves and their listeners
            // stay as they are.
            target.tv_title = null;
            target.et_mobile = null;
            target.button_close = null;
            target.button_ok = null;

            this.target = null;
        }
    }
}
