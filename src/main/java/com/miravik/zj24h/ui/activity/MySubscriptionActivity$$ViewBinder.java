/*
 * Connects MySubscriptionActivity's RecyclerView and SwipeRefreshLayout fields to their views by
 * id, and nulls them on unbind. Each lookup fails if the view is missing or of the wrong class.
 * After the first unbind, the target reference is null, so a second unbind call throws.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class MySubscriptionActivity$$ViewBinder<T extends MySubscriptionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MySubscriptionUnbinder<>(target, finder, source);
  }

  protected static class MySubscriptionUnbinder<T extends MySubscriptionActivity> implements Unbinder {
    protected T target;

    protected MySubscriptionUnbinder(T target, Finder finder, Object source) {
      // The target is stored before the lookups so that unbind can later clear the same instance's
      // fields.
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.slRefresh = null;

      this.target = null;
    }
  }
}
