/*
 * Wires ZBChangePasswordActivity's password field, visibility icon and submit button to their
 * layout views, and routes clicks on the icon and the button to the activity's onClick through
 * debouncing listeners. bind builds a Bindings object that does all lookups in its constructor.
 * unbind must then run once to null the target's fields and detach both listeners; a second call
 * throws.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ZBChangePasswordActivity$$ViewBinder<T extends ZBChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new Bindings<>(target, finder, source);
  }

  protected static class Bindings<T extends ZBChangePasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still detach the icon's click listener after the target's field has been
     * nulled.
     */
    private View seeBtnView;

    private View loginBtnView;

    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.passwordText = finder.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
      // findRequiredView throws if source lacks this id, so the layout must contain all three
      // views for binding to succeed.
      view = finder.findRequiredView(source, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn' and method 'onClick'");
      target.verificationCodeSeeBtn = finder.castView(view, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn'");
      seeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
      target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
      loginBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already released, so a repeated unbind fails loudly instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.passwordText = null;
      target.verificationCodeSeeBtn = null;
      target.loginBtn = null;

      seeBtnView.setOnClickListener(null);
      seeBtnView = null;
      loginBtnView.setOnClickListener(null);
      loginBtnView = null;

      this.target = null;
    }
  }
}
