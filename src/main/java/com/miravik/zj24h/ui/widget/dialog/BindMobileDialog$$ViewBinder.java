/*
 * Connects BindMobileDialog's annotated view fields to the views in its layout through Butter
 * Knife. bind passes the finder, the dialog and the view source to a binding object, whose
 * constructor fills all seven fields, and unbind later clears them. The binding holds the dialog
 * from construction until unbind, so the dialog's fields are set only between those two calls.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class BindMobileDialog$$ViewBinder<T extends com.miravik.zj24h.ui.widget.dialog.BindMobileDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BindMobileDialog$$ViewBinder.BindMobileDialogBinding<>(target, finder, source);
  }

  /**
   * Owns the link to one dialog, and target also records whether unbind has already run.
   */
  protected static class BindMobileDialogBinding<T extends com.miravik.zj24h.ui.widget.dialog.BindMobileDialog> implements Unbinder {
    protected T target;

    protected BindMobileDialogBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must find a view of the given class under the id. Otherwise the quoted text
      // names the field in the error, so construction fails instead of leaving a null field.
      target.input_mobile = finder.findRequiredViewAsType(source, R.id.input_dialog_bind_mobile, "field 'input_mobile'", EditText.class);
      target.btn_sendCode = finder.findRequiredViewAsType(source, R.id.btn_dialog_bind_sendcode, "field 'btn_sendCode'", TextView.class);
      target.input_code = finder.findRequiredViewAsType(source, R.id.input_dialog_bind_code, "field 'input_code'", EditText.class);
      target.button_cancel = finder.findRequiredViewAsType(source, R.id.Button_Cancel, "field 'button_cancel'", Button.class);
      target.button_ok = finder.findRequiredViewAsType(source, R.id.Button_OK, "field 'button_ok'", Button.class);
      target.area_mobile = finder.findRequiredViewAsType(source, R.id.area_mobile, "field 'area_mobile'", LinearLayout.class);
      target.area_code = finder.findRequiredViewAsType(source, R.id.area_code, "field 'area_code'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is nulled at the end, a second unbind throws here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.input_mobile = null;
      target.btn_sendCode = null;
      target.input_code = null;
      target.button_cancel = null;
      target.button_ok = null;
      target.area_mobile = null;
      target.area_code = null;

      this.target = null;
    }
  }
}
