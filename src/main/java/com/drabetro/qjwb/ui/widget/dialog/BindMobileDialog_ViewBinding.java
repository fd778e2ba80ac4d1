/*
 * Looks up seven views of BindMobileDialog and stores them in the dialog's fields: the mobile and
 * code inputs, the send-code text, the cancel and OK buttons and the two row layouts. unbind nulls
 * the same fields. No click listeners are attached here.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class BindMobileDialog_ViewBinding implements Unbinder {
    private BindMobileDialog target;

    @UiThread
    public BindMobileDialog_ViewBinding(BindMobileDialog bindMobileDialog) {
        // Searches the dialog window's decor view, so the dialog's content has to be set before
        // this runs.
        this(bindMobileDialog, bindMobileDialog.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileDialog_ViewBinding(BindMobileDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the message.
        target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_dialog_bind_mobile, "field 'input_mobile'", EditText.class);
        target.btn_sendCode = Utils.findRequiredViewAsType(source, R.id.btn_dialog_bind_sendcode, "field 'btn_sendCode'", TextView.class);
        target.input_code = Utils.findRequiredViewAsType(source, R.id.input_dialog_bind_code, "field 'input_code'", EditText.class);
        target.button_cancel = Utils.findRequiredViewAsType(source, R.id.Button_Cancel, "field 'button_cancel'", Button.class);
        target.button_ok = Utils.findRequiredViewAsType(source, R.id.Button_OK, "field 'button_ok'", Button.class);
        target.area_mobile = Utils.findRequiredViewAsType(source, R.id.area_mobile, "field 'area_mobile'", LinearLayout.class);
        target.area_code = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'area_code'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindMobileDialog target = this.target;
        // Throws on a second unbind, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_mobile = null;
        target.btn_sendCode = null;
        target.input_code = null;
        target.button_cancel = null;
        target.button_ok = null;
        target.area_mobile = null;
        target.area_code = null;
    }
}
