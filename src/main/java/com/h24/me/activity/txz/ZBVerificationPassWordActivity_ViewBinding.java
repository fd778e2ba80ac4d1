/*
 * Binds the activity's three views from a root view and routes the code button's clicks to the
 * activity's onClick. The constructor looks up each view by id and assigns it straight into the
 * activity's fields. It also wraps the click in a DebouncingOnClickListener. unbind reverses this
 * and may run only once.
 */
package com.h24.me.activity.txz;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;

public class ZBVerificationPassWordActivity_ViewBinding implements Unbinder {
  private ZBVerificationPassWordActivity target;

  private View viewGetValidationCode;

  @UiThread
  public ZBVerificationPassWordActivity_ViewBinding(ZBVerificationPassWordActivity target) {
    // Uses the window's decor view as the root, so all three ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBVerificationPassWordActivity_ViewBinding(final ZBVerificationPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
    target.pinEntryBorderPassword = Utils.findRequiredViewAsType(source, R.id.pin_entry_border_password, "field 'pinEntryBorderPassword'", PinEntryView.class);
    // The button view is looked up once, cast for the field, and kept in viewGetValidationCode so
    // unbind can detach its listener after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
    target.btnGetValidationCode = Utils.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'", TextView.class);
    viewGetValidationCode = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick, which applies its own
    // rapid-click check as well.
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
    ZBVerificationPassWordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobile = null;
    target.pinEntryBorderPassword = null;
    target.btnGetValidationCode = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    viewGetValidationCode.setOnClickListener(null);
    viewGetValidationCode = null;
  }
}
