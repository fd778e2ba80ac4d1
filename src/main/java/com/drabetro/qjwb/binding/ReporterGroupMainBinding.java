/*
 * Binds activity_reporter_group_main, a CoordinatorLayout screen. It holds an AppBarLayout and a
 * CollapsingToolbarLayout, and two back-and-share icon pairs named for the toolbar and the top
 * bar. It also holds group name, description and icon views, order and report controls, and a
 * RecyclerView. bind resolves twenty of the twenty-one public views by ID in declaration order and
 * throws at the first gap. The remaining one, coordinator, is the root itself. inflate expands the
 * layout and delegates to bind, attaching it to a parent first if asked.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ReporterGroupMainBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it typed as CoordinatorLayout, and the public coordinator field
   * refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by ID. bind assigns the root view here, so coordinator and getRoot() return the
   * same view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopBarShare;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvReplyPercent;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTabReport;

  @NonNull
  public final TextView tvToolbarReport;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes twenty-two views in a fixed order, and the call in bind must list them in exactly this
   * order. Because most of the types repeat, swapping two ImageView or TextView arguments would
   * still compile.
   */
  private ReporterGroupMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivBg, @NonNull ImageView ivGroupIcon, @NonNull ImageView ivOrder,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarShare, @NonNull ImageView ivTopBarBack,
      @NonNull ImageView ivTopBarShare, @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTopbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName,
      @NonNull TextView tvOrder, @NonNull TextView tvReplyPercent, @NonNull TextView tvReport,
      @NonNull TextView tvTabReport, @NonNull TextView tvToolbarReport,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.ivBg = ivBg;
    this.ivGroupIcon = ivGroupIcon;
    this.ivOrder = ivOrder;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarShare = ivToolbarShare;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopBarShare = ivTopBarShare;
    this.recycler = recycler;
    this.rlTopbar = rlTopbar;
    this.toolbar = toolbar;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvOrder = tvOrder;
    this.tvReplyPercent = tvReplyPercent;
    this.tvReport = tvReport;
    this.tvTabReport = tvTabReport;
    this.tvToolbarReport = tvToolbarReport;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ReporterGroupMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view, and breaks out on null. The shared id lets one message
    // at the end name whichever view was absent first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      // The collapsing toolbar's layout ID is cltoolbar, not a name derived from the field.
      id = R.id.cltoolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.cltoolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This step needs no null check or id update because the root is the coordinator, so it
      // cannot fail the lookup. The cast still throws ClassCastException if the root is another
      // type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = rootView.findViewById(R.id.iv_group_icon);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(R.id.iv_order);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(R.id.iv_toolbar_back);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_share;
      ImageView ivToolbarShare = rootView.findViewById(R.id.iv_toolbar_share);
      if (ivToolbarShare == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(R.id.iv_top_bar_back);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_share;
      ImageView ivTopBarShare = rootView.findViewById(R.id.iv_top_bar_share);
      if (ivTopBarShare == null) {
        break missingId;
      }

      // The recycler ID is also used by the gallery layout. findViewById searches only this root's
      // view tree, so the match is this screen's list.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = rootView.findViewById(R.id.rl_topbar);
      if (rlTopbar == null) {
        break missingId;
      }

      // Per the import, this is the androidx appcompat Toolbar, not the platform android.widget
      // one.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(R.id.tv_group_desc);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(R.id.tv_group_name);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_reply_percent;
      TextView tvReplyPercent = rootView.findViewById(R.id.tv_reply_percent);
      if (tvReplyPercent == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      // tv_report, tv_tab_report and tv_toolbar_report are three separate views, and bind fails if
      // any one of them is absent.
      id = R.id.tv_tab_report;
      TextView tvTabReport = rootView.findViewById(R.id.tv_tab_report);
      if (tvTabReport == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_report;
      TextView tvToolbarReport = rootView.findViewById(R.id.tv_toolbar_report);
      if (tvToolbarReport == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as coordinator, after all
      // twenty lookups have succeeded.
      return new ReporterGroupMainBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinator, ivBg, ivGroupIcon, ivOrder, ivToolbarBack, ivToolbarShare, ivTopBarBack,
          ivTopBarShare, recycler, rlTopbar, toolbar, tvGroupDesc, tvGroupName, tvOrder,
          tvReplyPercent, tvReport, tvTabReport, tvToolbarReport, tvToolbarTitle);
    }
    // Turns the numeric ID into a resource name such as "com.drabetro.qjwb:id/tv_order" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReporterGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the explicit addView below is the
    // only step that attaches. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reporter_group_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
