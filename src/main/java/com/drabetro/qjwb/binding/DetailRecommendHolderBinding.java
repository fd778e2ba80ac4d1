/*
 * Wraps detail_recommend_holder_layout in typed, final fields: a RelativeLayout root plus twelve
 * child views. Both inflate methods end in bind, and callers may also pass an existing view tree
 * straight to bind. bind looks up every child by id in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find.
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

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * non-null once a binding exists.
 */
public final class DetailRecommendHolderBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is the same view object that was passed to bind, cast to
   * RelativeLayout.
   */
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

  @NonNull
  public final LinearLayout tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; all null checks happen in bind before this runs.
   */
  private DetailRecommendHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameIv, @NonNull ImageView iv, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llNum, @NonNull TextView tvColumn, @NonNull TextView tvDuration,
      @NonNull TextView tvImgNum, @NonNull LinearLayout tvInfo, @NonNull TextView tvLabel,
      @NonNull TextView tvRead, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRecommendHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRecommendHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here and attachment is done by hand below, so root is the layout's own root
    // view, not the parent.
    View root = inflater.inflate(R.layout.detail_recommend_holder_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRecommendHolderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the block
    // cannot end normally because its last statement returns.
    missingId: {
      // Here id is set before each lookup, so at any break it already holds the failing id. For
      // example, if frame_iv and iv resolve but iv_video does not, id is R.id.iv_video when the
      // block is left.
      id = R.id.frame_iv;
      FrameLayout frameIv = rootView.findViewById(R.id.frame_iv);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(R.id.ll_num);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(R.id.tv_column);
      if (tvColumn == null) {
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

      id = R.id.tv_info;
      LinearLayout tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DetailRecommendHolderBinding((RelativeLayout) rootView, frameIv, iv, ivVideo,
          llNum, tvColumn, tvDuration, tvImgNum, tvInfo, tvLabel, tvRead, tvTag, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; only
    // the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
