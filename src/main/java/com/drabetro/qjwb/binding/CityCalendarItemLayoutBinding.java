/*
 * Holds typed references to the views of the city_calendar_item_layout layout so callers reach
 * them without repeated lookups. Both inflate methods inflate that layout and pass the new root to
 * bind. bind looks up each required id under the root in a fixed order and builds the binding only
 * when every one is found. If a view is absent, bind stops at that id and throws a
 * NullPointerException that names the id's resource. All fields are final and set only by the
 * private constructor, so a built binding never changes.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Instances come only from bind, because the constructor is private. Once a binding is built, each
 * public field holds the view found for one id and is not null.
 */
public final class CityCalendarItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to FrameLayout, so a root of another type throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final FrameLayout root;


  @NonNull
  public final ConstraintLayout commentLayout;


  @NonNull
  public final ConstraintLayout keepLayout;


  @NonNull
  public final ConstraintLayout readLayout;


  @NonNull
  public final ImageView commentIcon;


  @NonNull
  public final ImageView dateIcon;


  @NonNull
  public final ImageView keepIcon;


  @NonNull
  public final ImageView locationIcon;


  @NonNull
  public final ImageView picIcon;


  @NonNull
  public final ImageView readIcon;


  @NonNull
  public final ImageView rightLabelIcon;


  @NonNull
  public final Space space;


  @NonNull
  public final TextView commentCountText;


  @NonNull
  public final TextView dateText;


  /**
   * Found under the id tv_info but typed as ConstraintLayout. A view of another type under that id
   * throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout infoLayout;


  @NonNull
  public final TextView keepCountText;


  @NonNull
  public final TextView locationText;


  @NonNull
  public final TextView readCountText;


  @NonNull
  public final TextView secondCategoryText;


  @NonNull
  public final TextView titleText;

  /**
   * Only stores views that bind has already found and checked. It does no lookups of its own.
   */
  private CityCalendarItemLayoutBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout keepLayout,
      @NonNull ConstraintLayout readLayout,
      @NonNull ImageView commentIcon,
      @NonNull ImageView dateIcon,
      @NonNull ImageView keepIcon,
      @NonNull ImageView locationIcon,
      @NonNull ImageView picIcon,
      @NonNull ImageView readIcon,
      @NonNull ImageView rightLabelIcon,
      @NonNull Space space,
      @NonNull TextView commentCountText,
      @NonNull TextView dateText,
      @NonNull ConstraintLayout infoLayout,
      @NonNull TextView keepCountText,
      @NonNull TextView locationText,
      @NonNull TextView readCountText,
      @NonNull TextView secondCategoryText,
      @NonNull TextView titleText) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.keepLayout = keepLayout;
    this.readLayout = readLayout;
    this.commentIcon = commentIcon;
    this.dateIcon = dateIcon;
    this.keepIcon = keepIcon;
    this.locationIcon = locationIcon;
    this.picIcon = picIcon;
    this.readIcon = readIcon;
    this.rightLabelIcon = rightLabelIcon;
    this.space = space;
    this.commentCountText = commentCountText;
    this.dateText = dateText;
    this.infoLayout = infoLayout;
    this.keepCountText = keepCountText;
    this.locationText = locationText;
    this.readCountText = readCountText;
    this.secondCategoryText = secondCategoryText;
    this.titleText = titleText;
  }

  /**
   * Returns the same FrameLayout that bind was given, which is the view to put on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static CityCalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is done by hand below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_calendar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a failed lookup leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static CityCalendarItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, so the first id that finds nothing decides the exception and
    // later ids are not searched. For example, if cl_keep were absent, id would hold R.id.cl_keep
    // at the break and cl_read onward would never be looked up.
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.cl_keep;
      ConstraintLayout keepLayout = rootView.findViewById(id);
      if (keepLayout == null) {
        break missingId;
      }

      id = R.id.cl_read;
      ConstraintLayout readLayout = rootView.findViewById(id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.iv_keep;
      ImageView keepIcon = rootView.findViewById(id);
      if (keepIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picIcon = rootView.findViewById(id);
      if (picIcon == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView readIcon = rootView.findViewById(id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_label;
      ImageView rightLabelIcon = rootView.findViewById(id);
      if (rightLabelIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_keep_count;
      TextView keepCountText = rootView.findViewById(id);
      if (keepCountText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView readCountText = rootView.findViewById(id);
      if (readCountText == null) {
        break missingId;
      }

      id = R.id.tv_second_category;
      TextView secondCategoryText = rootView.findViewById(id);
      if (secondCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast to FrameLayout happens
      // here, after them.
      return new CityCalendarItemLayoutBinding((FrameLayout) rootView, commentLayout, keepLayout,
          readLayout, commentIcon, dateIcon, keepIcon, locationIcon, picIcon, readIcon,
          rightLabelIcon, space, commentCountText, dateText, infoLayout, keepCountText, locationText,
          readCountText, secondCategoryText, titleText);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the full
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
