/*
 * Binds the news_topic_item_horizon_layout view tree, whose root is a FrameLayout, to nine final
 * view fields. inflate creates the views and hands the root to bind, which looks up each id in a
 * fixed order under that root. The first null lookup ends the block with id set to that view, and
 * the method turns it into an exception naming the resource. The private constructor is reached
 * only after all lookups succeed, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsTopicItemHorizonLayoutBinding implements ViewBinding {
  /**
   * The root is the inflated view itself, while flVideo and frame come from id lookups; all three
   * share the FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llAtlasNum;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type (three FrameLayouts counting the root, four TextViews), so
   * swapped arguments would compile; bind passes them in exactly this order.
   */
  private NewsTopicItemHorizonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull FrameLayout frame, @NonNull ImageView ivLive,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llAtlasNum,
      @NonNull TextView tvActivityStatus, @NonNull TextView tvDuration,
      @NonNull TextView tvImgNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.frame = frame;
    this.ivLive = ivLive;
    this.ivPicture = ivPicture;
    this.llAtlasNum = llAtlasNum;
    this.tvActivityStatus = tvActivityStatus;
    this.tvDuration = tvDuration;
    this.tvImgNum = tvImgNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTopicItemHorizonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTopicItemHorizonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params; attachment happens on the next
    // lines, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.news_topic_item_horizon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTopicItemHorizonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With fl_video present and frame missing, the block exits holding R.id.frame and none of the
    // later lookups run.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_atlas_num;
      LinearLayout llAtlasNum = rootView.findViewById(id);
      if (llAtlasNum == null) {
        break missingId;
      }

      id = R.id.tv_activity_status;
      TextView tvActivityStatus = rootView.findViewById(id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new NewsTopicItemHorizonLayoutBinding((FrameLayout) rootView, flVideo, frame, ivLive,
          ivPicture, llAtlasNum, tvActivityStatus, tvDuration, tvImgNum, tvTitle);
    }
    // getResourceName gives package:id/entry text; an id the resources do not know would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
