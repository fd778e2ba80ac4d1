/*
 * Binds the activity_mine_score layout, whose RefreshLayout root contains an AppBarLayout with a
 * CollapsingToolbarLayout, a CompatTabLayout, a ViewPager and five TextViews. inflate builds the
 * tree and calls bind, which looks up nine children in turn. It stops at the first absent child
 * with a NullPointerException naming its id. The root is held twice, as rootView and as the public
 * refreshLayout field, so callers can reach it without calling getRoot().
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatTabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welveria.refresh.RefreshLayout;

public final class MineScoreBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final CompatTabLayout tabLayout;

  @NonNull
  public final TextView tvExpireInfo;

  @NonNull
  public final TextView tvMonthlyRank;

  @NonNull
  public final TextView tvMonthlyScore;

  @NonNull
  public final TextView tvScoreToday;

  @NonNull
  public final TextView tvScoreTotal;

  @NonNull
  public final ViewPager viewPager;

  private MineScoreBinding(@NonNull RefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RefreshLayout refreshLayout,
      @NonNull CompatTabLayout tabLayout, @NonNull TextView tvExpireInfo,
      @NonNull TextView tvMonthlyRank, @NonNull TextView tvMonthlyScore,
      @NonNull TextView tvScoreToday, @NonNull TextView tvScoreTotal, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvExpireInfo = tvExpireInfo;
    this.tvMonthlyRank = tvMonthlyRank;
    this.tvMonthlyScore = tvMonthlyScore;
    this.tvScoreToday = tvScoreToday;
    this.tvScoreTotal = tvScoreTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so only the addView below attaches the view. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_mine_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Ids are checked in this order. With both appbar and viewpager missing, only appbar is
      // reported, because the break skips every later lookup.
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root itself, cast without a lookup. A root that is
      // not a RefreshLayout fails with ClassCastException here: after the app bar and toolbar
      // checks, but before the tab layout check.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.tabLayout;
      // findViewById's generic result is cast on assignment. A view under this id of another class
      // raises ClassCastException rather than the missing-view error.
      CompatTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_expire_info;
      TextView tvExpireInfo = rootView.findViewById(id);
      if (tvExpireInfo == null) {
        break missingId;
      }

      id = R.id.tv_monthly_rank;
      TextView tvMonthlyRank = rootView.findViewById(id);
      if (tvMonthlyRank == null) {
        break missingId;
      }

      id = R.id.tv_monthly_score;
      TextView tvMonthlyScore = rootView.findViewById(id);
      if (tvMonthlyScore == null) {
        break missingId;
      }

      id = R.id.tv_score_today;
      TextView tvScoreToday = rootView.findViewById(id);
      if (tvScoreToday == null) {
        break missingId;
      }

      id = R.id.tv_score_total;
      TextView tvScoreTotal = rootView.findViewById(id);
      if (tvScoreTotal == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MineScoreBinding((RefreshLayout) rootView, appBar, collapsingToolbarLayout,
          refreshLayout, tabLayout, tvExpireInfo, tvMonthlyRank, tvMonthlyScore, tvScoreToday,
          tvScoreTotal, viewPager);
    }
    // id holds the resource of the failed lookup, which getResourceName renders as
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
