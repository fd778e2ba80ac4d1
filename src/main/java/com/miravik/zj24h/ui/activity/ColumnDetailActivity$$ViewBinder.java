/*
 * Generated-style ButterKnife binder for ColumnDetailActivity: bind creates a
 * ColumnDetailUnbinder, whose constructor looks up the refresh layout and list in the given source
 * and writes them into the activity's package-private fields. The unbinder keeps the target until
 * unbind nulls those fields and drops it.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ColumnDetailActivity$$ViewBinder<T extends ColumnDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColumnDetailUnbinder<>(target, finder, source);
  }

  protected static class ColumnDetailUnbinder<T extends ColumnDetailActivity> implements Unbinder {
    protected T target;

    protected ColumnDetailUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.swipeColumnDetail = finder.findRequiredViewAsType(source, R.id.swipe_column_detail, "field 'swipeColumnDetail'", SwipeRefreshLayout.class);
      target.recyclerColumnDetail = finder.findRequiredViewAsType(source, R.id.recycler_column_detail, "field 'recyclerColumnDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing, because the target
      // reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeColumnDetail = null;
      target.recyclerColumnDetail = null;

      this.target = null;
    }
  }
}
