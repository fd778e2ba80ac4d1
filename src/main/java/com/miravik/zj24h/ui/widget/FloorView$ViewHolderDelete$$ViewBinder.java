/*
 * Fills a ViewHolderDelete's floor-number and content text views from the inflated deleted-floor
 * row, and clears them again on unbind. The binding keeps its target only until unbind, so it is
 * good for one bind/unbind cycle.
 */
package com.miravik.zj24h.ui.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FloorView$ViewHolderDelete$$ViewBinder<T extends FloorView.ViewHolderDelete> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new DeleteViewHolderBinding<>(target, finder, source);
  }

  protected static class DeleteViewHolderBinding<T extends FloorView.ViewHolderDelete> implements Unbinder {
    protected T target;

    /**
     * Both lookups are required, so the deleted-floor layout passed as source has to carry
     * tv_floor_num and tv_content as TextViews.
     */
    protected DeleteViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvFloorNum = finder.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tvFloorNum'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; failing here keeps a cleared binding from being
      // reused silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFloorNum = null;
      target.tvContent = null;

      this.target = null;
    }
  }
}
