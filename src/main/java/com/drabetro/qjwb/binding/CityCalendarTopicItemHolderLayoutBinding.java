/*
 * Wraps R.layout.city_calendar_topic_item_holder_layout in an object that holds typed references
 * to its ConstraintLayout root and eight child views: two ImageViews, a LinearLayout and five
 * TextViews. Callers either inflate, which creates the tree and then binds it, or call bind on an
 * existing tree. bind searches for the children one by one and fails on the first one absent. It
 * throws a NullPointerException naming that id, and no partial binding is ever returned. The root
 * reference comes from the same view passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class CityCalendarTopicItemHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvSecondCategory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind, which guarantees all eight references are
   * non-null.
   */
  private CityCalendarTopicItemHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivLocation, @NonNull LinearLayout llLocation,
      @NonNull TextView tvLocation, @NonNull TextView tvRightLabel,
      @NonNull TextView tvSecondCategory, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.tvRightLabel = tvRightLabel;
    this.tvSecondCategory = tvSecondCategory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCalendarTopicItemHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCalendarTopicItemHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it afterwards only when
    // attachToParent is true. A null parent is fine only with attachToParent false.
    View root = inflater.inflate(R.layout.city_calendar_topic_item_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCalendarTopicItemHolderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id being tried when one is missing is reported.
    int id;
    // Lookup order decides which id is reported. For example, if both tv_time and tv_title are
    // missing, the error names tv_time, since it is checked first and its break skips the rest.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = rootView.findViewById(id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_category;
      TextView tvSecondCategory = rootView.findViewById(id);
      if (tvSecondCategory == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and a different root type throws
      // ClassCastException here.
      return new CityCalendarTopicItemHolderLayoutBinding((ConstraintLayout) rootView, ivImage,
          ivLocation, llLocation, tvLocation, tvRightLabel, tvSecondCategory, tvTime, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
