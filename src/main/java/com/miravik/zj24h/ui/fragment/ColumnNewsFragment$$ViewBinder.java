/*
 * ButterKnife binding for ColumnNewsFragment. bind wraps the fragment in a binder whose
 * constructor finds the recycler view and refresh layout by id and assigns them to the fragment's
 * fields, and unbind clears those fields again.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ColumnNewsFragment$$ViewBinder<T extends ColumnNewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColumnNewsFragment$$ViewBinder.ColumnNewsBinder<T>(target, finder, source);
  }

  protected static class ColumnNewsBinder<T extends ColumnNewsFragment> implements Unbinder {
    protected T target;

    protected ColumnNewsBinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
      // text names the field in that failure.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.fg_column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.slRefresh = null;

      this.target = null;
    }
  }
}
