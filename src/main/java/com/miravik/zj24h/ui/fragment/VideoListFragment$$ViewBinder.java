/*
 * Butter Knife view binding for VideoListFragment. bind looks up the recycler and swipe-refresh
 * views in the source and assigns them to the fragment's fields. Butter Knife throws if either
 * view is missing or has the wrong type. unbind nulls both fields and then the target.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class VideoListFragment$$ViewBinder<T extends VideoListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new VideoListBinding<>(target, finder, source);
  }

  protected static class VideoListBinding<T extends VideoListFragment> implements Unbinder {
    protected T target;

    protected VideoListBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mSwipeRefresh = null;

      this.target = null;
    }
  }
}
