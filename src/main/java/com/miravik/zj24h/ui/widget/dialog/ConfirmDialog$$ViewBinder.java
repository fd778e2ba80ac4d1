/*
 * Binds ConfirmDialog's title, message, cancel, OK and close views by id through Butter Knife, and
 * nulls those five fields on unbind. The binding object keeps its dialog as target, and unbind
 * clears it, so a second call throws IllegalStateException.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ConfirmDialog$$ViewBinder<T extends com.miravik.zj24h.ui.widget.dialog.ConfirmDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ConfirmDialog$$ViewBinder.ConfirmDialogBinding<>(target, finder, source);
  }

  protected static class ConfirmDialogBinding<T extends com.miravik.zj24h.ui.widget.dialog.ConfirmDialog> implements Unbinder {
    protected T target;

    protected ConfirmDialogBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and typed: a missing view, or one of another class, fails here
      // with the quoted field name in the error.
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'tv_title'", TextView.class);
      target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_confirm_message, "field 'tv_message'", TextView.class);
      target.button_cancel = finder.findRequiredViewAsType(source, R.id.Button_Cancel, "field 'button_cancel'", Button.class);
      target.button_ok = finder.findRequiredViewAsType(source, R.id.Button_OK, "field 'button_ok'", Button.class);
      target.button_close = finder.findRequiredViewAsType(source, R.id.btn_dialog_close, "field 'button_close'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title = null;
      target.tv_message = null;
      target.button_cancel = null;
      target.button_ok = null;
      target.button_close = null;

      // Dropping the target releases the dialog and marks the binding as cleared.
      this.target = null;
    }
  }
}
