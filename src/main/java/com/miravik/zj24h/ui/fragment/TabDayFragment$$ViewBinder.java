/*
 * Binds three views of a TabDayFragment by id from the given source: its RecyclerView, its
 * SwipeRefreshLayout and a TextView. It returns an unbinder that sets those fields back to null.
 * Calls must run bind, then unbind exactly once.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabDayFragment$$ViewBinder<T extends TabDayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens eagerly in the unbinder's constructor, so the target's fields are already
    // set when bind returns.
    return new TabDayFragmentUnbinder<>(target, finder, source);
  }

  protected static class TabDayFragmentUnbinder<T extends TabDayFragment> implements Unbinder {
    protected T target;

    protected TabDayFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      target.tvToastMsg = finder.findRequiredViewAsType(source, R.id.tv_toast_msg, "field 'tvToastMsg'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. The reference is cleared last, so this check
      // catches any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvContent = null;
      target.mSrlRefresh = null;
      target.tvToastMsg = null;

      this.target = null;
    }
  }
}
