/*
 * Wires the four input-dialog views to the matching fields of an InputDialog, then clears them
 * again. The constructor looks up each view by id under a source view, which defaults to the
 * dialog window's decor view. unbind nulls the fields so they no longer reference the views, and
 * it may be called only once per binding.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // Uses the whole window hierarchy as the search root, so the dialog's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_title'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'et_mobile'", EditText.class);
    target.button_close = Utils.findRequiredViewAsType(source, R.id.btn_dialog_close, "field 'button_close'", ImageView.class);
    target.button_ok = Utils.findRequiredViewAsType(source, R.id.btn_input_ok, "field 'button_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_mobile = null;
    target.button_close = null;
    target.button_ok = null;
  }
}
