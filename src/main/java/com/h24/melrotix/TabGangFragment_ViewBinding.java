/*
 * Connects TabGangFragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * it to the target. Both clickable views route to onViewClicked through a debouncing listener.
 * unbind clears the target's fields and both listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.h24.melrotix;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabGangFragment_ViewBinding implements Unbinder {
  private TabGangFragment target;

  private View viewMinePost;

  private View viewPosting;

  @UiThread
  public TabGangFragment_ViewBinding(final TabGangFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The my-posts label is both a bound field and a click source, so one lookup serves both, and
    // the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_post, "field 'mTvMinePost' and method 'onViewClicked'");
    target.mTvMinePost = Utils.castView(view, R.id.tv_mine_post, "field 'mTvMinePost'", TextView.class);
    viewMinePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_posting, "method 'onViewClicked'");
    viewPosting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabGangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvMinePost = null;

    viewMinePost.setOnClickListener(null);
    viewMinePost = null;
    viewPosting.setOnClickListener(null);
    viewPosting = null;
  }
}
