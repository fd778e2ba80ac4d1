/*
 * Binds a dialog layout with a ConstraintLayout root to six child views: one close image and five
 * text views. Inflation always goes through bind, which looks up each child by id in a fixed order
 * and builds the binding only when all are found. The first missing id stops the lookup and is
 * reported by its resource name in a NullPointerException.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.dialog_user_info
 */
public final class DialogUserInfoBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot(); it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final TextView tvDesc;

  @androidx.annotation.NonNull
  public final TextView tvDescInfo;

  @androidx.annotation.NonNull
  public final TextView tvNickname;

  @androidx.annotation.NonNull
  public final TextView tvNicknameInfo;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private DialogUserInfoBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull TextView tvDesc,
      @androidx.annotation.NonNull TextView tvDescInfo, @androidx.annotation.NonNull TextView tvNickname,
      @androidx.annotation.NonNull TextView tvNicknameInfo, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvDescInfo = tvDescInfo;
    this.tvNickname = tvNickname;
    this.tvNicknameInfo = tvNicknameInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogUserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogUserInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout root itself, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogUserInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each id is stored before its lookup, so after a break the variable holds exactly the id that
    // failed; for example, if tv_desc_info is absent, the first two lookups succeed and the
    // message names tv_desc_info.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_info;
      TextView tvDescInfo = rootView.findViewById(id);
      if (tvDescInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_info;
      TextView tvNicknameInfo = rootView.findViewById(id);
      if (tvNicknameInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new DialogUserInfoBinding((ConstraintLayout) rootView, ivClose, tvDesc, tvDescInfo,
          tvNickname, tvNicknameInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
