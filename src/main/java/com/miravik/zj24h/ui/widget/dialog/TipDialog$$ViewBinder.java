/*
 * Fills a TipDialog's title, message and OK button fields from a view hierarchy and clears them
 * again. bind hands the work to an unbinder whose constructor performs the lookups, and each view
 * is required. unbind nulls the fields and its target, so calling it a second time throws.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TipDialog$$ViewBinder<T extends TipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TipDialogUnbinder<>(target, finder, source);
  }

  protected static class TipDialogUnbinder<T extends TipDialog> implements Unbinder {
    protected T target;

    protected TipDialogUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_title'", TextView.class);
      target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_tip_message, "field 'tv_message'", TextView.class);
      // No click listener is attached here, because TipDialog.setupListeners installs the OK
      // button's handler itself.
      target.button_ok = finder.findRequiredViewAsType(source, R.id.btn_tip_ok, "field 'button_ok'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title = null;
      target.tv_message = null;
      target.button_ok = null;

      this.target = null;
    }
  }
}
