/*
 * Finds the activity tab's RecyclerView and SwipeRefreshLayout in the given source and writes them
 * into the fragment's fields. The returned Unbinder later sets both fields back to null. bind must
 * run before those fields are read, and unbind may run only once: a second call finds target
 * already null and throws.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabActivityFragment$$ViewBinder<T extends TabActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TabActivityFragmentBinder<>(target, finder, source);
  }

  protected static class TabActivityFragmentBinder<T extends TabActivityFragment> implements Unbinder {
    protected T target;

    protected TabActivityFragmentBinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted field name goes into that failure message.
      target.rvActivity = finder.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
      target.rlRefresh = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvActivity = null;
      target.rlRefresh = null;

      this.target = null;
    }
  }
}
