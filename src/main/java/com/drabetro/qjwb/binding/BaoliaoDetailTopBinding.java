/*
 * Inflates or attaches the baoliao_detail_top_layout layout and holds its user icon, certification
 * image and four text views as non-null fields. Both inflate overloads end in bind. bind looks up
 * each child by ID in alphabetical order and either returns a complete binding or throws a
 * NullPointerException naming the first absent ID. getRoot returns the ConstraintLayout that was
 * passed in.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class BaoliaoDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all six child views already confirmed
   * non-null.
   */
  private BaoliaoDetailTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCert,
      @NonNull ImageView ivUserIcon, @NonNull TextView tvAttention, @NonNull TextView tvIdentity,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivUserIcon = ivUserIcon;
    this.tvAttention = tvAttention;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.baoliao_detail_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailTopBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so a break leaves the missing view's ID for the
    // error message.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported. For example,
      // absent tv_name and tv_time give a message naming tv_name.
      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all the lookups have passed.
      return new BaoliaoDetailTopBinding((ConstraintLayout) rootView, ivCert, ivUserIcon,
          tvAttention, tvIdentity, tvName, tvTime);
    }
    // Converts the numeric ID into its resource name, so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
