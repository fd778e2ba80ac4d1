/*
 * Binds the news_atlas_single_holder_layout view tree, including a NewsBottomInfoLayout from
 * another package, to final fields held with its RelativeLayout root. inflate turns the layout
 * into views and passes the root to bind. bind looks up six ids in a fixed order, and the first
 * one not found stops the search and raises an exception naming it. Instances exist only once
 * every lookup has returned a view.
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
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsAtlasSingleHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvImgNum;

  /**
   * The field holds a NewsBottomInfoLayout, not a TextView. The view with id tv_info must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewsBottomInfoLayout tvInfo;

  @NonNull
  public final TextView tvTitle;

  private NewsAtlasSingleHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameIv, @NonNull ImageView iv, @NonNull LinearLayout llNum,
      @NonNull TextView tvImgNum, @NonNull NewsBottomInfoLayout tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIv = frameIv;
    this.iv = iv;
    this.llNum = llNum;
    this.tvImgNum = tvImgNum;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAtlasSingleHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAtlasSingleHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_atlas_single_holder_layout, parent, false);
    // The view is added here rather than by the inflater so that root stays the layout's own root;
    // a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAtlasSingleHolderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order decides which id is reported: if both tv_img_num and tv_title are missing, id still
    // holds tv_img_num when the block is left, so that name goes into the message.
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

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new NewsAtlasSingleHolderLayoutBinding((RelativeLayout) rootView, frameIv, iv, llNum,
          tvImgNum, tvInfo, tvTitle);
    }
    // Reached only through a break, so id names the first missing view, and getResourceName turns
    // it into text of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
