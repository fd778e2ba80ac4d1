/*
 * Connects ZBChangePasswordActivity to its layout by finding the password field, eye icon and
 * submit button by id and storing them in the activity's fields. Clicks on the two buttons are
 * routed to the activity's single onClick through debouncing listeners. The clicked views are also
 * kept here so that unbind can detach their listeners and clear the activity's fields.
 */
package com.h24.me.activity.txz;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ZBChangePasswordActivity_ViewBinding implements Unbinder {
    private ZBChangePasswordActivity target;

    private View verificationCodeSeeBtnView;
    private View loginBtnView;

    @UiThread
    public ZBChangePasswordActivity_ViewBinding(ZBChangePasswordActivity target){
        // Searches from the window's decor view, so this constructor can run only after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZBChangePasswordActivity_ViewBinding(final ZBChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail if an id is missing or has the wrong type, and the message
        // names the field involved.
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn' and method 'onClick'");
        target.verificationCodeSeeBtn = Utils.castView(view, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn'", ImageView.class);
        verificationCodeSeeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZBChangePasswordActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordText = null;
        target.verificationCodeSeeBtn = null;
        target.loginBtn = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        verificationCodeSeeBtnView.setOnClickListener(null);
        verificationCodeSeeBtnView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
