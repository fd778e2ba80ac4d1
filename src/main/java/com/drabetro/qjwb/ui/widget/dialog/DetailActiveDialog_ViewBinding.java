/*
 * Binds DetailActiveDialog's tab layout, pager and time text by id and routes clicks on the close
 * view to onViewClicked; unbind clears the fields and detaches that click listener.
 */
package com.drabetro.qjwb.ui.widget.dialog;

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

public class DetailActiveDialog_ViewBinding implements Unbinder {
  private DetailActiveDialog target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View closeView;

  @UiThread
  public DetailActiveDialog_ViewBinding(DetailActiveDialog target) {
    // Searches the dialog window's whole view tree from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActiveDialog_ViewBinding(final DetailActiveDialog target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    // The close view only needs to exist, not match a type; the message names the method it feeds
    // and is shown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvActiveTime = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
