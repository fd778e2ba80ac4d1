/*
 * Assigns ConfirmDialog's title and message texts, cancel and OK buttons and close image to views
 * found by id, and nulls all five fields on unbind.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Searches the dialog window's whole view tree, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, so a layout lacking any of these five views fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_confirm_message, "field 'tv_message'", TextView.class);
    target.button_cancel = Utils.findRequiredViewAsType(source, R.id.Button_Cancel, "field 'button_cancel'", Button.class);
    target.button_ok = Utils.findRequiredViewAsType(source, R.id.Button_OK, "field 'button_ok'", Button.class);
    target.button_close = Utils.findRequiredViewAsType(source, R.id.btn_dialog_close, "field 'button_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.button_cancel = null;
    target.button_ok = null;
    target.button_close = null;
  }
}
