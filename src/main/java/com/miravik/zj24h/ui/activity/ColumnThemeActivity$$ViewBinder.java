package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binds mSwipeRefresh for ColumnThemeActivity. Lookup fails if the layout lacks
 * R.id.swipe_refresh.
 */
public class ColumnThemeActivity$$ViewBinder<T extends ColumnThemeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColumnThemeUnbinder<>(target, finder, source);
  }

  protected static class ColumnThemeUnbinder<T extends ColumnThemeActivity> implements Unbinder {
    protected T target;

    protected ColumnThemeUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws. Fields are nulled so the views can be released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwipeRefresh = null;

      this.target = null;
    }
  }
}
