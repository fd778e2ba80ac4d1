/*
 * Binds the community_popup layout: a LinearLayout root holding four FrameLayouts and two
 * ImageViews. bind checks six ids in a fixed order. A missing one stops the search and throws with
 * that id's resource name; otherwise all six fields are filled and stay non-null. Both inflate
 * methods go through bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class CommunityPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flPost;

  @NonNull
  public final ImageView ivPostRemind;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final ImageView ivCollectRemind;

  /**
   * Parameter order must match the call in bind. The four FrameLayout parameters share a type, so
   * swapping two would compile and silently mix up the fields.
   */
  private CommunityPopupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAll, @NonNull FrameLayout flFollow, @NonNull FrameLayout flPost, @NonNull ImageView ivPostRemind, @NonNull FrameLayout flCollect, @NonNull ImageView ivCollectRemind) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.flFollow = flFollow;
    this.flPost = flPost;
    this.ivPostRemind = ivPostRemind;
    this.flCollect = flCollect;
    this.ivCollectRemind = ivCollectRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; when attaching,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.community_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several ids are missing, only the first one checked is reported. For example, with
      // fl_all and fl_collect both absent, the exception names fl_all.
      id = R.id.fl_all;
      FrameLayout flAll = rootView.findViewById(id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = rootView.findViewById(id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_post;
      FrameLayout flPost = rootView.findViewById(id);
      if (flPost == null) {
        break missingId;
      }

      id = R.id.iv_post_remind;
      ImageView ivPostRemind = rootView.findViewById(id);
      if (ivPostRemind == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      FrameLayout flCollect = rootView.findViewById(id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_remind;
      ImageView ivCollectRemind = rootView.findViewById(id);
      if (ivCollectRemind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; any other root type throws ClassCastException.
      return new CommunityPopupBinding((LinearLayout) rootView, flAll, flFollow, flPost, ivPostRemind, flCollect, ivCollectRemind);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
