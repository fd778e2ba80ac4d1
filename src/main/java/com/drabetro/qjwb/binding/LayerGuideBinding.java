/*
 * Binds layer_guide, a RelativeLayout root containing a ShadowLayout under fl_shadow and a text
 * view under tv_tip. Inflation always routes through bind, which checks both ids in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;
import com.h24.widget.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class LayerGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Named shadow though its id is fl_shadow. The lookup type is ShadowLayout, so a different view
   * class under that id fails the assignment in bind.
   */
  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tip;

  private LayerGuideBinding(@NonNull RelativeLayout root, @NonNull ShadowLayout shadow, @NonNull TextView tip) {
    this.root = root;
    this.shadow = shadow;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Adding to the parent is done below only when asked, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.layer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_shadow;
      ShadowLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new LayerGuideBinding((RelativeLayout) rootView, shadow, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
