/*
 * Lets ButterKnife attach TabVideoFragment to its layout by looking up the tab strip and the pager
 * by id and storing them in the fragment's fields. unbind clears those fields and refuses a second
 * call.
 */
package com.h24.video.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabVideoFragment_ViewBinding implements Unbinder {
  private TabVideoFragment target;

  @UiThread
  public TabVideoFragment_ViewBinding(TabVideoFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tabLayout'", TabLayout.class);
    target.pagerHome = Utils.findRequiredViewAsType(source, R.id.pager_home, "field 'pagerHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabVideoFragment target = this.target;
    // After the first unbind, target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pagerHome = null;
  }
}
