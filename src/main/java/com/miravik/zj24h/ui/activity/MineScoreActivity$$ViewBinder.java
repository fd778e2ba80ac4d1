/*
 * Connects the eight views that MineScoreActivity declares with @BindView to its fields, and later
 * clears them. bind returns an unbinder whose constructor does every lookup at once, so the
 * activity is already filled when bind returns. unbind sets the same fields back to null and then
 * drops its own reference to the activity.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class MineScoreActivity$$ViewBinder<T extends MineScoreActivity> implements ViewBinder<T> {
  /**
   * No binding work happens here; the MineScoreUnbinder constructor does all of it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MineScoreUnbinder<>(target, finder, source);
  }

  protected static class MineScoreUnbinder<T extends MineScoreActivity> implements Unbinder {
    protected T target;

    protected MineScoreUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing from the source or the view is not of the given
      // class. The quoted field name is used in that error message.
      target.tvScoreTotal = finder.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
      target.tvScoreToday = finder.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tvScoreToday'", TextView.class);
      target.tvMonthlyScore = finder.findRequiredViewAsType(source, R.id.tv_monthly_score, "field 'tvMonthlyScore'", TextView.class);
      target.tvMonthlyRank = finder.findRequiredViewAsType(source, R.id.tv_monthly_rank, "field 'tvMonthlyRank'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.swipeScore = finder.findRequiredViewAsType(source, R.id.swipe_score, "field 'swipeScore'", SwipeRefreshLayout.class);
      target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvScoreTotal = null;
      target.tvScoreToday = null;
      target.tvMonthlyScore = null;
      target.tvMonthlyRank = null;
      target.tabLayout = null;
      target.viewpager = null;
      target.swipeScore = null;
      target.appbar = null;

      // The target is cleared last, after its fields, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
