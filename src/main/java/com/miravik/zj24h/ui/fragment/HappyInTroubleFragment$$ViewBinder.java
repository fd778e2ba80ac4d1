/*
 * Binds HappyInTroubleFragment's RecyclerView and SwipeRefreshLayout fields. bind hands the target
 * to an InnerUnbinder, whose constructor looks up both views by id in the source, and unbind sets
 * both fields and the stored target back to null.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class HappyInTroubleFragment$$ViewBinder<T extends HappyInTroubleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HappyInTroubleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type, so the
      // source passed in must contain both views.
      target.lvNotice = finder.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", RecyclerView.class);
      target.swipeNotice = finder.findRequiredViewAsType(source, R.id.swipeNotice, "field 'swipeNotice'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvNotice = null;
      target.swipeNotice = null;

      this.target = null;
    }
  }
}
