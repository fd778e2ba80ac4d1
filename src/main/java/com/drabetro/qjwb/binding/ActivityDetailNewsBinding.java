/*
 * Wraps the activity_detail_news layout in one object whose fields hold its children, so callers
 * reach each view without their own findViewById calls. Both inflate overloads end in bind, which
 * looks up nine children by id in a fixed order and wraps the toolbar and navbar subviews in their
 * own binding objects. It builds the instance only when every lookup succeeds. The first missing
 * child stops the search and is reported by resource name in a NullPointerException. Instances
 * hold references to views and no other state.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.detail.widget.DetailRecyclerView;
import com.h24.detail.widget.TipView;

public final class ActivityDetailNewsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivImage;

  @androidx.annotation.NonNull
  public final ImageView ivTypeVideo;

  /**
   * Not the raw view but a binding over the ll_detail_toolbar subtree, so that subtree's own
   * children are reached through this field's fields.
   */
  @androidx.annotation.NonNull
  public final LayoutDetailToolbarBinding llDetailToolbar;

  /**
   * Likewise a nested binding, built over the rl_detail_navbar subtree.
   */
  @androidx.annotation.NonNull
  public final DetailNavbarBinding rlDetailNavbar;

  @androidx.annotation.NonNull
  public final DetailRecyclerView rvContent;

  @androidx.annotation.NonNull
  public final TipView tipView;

  @androidx.annotation.NonNull
  public final View vLine;

  @androidx.annotation.NonNull
  public final FrameLayout videoContainer;

  @androidx.annotation.NonNull
  public final FrameLayout videoVrContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDetailNewsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivImage, @androidx.annotation.NonNull ImageView ivTypeVideo,
      @androidx.annotation.NonNull LayoutDetailToolbarBinding llDetailToolbar,
      @androidx.annotation.NonNull DetailNavbarBinding rlDetailNavbar,
      @androidx.annotation.NonNull DetailRecyclerView rvContent, @androidx.annotation.NonNull TipView tipView,
      @androidx.annotation.NonNull View vLine, @androidx.annotation.NonNull FrameLayout videoContainer,
      @androidx.annotation.NonNull FrameLayout videoVrContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTypeVideo = ivTypeVideo;
    this.llDetailToolbar = llDetailToolbar;
    this.rlDetailNavbar = rlDetailNavbar;
    this.rvContent = rvContent;
    this.tipView = tipView;
    this.vLine = vLine;
    this.videoContainer = videoContainer;
    this.videoVrContainer = videoVrContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDetailNewsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDetailNewsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater build layout params for the root
    // from the parent's type, and attaching is then done by hand. A caller that passes true must
    // also pass a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDetailNewsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this labeled block and falls through to the throw below, so only a full
    // run of lookups reaches the return. Example: if iv_image is found but iv_type_video is not,
    // id still holds R.id.iv_type_video at the break, and that name goes into the message.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_type_video;
      ImageView ivTypeVideo = rootView.findViewById(id);
      if (ivTypeVideo == null) {
        break missingId;
      }

      id = R.id.ll_detail_toolbar;
      View llDetailToolbar = rootView.findViewById(id);
      if (llDetailToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its subview is found, before the remaining lookups,
      // with that subview as its root.
      LayoutDetailToolbarBinding binding_llDetailToolbar = LayoutDetailToolbarBinding.bind(llDetailToolbar);

      id = R.id.rl_detail_navbar;
      View rlDetailNavbar = rootView.findViewById(id);
      if (rlDetailNavbar == null) {
        break missingId;
      }
      DetailNavbarBinding binding_rlDetailNavbar = DetailNavbarBinding.bind(rlDetailNavbar);

      id = R.id.rv_content;
      DetailRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_vr_container;
      FrameLayout videoVrContainer = rootView.findViewById(id);
      if (videoVrContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityDetailNewsBinding((LinearLayout) rootView, ivImage, ivTypeVideo,
          binding_llDetailToolbar, binding_rlDetailNavbar, rvContent, tipView, vLine,
          videoContainer, videoVrContainer);
    }
    // Turns the numeric id into its full resource name so the message says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
