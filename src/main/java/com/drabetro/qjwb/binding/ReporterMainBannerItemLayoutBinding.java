/*
 * Binds reporter_main_banner_item_layout, whose root must be a RatioFrameLayout holding an
 * ImageView with id iv and a TextView with id tv_title. bind finds them in that order and throws
 * with the resource name of the first one absent. Both inflate overloads end in bind, so every
 * route validates the same ids.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ReporterMainBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Filled from R.id.tv_title, an id name another binding here also uses. Each lookup searches
   * only under this binding's root, so the shared name does not mix views across layouts.
   */
  @NonNull
  public final TextView tvTitle;

  private ReporterMainBannerItemLayoutBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterMainBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterMainBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reporter_main_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterMainBannerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a complete tree with a root of another type gives a
      // ClassCastException, not the missing-view exception.
      return new ReporterMainBannerItemLayoutBinding((RatioFrameLayout) rootView, iv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
