/*
 * Binds news_header_recommend_holder_layout, which consists only of an ImageView root that serves
 * both as the value of getRoot and as the public image field. bind has no child lookups; it
 * rejects a null root and casts it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsHeaderRecommendHolderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private NewsHeaderRecommendHolderBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderRecommendHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderRecommendHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_header_recommend_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderRecommendHolderBinding bind(@NonNull View rootView) {
    // Explicit guard, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is any view other than an ImageView.
    ImageView image = (ImageView) rootView;

    return new NewsHeaderRecommendHolderBinding((ImageView) rootView, image);
  }
}
