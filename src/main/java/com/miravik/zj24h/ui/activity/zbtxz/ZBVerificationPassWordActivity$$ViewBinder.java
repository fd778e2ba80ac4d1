/*
 * Binds the activity's mobile input, PIN entry and code button by resource id, and routes clicks
 * on the button to the activity's onClick. The binding object keeps the target and the button view
 * so that unbind can null the three fields and detach the click listener. Once unbind has run, the
 * binding is spent.
 */
package com.miravik.zj24h.ui.activity.zbtxz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;

public class ZBVerificationPassWordActivity$$ViewBinder<T extends ZBVerificationPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The binding's constructor does every view lookup at once, so all fields are set by the time
    // bind returns.
    return new ActivityBinding<>(target, finder, source);
  }

  protected static class ActivityBinding<T extends ZBVerificationPassWordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view even though the target's field is
     * nulled first.
     */
    private View viewBtnGetValidationCode;

    protected ActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.inputMobile = finder.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
      target.pinEntryBorderPassword = finder.findRequiredViewAsType(source, R.id.pin_entry_border_password, "field 'pinEntryBorderPassword'", PinEntryView.class);
      // Required lookups throw when the id is absent from the source, so a layout without these
      // views fails here at bind time rather than later with a null field.
      view = finder.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
      target.btnGetValidationCode = (TextView) finder.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'");
      viewBtnGetValidationCode = view;
      // The debouncing listener drops clicks that arrive right after an earlier one before it
      // calls onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call ends up here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.inputMobile = null;
      target.pinEntryBorderPassword = null;
      target.btnGetValidationCode = null;

      // The listener's closure captures the target, so it is removed before the view reference is
      // dropped.
      viewBtnGetValidationCode.setOnClickListener(null);
      viewBtnGetValidationCode = null;

      this.target = null;
    }
  }
}
