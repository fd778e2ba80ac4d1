/*
 * Binds the ad window layout, exposing its ad image and close image. inflate and bind share one
 * path: bind resolves iv_ad, then iv_close, and the object exists only if both are found under a
 * LinearLayout root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class LayoutAdWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  private LayoutAdWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImage,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent. The
    // single-argument overload passes false, which avoids that.
    View root = inflater.inflate(R.layout.layout_ad_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs differ from the field names: iv_ad fills adImage and iv_close fills closeImage. A
      // layout change must keep these IDs or bind throws here.
      id = R.id.iv_ad;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      return new LayoutAdWindowBinding((LinearLayout) rootView, adImage, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
