/*
 * Connects MineMsgActivity's TabLayout and ViewPager to the layout by id. The binding only stores
 * them; pairing the tabs with the pager's pages is left to the activity.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MineMsgActivity_ViewBinding implements Unbinder {
  private MineMsgActivity target;

  @UiThread
  public MineMsgActivity_ViewBinding(MineMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMsgActivity_ViewBinding(MineMsgActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id makes construction throw before any
    // later field is set.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpContent = null;
  }
}
