/*
 * Binds a post-detail comment layout with a ConstraintLayout root to nine children: two
 * ImageViews, one RichTextView and six TextViews. bind looks them up in alphabetical order of
 * their ids, from iv_cert to tv_time, and stops at the first one not found. It then throws a
 * NullPointerException whose message carries that view's resource name. Only when all nine exist
 * does it cast the root and construct the binding. Both inflate overloads finish through bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;
import com.h24.melrotix.post.widget.RichTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.melrotix_post_detail_comment
 */
public final class MelrotixPostDetailCommentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivCert;

  @androidx.annotation.NonNull
  public final ImageView ivUserIcon;

  /**
   * Typed as RichTextView, so the view at tv_content must be that class or a subclass; a plain
   * TextView there fails with ClassCastException in bind.
   */
  @androidx.annotation.NonNull
  public final RichTextView tvContent;

  @androidx.annotation.NonNull
  public final TextView tvMaster;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvPraise;

  @androidx.annotation.NonNull
  public final TextView tvReply;

  @androidx.annotation.NonNull
  public final TextView tvReporter;

  @androidx.annotation.NonNull
  public final TextView tvTime;

  private MelrotixPostDetailCommentBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView ivCert, @androidx.annotation.NonNull ImageView ivUserIcon,
      @androidx.annotation.NonNull RichTextView tvContent, @androidx.annotation.NonNull TextView tvMaster,
      @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvPraise,
      @androidx.annotation.NonNull TextView tvReply, @androidx.annotation.NonNull TextView tvReporter,
      @androidx.annotation.NonNull TextView tvTime) {
    this.root = root;
    this.ivCert = ivCert;
    this.ivUserIcon = ivUserIcon;
    this.tvContent = tvContent;
    this.tvMaster = tvMaster;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvReply = tvReply;
    this.tvReporter = tvReporter;
    this.tvTime = tvTime;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root are not
   * turned into layout params.
   */
  @androidx.annotation.NonNull
  public static MelrotixPostDetailCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MelrotixPostDetailCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater returns the inflated root rather than
    // parent; attachment is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_post_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MelrotixPostDetailCommentBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the failed view; for
      // example, if tv_praise is missing, five lookups succeed and the sixth id is reported.
      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = rootView.findViewById(id);
      if (tvMaster == null) {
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

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reporter;
      TextView tvReporter = rootView.findViewById(id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several neighbours
      // share the TextView type and a swap would still compile.
      return new MelrotixPostDetailCommentBinding((ConstraintLayout) rootView, ivCert, ivUserIcon,
          tvContent, tvMaster, tvName, tvPraise, tvReply, tvReporter, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
