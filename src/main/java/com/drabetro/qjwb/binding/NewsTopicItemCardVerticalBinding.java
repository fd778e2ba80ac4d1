/*
 * Gives typed access to the ten child views of news_topic_item_card_vertical_layout, among them a
 * RatioFrameLayout, a plain View named divider and several TextViews, under a ConstraintLayout
 * root. inflate creates the views from the layout and passes the root to bind. bind looks each id
 * up under that root, stops at the first one missing and throws, and otherwise calls the private
 * constructor with all of them. Callers reach the root through getRoot and the children through
 * the public final fields, which stay fixed for the binding's lifetime.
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

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;

public final class NewsTopicItemCardVerticalBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Declared as plain View, so any view class under id divider satisfies bind.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final FrameLayout flVideo;

  /**
   * Must be a RatioFrameLayout; the assignment in bind enforces the class.
   */
  @androidx.annotation.NonNull
  public final RatioFrameLayout frame;

  @androidx.annotation.NonNull
  public final ImageView ivCover;

  @androidx.annotation.NonNull
  public final ImageView ivLive;

  @androidx.annotation.NonNull
  public final LinearLayout llAtlasNum;

  @androidx.annotation.NonNull
  public final TextView tvActivityStatus;

  @androidx.annotation.NonNull
  public final TextView tvDuration;

  @androidx.annotation.NonNull
  public final TextView tvImgNum;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; no view is modified or queried here.
   */
  private NewsTopicItemCardVerticalBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull FrameLayout flVideo,
      @androidx.annotation.NonNull RatioFrameLayout frame, @androidx.annotation.NonNull ImageView ivCover,
      @androidx.annotation.NonNull ImageView ivLive, @androidx.annotation.NonNull LinearLayout llAtlasNum,
      @androidx.annotation.NonNull TextView tvActivityStatus, @androidx.annotation.NonNull TextView tvDuration,
      @androidx.annotation.NonNull TextView tvImgNum, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.divider = divider;
    this.flVideo = flVideo;
    this.frame = frame;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.llAtlasNum = llAtlasNum;
    this.tvActivityStatus = tvActivityStatus;
    this.tvDuration = tvDuration;
    this.tvImgNum = tvImgNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no container layout params and is
   * not attached.
   */
  @androidx.annotation.NonNull
  public static NewsTopicItemCardVerticalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsTopicItemCardVerticalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the returned View as the card root rather than the parent.
    View root = inflater.inflate(R.layout.news_topic_item_card_vertical_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsTopicItemCardVerticalBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ten lookups in field order; id is updated before each one so the throw below names exactly
    // the view that failed.
    missingId: {
      id = R.id.divider;
      // Because divider is typed View, this lookup can fail only by absence, never by a class
      // mismatch.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(R.id.fl_video);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.frame;
      // A view with id frame that is not a RatioFrameLayout throws ClassCastException at this
      // assignment.
      RatioFrameLayout frame = rootView.findViewById(R.id.frame);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(R.id.iv_live);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ll_atlas_num;
      LinearLayout llAtlasNum = rootView.findViewById(R.id.ll_atlas_num);
      if (llAtlasNum == null) {
        break missingId;
      }

      id = R.id.tv_activity_status;
      TextView tvActivityStatus = rootView.findViewById(R.id.tv_activity_status);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(R.id.tv_img_num);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the inflated layout.
      return new NewsTopicItemCardVerticalBinding((ConstraintLayout) rootView, divider, flVideo,
          frame, ivCover, ivLive, llAtlasNum, tvActivityStatus, tvDuration, tvImgNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Errors are not caught inside bind, and both inflate overloads let them propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
