/*
 * Produces a binding for the melrotix_group_gird_item layout: inflate creates the tree, and bind
 * collects three ImageViews (iv_avatar, iv_image, iv_video) and three TextViews (tv_name,
 * tv_praise, tv_title). A missing child aborts binding with a NullPointerException naming the
 * first absent id, so a constructed binding never has a null field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binds melrotix_group_gird_item; container and rootView are the same ConstraintLayout, and six
 * child views are required by id.
 */
public final class GroupGirdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  private GroupGirdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideo, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupGirdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach set to false, so the parent only lends layout params. If
    // attachToParent is true, the explicit addView attaches the row and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.melrotix_group_gird_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGirdItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type throws ClassCastException even
      // when every child id is present, and no missing-id message is produced.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported. With iv_video and tv_title both missing, id is
      // left at iv_video and the rest of the block is skipped.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GroupGirdItemBinding((ConstraintLayout) rootView, container, ivAvatar, ivImage,
          ivVideo, tvName, tvPraise, tvTitle);
    }
    // id still holds the resource of the failed lookup here, because each step assigns id before
    // searching and a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
