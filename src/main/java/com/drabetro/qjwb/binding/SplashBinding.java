/*
 * Binds a splash layout with a ConstraintLayout root to eight children: a Group, a plain View at
 * guide_line_bottom, three ImageViews, two TextViews and an ExoPlayer PlayerView. bind keeps the
 * root twice, as the private root and the public container, then looks up the children by id in a
 * fixed order. The first absent child is reported by resource name in a NullPointerException, and
 * no binding is built. The inflate overloads inflate the layout unattached, optionally add it to
 * parent, and hand it to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.drabetro.qjwb.R;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.activity_splash
 */
public final class SplashBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, so changes made through either field affect one view.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a ConstraintLayout Group, which applies its visibility to the views it references.
   */
  @androidx.annotation.NonNull
  public final Group bottomGroup;

  /**
   * Declared as a plain View, so any view class at guide_line_bottom binds; callers needing
   * subclass methods must cast it.
   */
  @androidx.annotation.NonNull
  public final View guideLineBottom;

  @androidx.annotation.NonNull
  public final ImageView ivAd;

  @androidx.annotation.NonNull
  public final ImageView ivLogo;

  @androidx.annotation.NonNull
  public final ImageView ivSplash;

  @androidx.annotation.NonNull
  public final TextView tvBottomHint;

  @androidx.annotation.NonNull
  public final TextView tvSkip;

  @androidx.annotation.NonNull
  public final PlayerView videoView;

  private SplashBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull Group bottomGroup,
      @androidx.annotation.NonNull View guideLineBottom, @androidx.annotation.NonNull ImageView ivAd,
      @androidx.annotation.NonNull ImageView ivLogo, @androidx.annotation.NonNull ImageView ivSplash,
      @androidx.annotation.NonNull TextView tvBottomHint, @androidx.annotation.NonNull TextView tvSkip,
      @androidx.annotation.NonNull PlayerView videoView) {
    this.root = root;
    this.container = container;
    this.bottomGroup = bottomGroup;
    this.guideLineBottom = guideLineBottom;
    this.ivAd = ivAd;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.tvBottomHint = tvBottomHint;
    this.tvSkip = tvSkip;
    this.videoView = videoView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SplashBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The local is named root but is passed as the container argument; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.group_bottom;
      Group bottomGroup = rootView.findViewById(id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      View guideLineBottom = rootView.findViewById(id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The view at video_view must be a PlayerView or a subclass, or this assignment throws
      // ClassCastException.
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; both casts yield the same object passed as
      // container.
      return new SplashBinding((ConstraintLayout) rootView, root, bottomGroup, guideLineBottom,
          ivAd, ivLogo, ivSplash, tvBottomHint, tvSkip, videoView);
    }
    // Reached only by a break, so id holds the first failed lookup; for example, it is iv_logo
    // when group_bottom, guide_line_bottom and iv_ad were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
