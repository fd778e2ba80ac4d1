/*
 * Binds the layer_guide_right layout, whose root is a RelativeLayout, to its shadow container and
 * tip text. inflate creates the tree and calls bind. bind checks each required child in turn and
 * either returns the holder or throws naming the first id not found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.widget.shadow.ShadowLayout;

public final class GuideRightLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tipView;

  private GuideRightLayerBinding(@NonNull RelativeLayout root, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tipView) {
    this.root = root;
    this.shadowLayout = shadowLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideRightLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRightLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added below only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layer_guide_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRightLayerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names fl_shadow.
      id = R.id.fl_shadow;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipView = (TextView) rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      return new GuideRightLayerBinding((RelativeLayout) rootView, shadowLayout, tipView);
    }
    // Reached only through a break; id holds the last id assigned, e.g. tv_tip when fl_shadow was
    // found and tv_tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
