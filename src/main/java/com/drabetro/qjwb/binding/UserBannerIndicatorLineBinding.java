/*
 * Wraps the indicator line layout, which has no child views to look up, so the binding holds only
 * its root view. bind only rejects null, and the inflate methods inflate the layout and pass it to
 * bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * A view binding for layout file {@code user_banner_item_indicator_line.xml}.
 */
public final class UserBannerIndicatorLineBinding implements ViewBinding {
  /**
   * Typed as plain View, so the root can be any view class without a cast.
   */
  @NonNull
  private final View rootView;

  private UserBannerIndicatorLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBannerIndicatorLineBinding bind(@NonNull View rootView) {
    // Runtime null check, because the NonNull annotation does not enforce itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserBannerIndicatorLineBinding(rootView);
  }

  @NonNull
  public static UserBannerIndicatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBannerIndicatorLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_banner_item_indicator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
