/*
 * Finds the title, nickname field and two buttons of a NicknameDialog and assigns them to its
 * fields. It returns an Unbinder that nulls them again. All lookups run in the binding
 * constructor, so a missing or mistyped view fails during bind.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NicknameDialog$$ViewBinder<T extends NicknameDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new NicknameDialogBinding<>(target, finder, source);
    }

    protected static class NicknameDialogBinding<T extends NicknameDialog> implements Unbinder {
        protected T target;

        protected NicknameDialogBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_title'",
                    TextView.class);
            target.input_nickname = finder.findRequiredViewAsType(source, R.id.input_dialog_nickname,
                    "field 'input_nickname'", EditText.class);
            // Here button_close must be a Button, found under the nickname cancel id.
            target.button_close = finder.findRequiredViewAsType(source, R.id.btn_dialog_nickname_cancel,
                    "field 'button_close'", Button.class);
            target.button_ok = finder.findRequiredViewAsType(source, R.id.btn_dialog_nickname_ok,
                    "field 'button_ok'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target marks whether the binding is still active; after the first unbind it is null,
            // and a repeat throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the four dialog fields.
            target.tv_title = null;
            target.input_nickname = null;
            target.button_close = null;
            target.button_ok = null;

            this.target = null;
        }
    }
}
