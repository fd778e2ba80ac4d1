/*
 * Wires BindingPhoneActivity's view fields and click handling to its layout, and undoes that
 * wiring later. bind returns a ViewUnbinder whose constructor finds each view in source, assigns
 * it to the target's field, and sends clicks on both buttons to target.onClick. unbind clears
 * those fields and listeners and works once per binding.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.pinedit.PinEntryView;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and both clickable views so unbind can detach their listeners; a null target
   * marks the bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends BindingPhoneActivity> implements Unbinder {
    protected T target;

    private View getValidationCodeView;

    private View regBtnView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and is used when the finder reports a view that
      // cannot be found.
      target.inputMobile = finder.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", DeleteEditText.class);
      target.pinEntryBorder = finder.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryBorder'", PinEntryView.class);
      view = finder.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
      target.btnGetValidationCode = finder.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'");
      // Kept so unbind can remove this listener later.
      getValidationCodeView = view;
      // DebouncingOnClickListener drops a click that comes right after another one, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onClick'");
      target.regBtn = finder.castView(view, R.id.reg_btn, "field 'regBtn'");
      regBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.inputMobile = null;
      target.pinEntryBorder = null;
      target.btnGetValidationCode = null;
      target.regBtn = null;

      getValidationCodeView.setOnClickListener(null);
      getValidationCodeView = null;
      regBtnView.setOnClickListener(null);
      regBtnView = null;

      this.target = null;
    }
  }
}
