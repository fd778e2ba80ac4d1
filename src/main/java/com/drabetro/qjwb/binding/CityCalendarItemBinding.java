/*
 * Wraps the article item layout of the city calendar list, keeping final references to twelve
 * child views: an image frame, a divider, three images, a nested LinearLayout, a ConstraintLayout
 * and five text views. Both inflate overloads pass the new view to bind, which checks each id in a
 * fixed order under the root and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. The object holds no other state, and
 * its references stay valid only as long as the views stay in that tree.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class CityCalendarItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as plain View, so a view of any class carrying the gray_divider id satisfies the lookup
   * without a cast failure.
   */
  @androidx.annotation.NonNull
  public final View grayDivider;

  @androidx.annotation.NonNull
  public final ImageView iv;

  @androidx.annotation.NonNull
  public final ImageView ivDate;

  @androidx.annotation.NonNull
  public final ImageView ivLocation;

  @androidx.annotation.NonNull
  public final LinearLayout llLast;

  @androidx.annotation.NonNull
  public final TextView tvDate;

  /**
   * Declared as ConstraintLayout, so the view under tv_info must be one; the generic lookup casts
   * to this type and throws ClassCastException otherwise.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout tvInfo;

  @androidx.annotation.NonNull
  public final TextView tvLastTitle;

  @androidx.annotation.NonNull
  public final TextView tvLocation;

  @androidx.annotation.NonNull
  public final TextView tvSecondCategory;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private CityCalendarItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout frameLayout, @androidx.annotation.NonNull View grayDivider,
      @androidx.annotation.NonNull ImageView iv, @androidx.annotation.NonNull ImageView ivDate,
      @androidx.annotation.NonNull ImageView ivLocation, @androidx.annotation.NonNull LinearLayout llLast,
      @androidx.annotation.NonNull TextView tvDate, @androidx.annotation.NonNull ConstraintLayout tvInfo,
      @androidx.annotation.NonNull TextView tvLastTitle, @androidx.annotation.NonNull TextView tvLocation,
      @androidx.annotation.NonNull TextView tvSecondCategory, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.grayDivider = grayDivider;
    this.iv = iv;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.llLast = llLast;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLastTitle = tvLastTitle;
    this.tvLocation = tvLocation;
    this.tvSecondCategory = tvSecondCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CityCalendarItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself, so the parent only lends layout parameters; the view is
   * added by hand when attachToParent is true, which then needs a non-null parent.
   */
  @androidx.annotation.NonNull
  public static CityCalendarItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_calendar_item_article_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CityCalendarItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id lives outside the labeled block so the value set just before the failed lookup is still
    // there after the break.
    missingId: {
      id = R.id.frame_iv;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gray_divider;
      View grayDivider = rootView.findViewById(id);
      if (grayDivider == null) {
        break missingId;
      }

      // Each lookup searches the root and all its descendants; when an id occurs more than once in
      // the tree, findViewById returns one of them, so a duplicate id can bind an unintended view.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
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

      id = R.id.ll_last;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // If the layout lacks tv_info, the seven earlier lookups succeed, the break here leaves id
      // at R.id.tv_info, and the message ends with that resource's full name in package:type/entry
      // form.
      id = R.id.tv_info;
      ConstraintLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_last_title;
      TextView tvLastTitle = rootView.findViewById(id);
      if (tvLastTitle == null) {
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

      // Reached only when all twelve views were found; casting the root throws ClassCastException
      // when the layout's top view is not a LinearLayout.
      return new CityCalendarItemBinding((LinearLayout) rootView, frameLayout, grayDivider, iv,
          ivDate, ivLocation, llLast, tvDate, tvInfo, tvLastTitle, tvLocation, tvSecondCategory,
          tvTitle);
    }
    // The name is read from the root's resources, so the message carries the qualified entry name
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
