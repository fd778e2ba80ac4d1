/*
 * Wires BindingPhoneActivity's mobile input, pin entry, code button and register button from the
 * layout, and routes both buttons' clicks to the activity's onClick. The activity tells the two
 * buttons apart by the View it receives. The binding also keeps both clickable views so unbind can
 * detach their listeners before dropping the references.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View getCodeView;

  private View regView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
    target.pinEntryBorder = Utils.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryBorder'", PinEntryView.class);
    // The view is fetched untyped first because it serves both as the typed field and as the
    // listener host. castView then fails with a described error if the layout holds a different
    // widget type.
    view = Utils.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
    target.btnGetValidationCode = Utils.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'", TextView.class);
    getCodeView = view;
    // The listener is debounced, so a quick double tap reaches onClick only once before clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onClick'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", Button.class);
    regView = view;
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
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobile = null;
    target.pinEntryBorder = null;
    target.btnGetValidationCode = null;
    target.regBtn = null;

    // Listeners are removed so the views stop calling into an activity whose fields are now null.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
