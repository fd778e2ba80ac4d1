/*
 * Connects ZBLoginActivity to its layout by finding its views by id. Five views are stored in the
 * activity's fields, and ten get debouncing click listeners that all forward to the activity's one
 * onClick, which must tell them apart by view id. Six of the clickable views are held only in this
 * class and not in the activity: forgot password, code login, the Weibo, WeChat and QQ buttons,
 * and abnormal-account feedback. unbind undoes all of this by clearing the activity's fields,
 * detaching every listener and dropping the held views, and it may run only once.
 */
package com.h24.me.activity.txz;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.button.StateButton;

public class ZBLoginActivity_ViewBinding implements Unbinder {
    private ZBLoginActivity target;

    private View accountTextView;
    private View verificationCodeSeeBtnView;
    private View loginCloseView;
    private View loginBtnView;
    private View forgetPasswordBtnView;
    private View loginByVerificationBtnView;
    private View weiboLoginView;
    private View wechatLoginView;
    private View qqLoginView;
    private View abnormalFeedbackView;

    @UiThread
    public ZBLoginActivity_ViewBinding(ZBLoginActivity target){
        // Searches from the window's decor view, so this constructor can run only after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZBLoginActivity_ViewBinding(final ZBLoginActivity target, View source) {
        this.target = target;

        View view;
        // The account field is both stored and clickable, so taps on the input itself also reach
        // the activity's onClick.
        view = Utils.findRequiredView(source, R.id.account_text, "field 'accountText' and method 'onClick'");
        target.accountText = Utils.castView(view, R.id.account_text, "field 'accountText'", DeleteEditText.class);
        accountTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password field only has its reference set and gets no click listener.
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
        view = Utils.findRequiredView(source, R.id.btn_login_close, "field 'loginClose' and method 'onClick'");
        target.loginClose = Utils.castView(view, R.id.btn_login_close, "field 'loginClose'", ImageView.class);
        loginCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This field is named login_btn and is typed as a StateButton, unlike the plain Button
        // used by the password-change screen.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", StateButton.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are looked up only to attach listeners; each is kept in a field of
        // this class only so that unbind can detach it later.
        view = Utils.findRequiredView(source, R.id.forget_password_btn, "method 'onClick'");
        forgetPasswordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_by_verification_btn, "method 'onClick'");
        loginByVerificationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_weibo, "method 'onClick'");
        weiboLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_wechat, "method 'onClick'");
        wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_account_abnormal_feedback, "method 'onClick'");
        abnormalFeedbackView = view;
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
        ZBLoginActivity target = this.target;
        // A repeat call fails, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five views that the constructor assigned into the activity are cleared there.
        target.accountText = null;
        target.passwordText = null;
        target.verificationCodeSeeBtn = null;
        target.loginClose = null;
        target.login_btn = null;

        // Each held view has its listener removed before its reference is dropped; a view left out
        // of this list would keep a listener pointing at the activity.
        accountTextView.setOnClickListener(null);
        accountTextView = null;
        verificationCodeSeeBtnView.setOnClickListener(null);
        verificationCodeSeeBtnView = null;
        loginCloseView.setOnClickListener(null);
        loginCloseView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        forgetPasswordBtnView.setOnClickListener(null);
        forgetPasswordBtnView = null;
        loginByVerificationBtnView.setOnClickListener(null);
        loginByVerificationBtnView = null;
        weiboLoginView.setOnClickListener(null);
        weiboLoginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        abnormalFeedbackView.setOnClickListener(null);
        abnormalFeedbackView = null;
    }
}
