/*
 * Binds the two views AttentionActivity needs, its RecyclerView and its SwipeRefreshLayout,
 * looking each one up by id in the given source through the Finder. unbind() later sets both
 * fields back to null. bind() hands the work to the nested Unbinder, whose constructor does the
 * lookups and keeps the target so unbind() can clear it.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AttentionActivityUnbinder<>(target, finder, source);
  }

  protected static class AttentionActivityUnbinder<T extends AttentionActivity> implements Unbinder {
    protected T target;

    /**
     * Both lookups use findRequiredViewAsType, so a layout without either id fails here, before
     * the activity gets to use the fields.
     */
    protected AttentionActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of unbind(), so a second unbind() call throws instead
      // of silently clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.swipeLayout = null;

      this.target = null;
    }
  }
}
