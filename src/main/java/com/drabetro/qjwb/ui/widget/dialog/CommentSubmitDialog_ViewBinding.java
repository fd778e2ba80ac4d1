/*
 * Connects CommentSubmitDialog's input field and send button to views found by id, and clears
 * those fields again on unbind.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class CommentSubmitDialog_ViewBinding implements Unbinder {
  private CommentSubmitDialog target;

  @UiThread
  public CommentSubmitDialog_ViewBinding(CommentSubmitDialog target) {
    // Searches the whole dialog window's view tree, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSubmitDialog_ViewBinding(CommentSubmitDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSubmitDialog target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputComment = null;
    target.btSend = null;
  }
}
