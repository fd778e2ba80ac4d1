/*
 * Looks up the title text, message text and OK button of a TipDialog by id and stores them in the
 * dialog's fields; no click handling is attached here. unbind clears the three fields and may run
 * only once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    @UiThread
    public TipDialog_ViewBinding(TipDialog target) {
        // Searches from the window's decor view, so the dialog's window and content must already
        // be set up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipDialog_ViewBinding(TipDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_title'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_tip_message, "field 'tv_message'", TextView.class);
        target.button_ok = Utils.findRequiredViewAsType(source, R.id.btn_tip_ok, "field 'button_ok'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_message = null;
        target.button_ok = null;
    }
}
