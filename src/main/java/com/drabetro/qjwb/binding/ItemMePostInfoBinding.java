/*
 * Gives direct access to the nine child views of the item_me_post_info layout, whose root must be
 * a ConstraintLayout. The two inflate overloads create the tree without attaching it, optionally
 * add it to a parent, and both end in bind. bind can also take a view inflated elsewhere. Any
 * missing id aborts binding, so a returned instance never holds a null field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemMePostInfoBinding implements ViewBinding {
  /**
   * Root of the item. Every other field was found under it by findViewById, which would also match
   * the root itself if it carried the same id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvNumberFans;

  @NonNull
  public final TextView tvNumberPost;

  @NonNull
  public final TextView tvNumberPraise;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserNickname;

  private ItemMePostInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollow,
      @NonNull ImageView ivCert, @NonNull ImageView ivUserPortrait, @NonNull LinearLayout llNumber,
      @NonNull TextView tvNumberFans, @NonNull TextView tvNumberPost, @NonNull TextView tvNumberPraise,
      @NonNull TextView tvUserDes, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivCert = ivCert;
    this.ivUserPortrait = ivUserPortrait;
    this.llNumber = llNumber;
    this.tvNumberFans = tvNumberFans;
    this.tvNumberPost = tvNumberPost;
    this.tvNumberPraise = tvNumberPraise;
    this.tvUserDes = tvUserDes;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMePostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root's
    // layout_width, layout_height and similar attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMePostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMePostInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The labelled block gives a single exit for every failed lookup: each break skips the return
    // and lands on the throw below, carrying whichever id was assigned last.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.ll_number;
      // ll_number is bound as a LinearLayout. If the layout puts that id on a view of another
      // type, the assignment from findViewById fails with ClassCastException instead of the
      // missing-view exception.
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_fans;
      TextView tvNumberFans = rootView.findViewById(id);
      if (tvNumberFans == null) {
        break missingId;
      }

      id = R.id.tv_number_post;
      TextView tvNumberPost = rootView.findViewById(id);
      if (tvNumberPost == null) {
        break missingId;
      }

      id = R.id.tv_number_praise;
      TextView tvNumberPraise = rootView.findViewById(id);
      if (tvNumberPraise == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = rootView.findViewById(id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      return new ItemMePostInfoBinding((ConstraintLayout) rootView, btnFollow, ivCert,
          ivUserPortrait, llNumber, tvNumberFans, tvNumberPost, tvNumberPraise, tvUserDes,
          tvUserNickname);
    }
    // Reached only after a break. For example, if tv_user_des is absent, the message reads
    // "Missing required view with ID: " followed by its full resource name, package and type
    // included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
