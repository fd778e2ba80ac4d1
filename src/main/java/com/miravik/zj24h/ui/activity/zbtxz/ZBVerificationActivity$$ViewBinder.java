/*
 * Binds the activity's view fields and click handlers by resource ID, and later clears them again.
 * bind hands back an unbinder whose constructor looks up each required view in the source and
 * stores it on the target. It also wires three clickable views so their debounced clicks all go to
 * target.onClick. The unbinder keeps its own references to those three views, so unbind can remove
 * their listeners after nulling the target's fields. unbind works once; a second call throws.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;

/**
 * Holds no state, so each bind call builds a fresh unbinder for the given target.
 */
public class ZBVerificationActivity$$ViewBinder<T extends ZBVerificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ZBVerificationUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind; a null target marks
   * the bindings as cleared.
   */
  protected static class ZBVerificationUnbinder<T extends ZBVerificationActivity> implements Unbinder {
    protected T target;

    private View seeButtonView;

    private View getCodeButtonView;

    private View regButtonView;

    /**
     * Butter Knife's required lookups throw if a view is absent, using the description string in
     * the error, so binding fails at once rather than leaving a null field.
     */
    protected ZBVerificationUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.inputMobile = finder.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
      target.passwordText = finder.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
      // This view is both a field and a click target, so it is fetched once with findRequiredView,
      // then cast and kept for unbinding.
      view = finder.findRequiredView(source, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn' and method 'onClick'");
      target.verificationCodeSeeBtn = (ImageView) finder.castView(view, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn'");
      seeButtonView = view;
      // Butter Knife's debouncing listener drops rapid repeat clicks before they reach the
      // activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
      target.btnGetValidationCode = (TextView) finder.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'");
      getCodeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.lyPassword = finder.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.reg_btn, "field 'reg_btn' and method 'onClick'");
      target.reg_btn = (Button) finder.castView(view, R.id.reg_btn, "field 'reg_btn'");
      regButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.pinEntryborder = finder.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryborder'", PinEntryView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null check turns a repeated unbind into an IllegalStateException instead of a silent
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.inputMobile = null;
      target.passwordText = null;
      target.verificationCodeSeeBtn = null;
      target.btnGetValidationCode = null;
      target.lyPassword = null;
      target.reg_btn = null;
      target.pinEntryborder = null;

      // Listeners are removed through the saved views because the target's fields were already
      // nulled above.
      seeButtonView.setOnClickListener(null);
      seeButtonView = null;
      getCodeButtonView.setOnClickListener(null);
      getCodeButtonView = null;
      regButtonView.setOnClickListener(null);
      regButtonView = null;

      this.target = null;
    }
  }
}
