/*
 * Binds news_video_holder_layout, a RelativeLayout-rooted tree, to eight child views, among them a
 * RatioFrameLayout and a NewsBottomInfoLayout. bind searches the root's subtree for each id in
 * field order and calls the private constructor only when all eight are found, so each public
 * field is non-null for the binding's lifetime. A missing id aborts with a NullPointerException
 * whose message carries that id's resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsVideoHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvCommentRight;

  @NonNull
  public final TextView tvDuration;

  /**
   * This field is typed as NewsBottomInfoLayout, not TextView. The generic findViewById result is
   * cast on assignment in bind, so a tv_info view of another class throws ClassCastException.
   */
  @NonNull
  public final NewsBottomInfoLayout tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RatioFrameLayout videoParent;

  private NewsVideoHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llMore, @NonNull TextView tvCommentRight,
      @NonNull TextView tvDuration, @NonNull NewsBottomInfoLayout tvInfo,
      @NonNull TextView tvTitle, @NonNull RatioFrameLayout videoParent) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.llMore = llMore;
    this.tvCommentRight = tvCommentRight;
    this.tvDuration = tvDuration;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.news_video_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVideoHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is iv_share, iv_video, ll_more, tv_comment_right, tv_duration, tv_info,
    // tv_title, video_parent. For example, if tv_duration and video_parent are both missing, only
    // tv_duration is named, because the block exits at the first null.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_right;
      TextView tvCommentRight = rootView.findViewById(id);
      if (tvCommentRight == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_info;
      NewsBottomInfoLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_parent;
      RatioFrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type is reported only after
      // every child lookup has succeeded.
      return new NewsVideoHolderBinding((RelativeLayout) rootView, ivShare, ivVideo, llMore,
          tvCommentRight, tvDuration, tvInfo, tvTitle, videoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
