/*
 * Connects a FloorView to its floor-number and content text views. bind looks both views up in the
 * source and stores them in the target's fields, and unbind sets those fields back to null. Each
 * binding object unbinds once: it then drops its target, so a second unbind throws.
 */
package com.miravik.zj24h.ui.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FloorView$$ViewBinder<T extends FloorView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FloorViewBinding<>(target, finder, source);
  }

  protected static class FloorViewBinding<T extends FloorView> implements Unbinder {
    protected T target;

    /**
     * The source must contain both ids with TextView types; a missing or wrongly typed view fails
     * the required lookup and no binding is returned.
     */
    protected FloorViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvFloorNum = finder.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tvFloorNum'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFloorNum = null;
      target.tvContent = null;

      this.target = null;
    }
  }
}
