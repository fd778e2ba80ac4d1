/*
 * Binds MineScoreActivity's score views: four score and rank texts, an expiry text, a tab layout
 * with its view pager, a refresh container and an app bar. There are no click bindings here, so
 * unbind only nulls the nine activity fields. The lookups run in order and each is required, so a
 * missing id stops construction partway with the earlier fields already set.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class MineScoreActivity_ViewBinding implements Unbinder {
  private MineScoreActivity target;

  @UiThread
  public MineScoreActivity_ViewBinding(MineScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineScoreActivity_ViewBinding(MineScoreActivity target, View source) {
    this.target = target;

    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreToday = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
    target.tvMonthlyScore = Utils.findRequiredViewAsType(source, R.id.tv_monthly_score, "field 'tvMonthlyScore'", TextView.class);
    target.tvMonthlyRank = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rank, "field 'tvMonthlyRank'", TextView.class);
    // The tab layout and the pager are stored separately, and linking them is up to the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The field refreshLayout maps to the refresh_score id, so layout edits must keep that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_score, "field 'refreshLayout'", RefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvExpireInfo = Utils.findRequiredViewAsType(source, R.id.tv_expire_info, "field 'tvExpireInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws.
    this.target = null;

    target.tvScoreTotal = null;
    target.tvScoreToday = null;
    target.tvMonthlyScore = null;
    target.tvMonthlyRank = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.refreshLayout = null;
    target.appbar = null;
    target.tvExpireInfo = null;
  }
}
