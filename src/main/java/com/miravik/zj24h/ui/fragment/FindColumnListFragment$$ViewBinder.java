/*
 * Looks up FindColumnListFragment's single RecyclerView by id into its field and nulls it again on
 * unbind.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FindColumnListFragment$$ViewBinder<T extends FindColumnListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FindColumnListBinder<>(target, finder, source);
  }

  protected static class FindColumnListBinder<T extends FindColumnListFragment> implements Unbinder {
    protected T target;

    protected FindColumnListBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;

      this.target = null;
    }
  }
}
