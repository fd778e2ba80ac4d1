/*
 * Binds melrotix_plaza_header_layout, whose only bound view is its BannerView root, so root and
 * banner are the same object. bind does no id lookup. It rejects a null root with a
 * NullPointerException and then casts the root to BannerView.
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

public final class MelrotixPlazaHeaderBinding implements ViewBinding {
  @NonNull
  private final BannerView root;


  @NonNull
  public final BannerView banner;

  private MelrotixPlazaHeaderBinding(@NonNull BannerView root,
      @NonNull BannerView banner
      ) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return this.root;
  }

  @NonNull
  public static MelrotixPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.melrotix_plaza_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPlazaHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerView throws ClassCastException here.
    BannerView banner = (BannerView) rootView;

    return new MelrotixPlazaHeaderBinding((BannerView) rootView, banner
        );
  }
}
