/*
 * Binds the six child views of a MineLineTextView through a Finder and clears them again on
 * unbind. bind only creates a ViewUnbinder, whose constructor looks up each view id in source and
 * stores the view in the matching field of target. unbind nulls those same fields and then drops
 * its reference to the target, so bind and unbind must be called in that order and only once each.
 */
package com.miravik.zj24h.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MineLineTextView$$ViewBinder<T extends MineLineTextView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends MineLineTextView> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of the wrong class fails here, and the
      // quoted label names the field in that failure.
      target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      target.vLineTop = finder.findRequiredView(source, R.id.v_line_top, "field 'vLineTop'");
      target.vLineBottom = finder.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
      target.tvDotNum = finder.findRequiredViewAsType(source, R.id.tv_dot_num, "field 'tvDotNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is nulled at the end of this method, a second call to unbind throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvLabel = null;
      target.tvTip = null;
      target.ivArrow = null;
      target.vLineTop = null;
      target.vLineBottom = null;
      target.tvDotNum = null;

      this.target = null;
    }
  }
}
