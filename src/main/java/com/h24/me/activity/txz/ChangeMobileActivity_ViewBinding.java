/*
 * Connects a ChangeMobileActivity to its views: two input fields, a button that requests a code
 * and a confirm button. Both buttons send debounced clicks to one onViewClicked, which gets the
 * clicked view. unbind clears all four fields and both listeners, and a repeat call throws.
 */
package com.h24.me.activity.txz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;

    private View viewGetCode;
    private View viewConfirm;

    @UiThread
    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
        // Binding against the decor view means the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        // The two inputs only need field binding and no listener, so they are looked up and cast
        // in one call.
        target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'mInputMobile'", EditText.class);
        target.mInputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'mInputCode'", EditText.class);
        // The code button is found as a view first, so the same reference can get the listener and
        // be kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onViewClicked'");
        target.btnGetValidationCode = Utils.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button goes to the same handler as the code button; the view passed in is
        // what separates them.
        view = Utils.findRequiredView(source, R.id.reg_btn, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.reg_btn, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMobileActivity target = this.target;
        // Clearing target on the first call makes a second unbind fail here instead of clearing
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mInputMobile = null;
        target.mInputCode = null;
        target.btnGetValidationCode = null;
        target.mBtnConfirm = null;

        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
