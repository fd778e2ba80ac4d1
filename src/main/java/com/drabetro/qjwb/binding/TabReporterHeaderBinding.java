/*
 * Collects the views of tab_reporter_header under a LinearLayout root: a BannerView with a
 * BannerIndicatorLayout, a RatioFrameLayout, a MarqueeRecyclerView, a ConstraintLayout, an
 * ImageView, two TextViews and a plain View. Creation always runs through bind, either directly on
 * an existing root or from inflate after the layout is built. bind refuses to produce a binding
 * unless all nine ids resolve. The binding is read-only after construction and holds only
 * references, which the caller drives.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;
import com.h24.widget.MarqueeRecyclerView;

public final class TabReporterHeaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private, so callers go through getRoot, which returns it as LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @androidx.annotation.NonNull
  public final BannerView bvBanner;

  /**
   * A ConstraintLayout held as a child reference, separate from the root, which here is a
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout clReport;

  @androidx.annotation.NonNull
  public final ImageView ivReporterMore;

  @androidx.annotation.NonNull
  public final RatioFrameLayout rfBanner;

  @androidx.annotation.NonNull
  public final MarqueeRecyclerView rvReporter;

  @androidx.annotation.NonNull
  public final TextView tvReporterTitle;

  @androidx.annotation.NonNull
  public final TextView tvSeeMore;

  /**
   * Plain View, so any view class with id view_title_divider is accepted.
   */
  @androidx.annotation.NonNull
  public final View viewTitleDivider;

  /**
   * Parameter order matches both the field order and the lookup order in bind.
   */
  private TabReporterHeaderBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull BannerIndicatorLayout bannerIndicator,
      @androidx.annotation.NonNull BannerView bvBanner, @androidx.annotation.NonNull ConstraintLayout clReport,
      @androidx.annotation.NonNull ImageView ivReporterMore,
      @androidx.annotation.NonNull RatioFrameLayout rfBanner,
      @androidx.annotation.NonNull MarqueeRecyclerView rvReporter,
      @androidx.annotation.NonNull TextView tvReporterTitle, @androidx.annotation.NonNull TextView tvSeeMore,
      @androidx.annotation.NonNull View viewTitleDivider) {
    this.root = root;
    this.bannerIndicator = bannerIndicator;
    this.bvBanner = bvBanner;
    this.clReport = clReport;
    this.ivReporterMore = ivReporterMore;
    this.rfBanner = rfBanner;
    this.rvReporter = rvReporter;
    this.tvReporterTitle = tvReporterTitle;
    this.tvSeeMore = tvSeeMore;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root is inflated without a parent, so its layout_ attributes are not turned into layout
   * params.
   */
  @androidx.annotation.NonNull
  public static TabReporterHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabReporterHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is always the header root; when a parent is given, its
    // type decides the layout params class.
    View root = inflater.inflate(R.layout.tab_reporter_header, parent, false);
    // parent must not be null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TabReporterHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // banner_indicator is checked first; any null breaks to the throw, so no partly filled binding
    // is ever returned.
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = rootView.findViewById(R.id.banner_indicator);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bv_banner;
      BannerView bvBanner = rootView.findViewById(R.id.bv_banner);
      if (bvBanner == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = rootView.findViewById(R.id.cl_report);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.iv_reporter_more;
      ImageView ivReporterMore = rootView.findViewById(R.id.iv_reporter_more);
      if (ivReporterMore == null) {
        break missingId;
      }

      id = R.id.rf_banner;
      RatioFrameLayout rfBanner = rootView.findViewById(R.id.rf_banner);
      if (rfBanner == null) {
        break missingId;
      }

      id = R.id.rv_reporter;
      // The class is checked on assignment, so a view of another class with id rv_reporter throws
      // ClassCastException rather than the missing-view error.
      MarqueeRecyclerView rvReporter = rootView.findViewById(R.id.rv_reporter);
      if (rvReporter == null) {
        break missingId;
      }

      id = R.id.tv_reporter_title;
      TextView tvReporterTitle = rootView.findViewById(R.id.tv_reporter_title);
      if (tvReporterTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(R.id.tv_see_more);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = rootView.findViewById(R.id.view_title_divider);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new TabReporterHeaderBinding((LinearLayout) rootView, bannerIndicator, bvBanner,
          clReport, ivReporterMore, rfBanner, rvReporter, tvReporterTitle, tvSeeMore,
          viewTitleDivider);
    }
    // Typical message: "Missing required view with ID: com.drabetro.qjwb:id/tv_see_more".
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates through inflate as well, since neither overload catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
