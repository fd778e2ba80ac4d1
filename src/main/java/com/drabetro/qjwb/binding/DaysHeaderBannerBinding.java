/*
 * Gives typed references to the views of days_header_banner_layout. Either inflate overload
 * inflates that layout and hands the new root to bind. bind looks up four child views by id in a
 * fixed order (bv_banner, diver, indicator, vp_content) and throws for the first one absent. The
 * resulting object keeps no other state, and every field is assigned once in the constructor.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.banner.BannerView;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.ActivityIndicator;

import androidx.viewbinding.ViewBinding;

public final class DaysHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BannerView bannerView;

  /**
   * Looked up under R.id.diver, not under an id matching the field name.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ActivityIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private DaysHeaderBannerBinding(@NonNull LinearLayout root, @NonNull BannerView bannerView,
      @NonNull View divider, @NonNull ActivityIndicator indicator, @NonNull ViewPager viewPager) {
    this.root = root;
    this.bannerView = bannerView;
    this.divider = divider;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DaysHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysHeaderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Adding to it happens separately below, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.days_header_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysHeaderBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bv_banner;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.diver;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      ActivityIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DaysHeaderBannerBinding((LinearLayout) rootView, bannerView, divider, indicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
