/*
 * Binds one view of a ColumnThemeActivity. At construction it looks up the swipe-refresh layout in
 * the given root and stores it in the activity's field, and unbind later clears that field. The
 * outer object only delegates to the inner unbinder, which holds the target until it is unbound.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

/**
 * Binds mSwipeRefresh for ColumnThemeActivity. Lookup fails if the layout lacks
 * R.id.swipe_refresh.
 */
public class ColumnThemeActivity_ViewBinding<T extends ColumnThemeActivity> implements Unbinder {
    private final Unbinder unbinder;

    public ColumnThemeActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new ColumnThemeUnbinder<>(target, source);
  }

  protected static class ColumnThemeUnbinder<T extends ColumnThemeActivity> implements Unbinder {
    protected T target;

    protected ColumnThemeUnbinder(T target, View source) {
      this.target = target;

      // findRequiredViewAsType also throws when the view has another type than SwipeRefreshLayout;
      // the quoted string only labels that error.
      target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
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
