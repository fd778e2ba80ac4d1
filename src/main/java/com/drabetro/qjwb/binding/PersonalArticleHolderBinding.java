/*
 * Inflates the personal article row layout and holds typed references to its RelativeLayout root
 * and twelve views beneath it: seven TextViews, two ImageViews, a FrameLayout and two
 * LinearLayouts. Callers reach bind either through inflate or directly on an existing view. bind
 * resolves the twelve IDs in a fixed order and stops at the first one absent, so a returned holder
 * has every field filled and a failure names exactly one missing view.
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

public final class PersonalArticleHolderBinding implements ViewBinding {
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
   * Typed LinearLayout, the same type bind requests for R.id.tv_info, so callers get layout
   * methods rather than text methods on it.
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
  public final TextView tvTitle;

  private PersonalArticleHolderBinding(@NonNull RelativeLayout rootView,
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
  public static PersonalArticleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_article_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalArticleHolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; if frame_iv and tv_title were
      // both missing, the message would name frame_iv because it is checked first.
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

      // Assigning to a LinearLayout variable inserts a checked cast, so a view with this ID of
      // another type throws ClassCastException rather than breaking out.
      id = R.id.tv_info;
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's outermost element is not a
      // RelativeLayout.
      return new PersonalArticleHolderBinding((RelativeLayout) rootView, frameIv, iv, ivVideo,
          llNum, tvColumn, tvDuration, tvImgNum, tvInfo, tvLabel, tvRead, tvTag, tvTitle);
    }
    // getResourceName gives the full name, for example package:id/tv_read, and throws
    // Resources.NotFoundException for an ID without one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
