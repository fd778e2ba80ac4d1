/*
 * Binds FindLocalColumnFragment's RecyclerView and ViewStub by id into its fields and nulls both
 * on unbind. The fragment hands the stub to its location holder. A second unbind throws, because
 * target is already null by then.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FindLocalColumnFragment$$ViewBinder<T extends FindLocalColumnFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FindLocalColumnBinder<>(target, finder, source);
  }

  protected static class FindLocalColumnBinder<T extends FindLocalColumnFragment> implements Unbinder {
    protected T target;

    protected FindLocalColumnBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mViewStub = finder.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mViewStub = null;

      this.target = null;
    }
  }
}
