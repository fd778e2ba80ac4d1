package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binds the two WelfareActivity views by id. findRequiredViewAsType fails if a view is missing or
 * has another type.
 */
public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new WelfareBinding<>(target, finder, source);
  }

  protected static class WelfareBinding<T extends WelfareActivity> implements Unbinder {
    protected T target;

    protected WelfareBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerWelfare = finder.findRequiredViewAsType(source, R.id.recycler_welfare, "field 'recyclerWelfare'", RecyclerView.class);
      target.swipeWelfare = finder.findRequiredViewAsType(source, R.id.swipe_welfare, "field 'swipeWelfare'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerWelfare = null;
      target.swipeWelfare = null;

      this.target = null;
    }
  }
}
