/*
 * Gives typed access to the ten child views of R.layout.topic_activity_holder_layout, which has a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * searches the ids in field order and throws NullPointerException naming the first one it cannot
 * find. The private constructor leaves bind as the only way to build an instance, so every
 * returned holder has all fields set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class TopicActivityHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameIv;

  /**
   * Bound from R.id.iv. The field name does not match the id, so look for iv, not iv_image, in the
   * layout.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared and looked up as a ConstraintLayout. Assigning the findViewById result throws
   * ClassCastException if the view with id tv_info is of another type.
   */
  @NonNull
  public final ConstraintLayout tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSecondCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, after all ten lookups succeed. It stores the arguments as given.
   */
  private TopicActivityHolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameIv,
      @NonNull ImageView ivImage, @NonNull ImageView ivDate, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llTags, @NonNull TextView tvDate, @NonNull ConstraintLayout tvInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvSecondCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIv = frameIv;
    this.ivImage = ivImage;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.llTags = llTags;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvSecondCategory = tvSecondCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind receives the
    // root. The root is attached only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.topic_activity_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id being searched. For example, if
    // ll_tags is missing, frame_iv, iv, iv_date and iv_location were found, the five later ids are
    // never searched, and the message names ll_tags.
    missingId: {
      id = R.id.frame_iv;
      FrameLayout frameIv = rootView.findViewById(id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ConstraintLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_second_category;
      TextView tvSecondCategory = rootView.findViewById(id);
      if (tvSecondCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TopicActivityHolderBinding((ConstraintLayout) rootView, frameIv, ivImage, ivDate,
          ivLocation, llTags, tvDate, tvInfo, tvLocation, tvSecondCategory, tvTitle);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
