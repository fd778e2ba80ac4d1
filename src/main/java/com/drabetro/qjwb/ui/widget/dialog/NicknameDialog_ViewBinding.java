/*
 * Assigns the nickname dialog's title, input field and two buttons, found by id, to the dialog's
 * fields, and nulls them again in unbind. Unlike the input dialog's binding, both the close and
 * confirm controls are Buttons here, so the layout's cancel view must be a Button for the type
 * check to pass.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NicknameDialog_ViewBinding implements Unbinder {
  private NicknameDialog target;

  @UiThread
  public NicknameDialog_ViewBinding(NicknameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameDialog_ViewBinding(NicknameDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_title'", TextView.class);
    target.input_nickname = Utils.findRequiredViewAsType(source, R.id.input_dialog_nickname, "field 'input_nickname'", EditText.class);
    target.button_close = Utils.findRequiredViewAsType(source, R.id.btn_dialog_nickname_cancel, "field 'button_close'", Button.class);
    target.button_ok = Utils.findRequiredViewAsType(source, R.id.btn_dialog_nickname_ok, "field 'button_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameDialog target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.input_nickname = null;
    target.button_close = null;
    target.button_ok = null;
  }
}
