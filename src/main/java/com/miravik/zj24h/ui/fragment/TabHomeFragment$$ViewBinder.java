/*
 * Binds the views of a TabHomeFragment into its fields and later clears them. bind creates a
 * TabHomeFragmentBinder. Its constructor finds the app bar, tab layout, pager and shelter view in
 * source, assigns them to the target, and forwards clicks on the shelter view to onViewClicked.
 * unbind undoes all of this once.
 */
package com.miravik.zj24h.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabHomeFragment$$ViewBinder<T extends TabHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TabHomeFragmentBinder<>(target, finder, source);
  }

  protected static class TabHomeFragmentBinder<T extends TabHomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.viewShelter so that unbind removes the click listener from the same
     * view it was set on, even though the target's field is cleared first.
     */
    private View shelterView;

    protected TabHomeFragmentBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.appBar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
      target.tablayoutHome = finder.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tablayoutHome'", TabLayout.class);
      target.pagerHome = finder.findRequiredViewAsType(source, R.id.pager_home, "field 'pagerHome'", ViewPager.class);
      View view;
      view = finder.findRequiredView(source, R.id.view_shelter, "field 'viewShelter' and method 'onViewClicked'");
      target.viewShelter = view;
      shelterView = view;
      // The debouncing listener drops rapid repeated clicks before doClick hands the view to the
      // fragment's onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.appBar = null;
      target.tablayoutHome = null;
      target.pagerHome = null;
      target.viewShelter = null;

      shelterView.setOnClickListener(null);
      shelterView = null;

      this.target = null;
    }
  }
}
