/*
 * Assigns ZBVerificationActivity's view fields from a root view and routes clicks on four views to
 * the activity's onClick. unbind reverses both the field assignments and the click listeners. The
 * one-argument constructor uses the activity's window decor view as the root. Each listener is a
 * butterknife DebouncingOnClickListener, so clicks are debounced before onClick runs, in addition
 * to the RateLimiter checks inside onClick.
 */
package com.h24.me.activity.txz;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;

public class ZBVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ZBVerificationActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View viewVerificationCodeSeeBtn;

  private View viewGetValidationCode;

  private View viewRegBtn;

  private View viewAccountAbnormalFeedback;

  @UiThread
  public ZBVerificationActivity_ViewBinding(ZBVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBVerificationActivity_ViewBinding(final ZBVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when a view is missing or has the wrong type, naming the
    // field in the message.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn' and method 'onClick'");
    target.verificationCodeSeeBtn = Utils.castView(view, R.id.verification_code_see_btn, "field 'verificationCodeSeeBtn'", ImageView.class);
    viewVerificationCodeSeeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
    target.btnGetValidationCode = Utils.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'", TextView.class);
    viewGetValidationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyPassword = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'reg_btn' and method 'onClick'");
    target.reg_btn = Utils.castView(view, R.id.reg_btn, "field 'reg_btn'", Button.class);
    viewRegBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pinEntryborder = Utils.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryborder'", PinEntryView.class);
    target.checkbox = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The feedback button gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_account_abnormal_feedback, "method 'onClick'");
    viewAccountAbnormalFeedback = view;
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
    ZBVerificationActivity target = this.target;
    // A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobile = null;
    target.passwordText = null;
    target.verificationCodeSeeBtn = null;
    target.btnGetValidationCode = null;
    target.lyPassword = null;
    target.reg_btn = null;
    target.pinEntryborder = null;
    target.checkbox = null;
    target.content = null;
    target.container = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewVerificationCodeSeeBtn.setOnClickListener(null);
    viewVerificationCodeSeeBtn = null;
    viewGetValidationCode.setOnClickListener(null);
    viewGetValidationCode = null;
    viewRegBtn.setOnClickListener(null);
    viewRegBtn = null;
    viewAccountAbnormalFeedback.setOnClickListener(null);
    viewAccountAbnormalFeedback = null;
  }
}
