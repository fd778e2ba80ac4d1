/*
 * Binds the user_banner_advertisement layout, a FrameLayout holding a BannerView and a
 * BannerIndicatorLayout. inflate and inflateWithParent inflate the layout and pass its root to
 * bind. bind finds both children by id and builds the instance through the private constructor, so
 * the two fields are set together.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.drabetro.qjwb.R;

public final class UserBannerAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  private UserBannerAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBannerAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UserBannerAdvertisementBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from it.
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_banner_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBannerAdvertisementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // banner_indicator is sought before banner_view, so a layout lacking both reports
    // banner_indicator. The cast at the return throws ClassCastException if the root is not a
    // FrameLayout.
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      return new UserBannerAdvertisementBinding((FrameLayout) rootView, bannerIndicator, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
