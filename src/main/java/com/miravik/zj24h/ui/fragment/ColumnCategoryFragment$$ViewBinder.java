/*
 * Binds ColumnCategoryFragment's recycler view and refresh layout from a source through
 * Butterknife's Finder, and returns an Unbinder that clears those fields again.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ColumnCategoryFragment$$ViewBinder<T extends ColumnCategoryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run in the FieldUnbinder constructor, so the fields are set before bind returns.
    return new FieldUnbinder<>(target, finder, source);
  }

  protected static class FieldUnbinder<T extends ColumnCategoryFragment> implements Unbinder {
    protected T target;

    protected FieldUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.fg_column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws, so each binding is released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.slRefresh = null;

      this.target = null;
    }
  }
}
