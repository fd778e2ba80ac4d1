/*
 * Binds item_me_praise, a ConstraintLayout row with a nested ConstraintLayout named content, four
 * image views and four text views, into final typed fields. Construction goes only through bind,
 * reached either directly with an existing view or through the inflate overloads. bind resolves
 * the nine ids one after another and throws NullPointerException with the resource name of the
 * first one that is absent. A partly filled binding is therefore never returned.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MePraiseItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * A nested container found by id. findViewById also checks the view it is called on, so this
   * matches root itself if the root carries the content id.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout content;

  @androidx.annotation.NonNull
  public final ImageView ivCert;

  @androidx.annotation.NonNull
  public final ImageView ivContentPortrait;

  @androidx.annotation.NonNull
  public final ImageView ivPraise;

  @androidx.annotation.NonNull
  public final ImageView ivUserPortrait;

  @androidx.annotation.NonNull
  public final TextView tvContentDesc;

  @androidx.annotation.NonNull
  public final TextView tvContentTitle;

  @androidx.annotation.NonNull
  public final TextView tvTime;

  @androidx.annotation.NonNull
  public final TextView tvUserNickname;

  private MePraiseItemBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ConstraintLayout content, @androidx.annotation.NonNull ImageView ivCert,
      @androidx.annotation.NonNull ImageView ivContentPortrait, @androidx.annotation.NonNull ImageView ivPraise,
      @androidx.annotation.NonNull ImageView ivUserPortrait, @androidx.annotation.NonNull TextView tvContentDesc,
      @androidx.annotation.NonNull TextView tvContentTitle, @androidx.annotation.NonNull TextView tvTime,
      @androidx.annotation.NonNull TextView tvUserNickname) {
    this.root = root;
    this.content = content;
    this.ivCert = ivCert;
    this.ivContentPortrait = ivContentPortrait;
    this.ivPraise = ivPraise;
    this.ivUserPortrait = ivUserPortrait;
    this.tvContentDesc = tvContentDesc;
    this.tvContentTitle = tvContentTitle;
    this.tvTime = tvTime;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MePraiseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the row's root has no container LayoutParams until it is placed in a view
    // group.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MePraiseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the row root. The parent only supplies
    // LayoutParams, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.item_me_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MePraiseItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The checks run in the order written and stop at the first null. For example, if iv_praise
      // and tv_time are both absent, only iv_praise is named in the exception.
      id = R.id.content;
      // The assignment casts the found view to ConstraintLayout, so an id carried by another
      // widget type throws ClassCastException instead of the missing-view error.
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_content_portrait;
      ImageView ivContentPortrait = rootView.findViewById(id);
      if (ivContentPortrait == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = rootView.findViewById(id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new MePraiseItemBinding((ConstraintLayout) rootView, content, ivCert, ivContentPortrait,
          ivPraise, ivUserPortrait, tvContentDesc, tvContentTitle, tvTime, tvUserNickname);
    }
    // id still holds the failed lookup's id, and its full package:type/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
