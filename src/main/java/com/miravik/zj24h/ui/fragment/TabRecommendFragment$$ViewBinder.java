/*
 * Assigns TabRecommendFragment's root layout, refresh layout and recycler view by looking each id
 * up in source through the Finder. No listeners are attached, so unbind only clears the three
 * fields and the target. The cleared target makes any second unbind throw IllegalStateException.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinLinearLayout;

public class TabRecommendFragment$$ViewBinder<T extends TabRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends TabRecommendFragment> implements Unbinder {
    protected T target;

    protected Bindings(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws with its quoted field description if the id is missing from source or
      // the view has a different type.
      target.tabRecommendRoot = finder.findRequiredViewAsType(source, R.id.tab_recommend_root, "field 'tabRecommendRoot'", FitSysWinLinearLayout.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.tab_recommend_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabRecommendRoot = null;
      target.mSrlRefresh = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
