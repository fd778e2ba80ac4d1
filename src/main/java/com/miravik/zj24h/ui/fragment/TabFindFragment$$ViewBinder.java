/*
 * Fills the seven view fields of a TabFindFragment from its layout through Butter Knife's Finder,
 * and nulls them again on unbind. bind does every lookup inside the FindViewUnbinder constructor,
 * so all fields are set before bind returns. The returned Unbinder holds the target until unbind
 * is called.
 */
package com.miravik.zj24h.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obribex.view.banner.BannerView;
import com.miravik.zj24h.R;

public class TabFindFragment$$ViewBinder<T extends TabFindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FindViewUnbinder<>(target, finder, source);
  }

  protected static class FindViewUnbinder<T extends TabFindFragment> implements Unbinder {
    protected T target;

    protected FindViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
      // The quoted field name only labels that error.
      target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
      target.mCoordinator = finder.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
      target.mBannerView = finder.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
      target.mRecyclerHot = finder.findRequiredViewAsType(source, R.id.recycler_hot, "field 'mRecyclerHot'", RecyclerView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
      target.mAppBar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwipeRefresh = null;
      target.mCoordinator = null;
      target.mBannerView = null;
      target.mRecyclerHot = null;
      target.mTabLayout = null;
      target.mAppBar = null;
      target.mViewPager = null;

      // Dropping the target reference releases the fragment and marks this unbinder as used.
      this.target = null;
    }
  }
}
