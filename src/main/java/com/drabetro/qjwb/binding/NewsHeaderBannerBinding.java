/*
 * Inflates the news header banner layout, whose root is itself a BannerView, and wraps that root
 * in a holder. No child lookup takes place: bind casts the root and stores it both as the root and
 * as bannerHeader.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerView;
import com.drabetro.qjwb.R;

public final class NewsHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView bannerHeader;

  private NewsHeaderBannerBinding(@NonNull BannerView rootView, @NonNull BannerView bannerHeader) {
    this.rootView = rootView;
    this.bannerHeader = bannerHeader;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; a true attachToParent then adds the root with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_header_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so the check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BannerView.
    BannerView bannerHeader = (BannerView) rootView;

    return new NewsHeaderBannerBinding((BannerView) rootView, bannerHeader);
  }
}
