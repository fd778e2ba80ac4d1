/*
 * Inflates topic_article_holder_layout and exposes its root RelativeLayout with thirteen required
 * children as typed final fields. Both inflate overloads feed bind. bind searches the view tree
 * for each ID in field order, abandons the search at the first miss and throws a
 * NullPointerException naming the missing resource. The constructor is private and runs only after
 * every lookup has passed, so no field of a built binding is null.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TopicArticleHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvImgNum;

  /**
   * Typed as LinearLayout, the type that bind assigns the tv_info lookup to.
   */
  @NonNull
  public final LinearLayout tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after checking each argument.
   */
  private TopicArticleHolderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameIv,
      @NonNull ImageView iv, @NonNull ImageView ivVideo, @NonNull LinearLayout llNum, @NonNull TextView tvColumn,
      @NonNull TextView tvDuration, @NonNull TextView tvImgNum, @NonNull LinearLayout tvInfo,
      @NonNull TextView tvLabel, @NonNull TextView tvRead, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIv = frameIv;
    this.iv = iv;
    this.ivVideo = ivVideo;
    this.llNum = llNum;
    this.tvColumn = tvColumn;
    this.tvDuration = tvDuration;
    this.tvImgNum = tvImgNum;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvRead = tvRead;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicArticleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_article_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicArticleHolderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Lookups run in a fixed order. For example, if iv_video is absent, frame_iv and iv have
    // already been found, id is R.id.iv_video, and the remaining ten lookups never run.
    missingId: {
      id = R.id.frame_iv;
      FrameLayout frameIv = rootView.findViewById(id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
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

      id = R.id.tv_info;
      // findViewById is generic. If tv_info is not a LinearLayout, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new TopicArticleHolderBinding((RelativeLayout) rootView, frameIv, iv, ivVideo, llNum,
          tvColumn, tvDuration, tvImgNum, tvInfo, tvLabel, tvRead, tvTag, tvTime, tvTitle);
    }
    // Reached only through a break; the full resource name replaces the bare integer ID in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
