/*
 * Binds news_activity_holder_layout: a RelativeLayout root with a FrameLayout, an ImageView, a
 * NewsBottomInfoLayout and two TextViews. inflate inflates the view detached, optionally adds the
 * result to the parent, and always ends in bind. bind looks up frame_iv, iv, tv_info, tv_status
 * and tv_title in that order and constructs the binding only if all five are found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsActivityHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIv;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as NewsBottomInfoLayout, so bind throws ClassCastException if the view at tv_info is of
   * any other class.
   */
  @NonNull
  public final NewsBottomInfoLayout tvInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private NewsActivityHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameIv, @NonNull ImageView iv, @NonNull NewsBottomInfoLayout tvInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIv = frameIv;
    this.iv = iv;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked. A null parent
    // combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.news_activity_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityHolderLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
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

      // Reached only after frame_iv and iv were found. Had iv been missing, id would still hold
      // R.id.iv and this lookup would not run.
      id = R.id.tv_info;
      NewsBottomInfoLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new NewsActivityHolderLayoutBinding((RelativeLayout) rootView, frameIv, iv, tvInfo,
          tvStatus, tvTitle);
    }
    // Builds the exception message from the resource name of whichever id broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
