/*
 * Binds the remote media notification layout, holding close, logo, next and play images, a divider
 * and a title as final fields. An instance comes from inflate followed by bind, or from bind alone
 * on an existing tree. bind checks the six children in a fixed order and builds the object only
 * when all are present under a LinearLayout root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ModuleMediaNotificationRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout nextDivider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call in bind. Several arguments share the ImageView type, so a
   * swap would still compile but bind the wrong views.
   */
  private ModuleMediaNotificationRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull FrameLayout nextDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.nextDivider = nextDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMediaNotificationRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMediaNotificationRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to this layout's root. If it were attached
    // here, inflate would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.module_media_notification_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMediaNotificationRemoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // next_divider is bound as a FrameLayout. A lookup that finds a view of another class fails
      // with ClassCastException instead of the missing-view message.
      id = R.id.next_divider;
      FrameLayout nextDivider = rootView.findViewById(id);
      if (nextDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleMediaNotificationRemoteBinding((LinearLayout) rootView, ivClose, ivLogo,
          ivNext, ivPlay, nextDivider, tvTitle);
    }
    // With all six views present this line is never reached. For example, with only iv_play
    // absent, close, logo and next are found, the play lookup breaks out, and the message names
    // iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
