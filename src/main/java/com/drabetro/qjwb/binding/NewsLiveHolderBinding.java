/*
 * Binds news_live_holder_layout, a RelativeLayout root, to typed fields for its ratio frame, three
 * image views, a more-actions layout, comment and title text and a bottom info layout. inflate
 * creates the tree and passes it to bind. bind walks the eight required children in a fixed order
 * and leaves the labelled block at the first one not found. Only a complete set reaches the
 * constructor.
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

public final class NewsLiveHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RatioFrameLayout frame;

  @NonNull
  public final ImageView liveView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final NewsBottomInfoLayout infoLayout;

  @NonNull
  public final TextView titleView;

  private NewsLiveHolderBinding(@NonNull RelativeLayout root, @NonNull RatioFrameLayout frame,
      @NonNull ImageView liveView, @NonNull ImageView shareView, @NonNull ImageView statusView,
      @NonNull LinearLayout moreLayout, @NonNull TextView commentView,
      @NonNull NewsBottomInfoLayout infoLayout, @NonNull TextView titleView) {
    this.root = root;
    this.frame = frame;
    this.liveView = liveView;
    this.shareView = shareView;
    this.statusView = statusView;
    this.moreLayout = moreLayout;
    this.commentView = commentView;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only shapes layout params; the root is
    // added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_live_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so the failure path reports the step that
      // failed; e.g. with frame and iv_live present but iv_share missing, the message names
      // iv_share.
      id = R.id.frame;
      RatioFrameLayout frame = (RatioFrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveView = (ImageView) rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareView = (ImageView) rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusView = (ImageView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout moreLayout = (LinearLayout) rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      // The field is commentView but the id looked up is tv_comment_right.
      id = R.id.tv_comment_right;
      TextView commentView = (TextView) rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      // tv_info is expected to be a NewsBottomInfoLayout, not a TextView; a view of another class
      // makes this cast throw ClassCastException.
      id = R.id.tv_info;
      NewsBottomInfoLayout infoLayout = (NewsBottomInfoLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new NewsLiveHolderBinding((RelativeLayout) rootView, frame, liveView, shareView,
          statusView, moreLayout, commentView, infoLayout, titleView);
    }
    // Reached only by a break, never after the return above, so id is always one of the eight ids
    // assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
