/*
 * Finds the column list fragment's tab strip, view pager and root layout in the source and writes
 * them into its fields; the lookup fails if an id is missing or has another type. The Unbinder
 * returned by bind sets those three fields and then its own target to null, and a second unbind
 * throws IllegalStateException.
 */
package com.miravik.zj24h.ui.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinLinearLayout;

public class TabColumnListFragment$$ViewBinder<T extends TabColumnListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TabColumnListFragmentBinder<>(target, finder, source);
  }

  protected static class TabColumnListFragmentBinder<T extends TabColumnListFragment> implements Unbinder {
    protected T target;

    protected TabColumnListFragmentBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.fg_recommend_tabLayout, "field 'mTabLayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.fg_recommend_viewPager, "field 'mViewPager'", ViewPager.class);
      target.tabRecommendRoot = finder.findRequiredViewAsType(source, R.id.tab_recommend_root, "field 'tabRecommendRoot'", FitSysWinLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabLayout = null;
      target.mViewPager = null;
      target.tabRecommendRoot = null;

      // Target is cleared last, so the check above catches a repeated unbind.
      this.target = null;
    }
  }
}
