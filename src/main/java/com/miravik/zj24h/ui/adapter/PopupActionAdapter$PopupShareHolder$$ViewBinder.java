/*
 * Binds the text view of a popup action row into a PopupActionAdapter.PopupShareHolder and
 * releases it again. The view must exist under popup_share_item_text and be a TextView, or the
 * constructor throws. unbind nulls both the field and the target, so calling it twice throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class PopupActionAdapter$PopupShareHolder$$ViewBinder<T extends PopupActionAdapter.PopupShareHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PopupActionAdapter.PopupShareHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.textView = finder.findRequiredViewAsType(source, R.id.popup_share_item_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textView = null;

      this.target = null;
    }
  }
}
