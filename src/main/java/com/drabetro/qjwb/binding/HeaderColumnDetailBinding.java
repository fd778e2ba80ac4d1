/*
 * Inflates the column detail header layout and keeps typed references to its LinearLayout root,
 * one ImageView and three TextViews beneath it. inflate always finishes in bind, and bind resolves
 * the four children in a fixed order, returning a holder only when all of them exist. A missing
 * child ends the lookups at once and surfaces as a NullPointerException carrying the resource name
 * of that view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class HeaderColumnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColumnIcon;

  @NonNull
  public final TextView tvColumnDetailDescription;

  @NonNull
  public final TextView tvColumnDetailTitle;

  @NonNull
  public final TextView tvFlagSubscribed;

  private HeaderColumnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColumnIcon, @NonNull TextView tvColumnDetailDescription,
      @NonNull TextView tvColumnDetailTitle, @NonNull TextView tvFlagSubscribed) {
    this.rootView = rootView;
    this.ivColumnIcon = ivColumnIcon;
    this.tvColumnDetailDescription = tvColumnDetailDescription;
    this.tvColumnDetailTitle = tvColumnDetailTitle;
    this.tvFlagSubscribed = tvFlagSubscribed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only; the attachment, when requested, happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderColumnDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each ID must appear somewhere in
      // the inflated tree.
      id = R.id.iv_column_icon;
      ImageView ivColumnIcon = rootView.findViewById(id);
      if (ivColumnIcon == null) {
        break missingId;
      }

      id = R.id.tv_column_detail_description;
      TextView tvColumnDetailDescription = rootView.findViewById(id);
      if (tvColumnDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_column_detail_title;
      TextView tvColumnDetailTitle = rootView.findViewById(id);
      if (tvColumnDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag_subscribed;
      TextView tvFlagSubscribed = rootView.findViewById(id);
      if (tvFlagSubscribed == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new HeaderColumnDetailBinding((LinearLayout) rootView, ivColumnIcon,
          tvColumnDetailDescription, tvColumnDetailTitle, tvFlagSubscribed);
    }
    // getResourceName turns the integer ID into its full name, such as
    // package:id/tv_flag_subscribed, and throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
