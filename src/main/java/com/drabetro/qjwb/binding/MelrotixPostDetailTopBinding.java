/*
 * Gives typed access to the views of R.layout.melrotix_post_detail_top_layout, a ConstraintLayout
 * with three ImageViews and six TextViews. The inflate overloads inflate the layout without
 * letting the inflater attach it, optionally add it to the parent, and pass the root to bind. bind
 * searches the ids in the same order as the fields and stops at the first missing one. The private
 * constructor leaves bind as the only way to build an instance.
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
 * Holds the views of R.layout.melrotix_post_detail_top_layout. Because bind throws on any missing
 * view, all nine child fields are non-null.
 */
public final class MelrotixPostDetailTopBinding implements ViewBinding {
  /**
   * Root of the layout, read through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivEventStatus;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneselfVisible;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by bind only after every lookup has succeeded. It stores the arguments without checking
   * them.
   */
  private MelrotixPostDetailTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCert,
      @NonNull ImageView ivEventStatus, @NonNull ImageView ivUserIcon, @NonNull TextView tvAttention,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvOneselfVisible,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivEventStatus = ivEventStatus;
    this.ivUserIcon = ivUserIcon;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOneselfVisible = tvOneselfVisible;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixPostDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPostDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, and parent still supplies
    // layout params. addView attaches the root only when attachToParent is true, and then parent
    // must be non-null or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.melrotix_post_detail_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPostDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to the id being searched. For example, if tv_content
    // is missing, the four ids before it were found, tv_name through tv_title are never searched,
    // and the message names tv_content.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_event_status;
      ImageView ivEventStatus = rootView.findViewById(id);
      if (ivEventStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oneself_visible;
      TextView tvOneselfVisible = rootView.findViewById(id);
      if (tvOneselfVisible == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only once all nine lookups succeed.
      return new MelrotixPostDetailTopBinding((ConstraintLayout) rootView, ivCert, ivEventStatus,
          ivUserIcon, tvAttention, tvContent, tvName, tvOneselfVisible, tvTime, tvTitle);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
