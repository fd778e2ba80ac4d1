/*
 * Wraps R.layout.melrotix_plaza_post_item in an object that holds typed references to its
 * ConstraintLayout root and seventeen child views, including a Group, two ImageViews, a
 * RecyclerView and many TextViews. The inflate overloads create the view tree unattached,
 * optionally add it to a parent, and then call bind. bind looks up each child in a fixed order and
 * breaks out of a labeled block at the first null. It then throws a NullPointerException naming
 * that id, so callers get either a fully populated binding or an exception. Because the
 * constructor is private, bind is the only way an instance is created.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for melrotix_plaza_post_item. All seventeen views are required, and a missing one fails
 * the whole bind.
 */
public final class MelrotixPlazaPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so hiding it
   * hides all of them at once.
   */
  @NonNull
  public final Group groupComment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  /**
   * The field type is TextView despite the prefix. The view in the layout must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivDelete;

  /**
   * bind attaches no adapter or layout manager; the caller must set both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentPraise;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOneselfVisible;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewComment;

  /**
   * Private, so instances are built only by bind after all seventeen lookups have succeeded.
   */
  private MelrotixPlazaPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupComment, @NonNull ImageView ivAvatar, @NonNull ImageView ivCert,
      @NonNull TextView ivDelete, @NonNull RecyclerView recyclerImage, @NonNull TextView tvComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentPraise,
      @NonNull TextView tvContent, @NonNull TextView tvGroupName, @NonNull TextView tvNickName,
      @NonNull TextView tvOneselfVisible, @NonNull TextView tvPraise, @NonNull TextView tvReporter,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull View viewComment) {
    this.rootView = rootView;
    this.groupComment = groupComment;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.ivDelete = ivDelete;
    this.recyclerImage = recyclerImage;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentPraise = tvCommentPraise;
    this.tvContent = tvContent;
    this.tvGroupName = tvGroupName;
    this.tvNickName = tvNickName;
    this.tvOneselfVisible = tvOneselfVisible;
    this.tvPraise = tvPraise;
    this.tvReporter = tvReporter;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixPlazaPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPlazaPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards keeps attachment optional. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.melrotix_plaza_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPlazaPostItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id being tried when one is missing is reported.
    int id;
    // The seventeen lookups run in declaration order. For example, if iv_cert and tv_share are
    // both absent, the message names iv_cert, because its break ends the block before tv_share is
    // tried.
    missingId: {
      id = R.id.group_comment;
      Group groupComment = rootView.findViewById(id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // A typed lookup with a view of another class throws ClassCastException here rather than
      // reaching the missing-id report.
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_praise;
      TextView tvCommentPraise = rootView.findViewById(id);
      if (tvCommentPraise == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_oneself_visible;
      TextView tvOneselfVisible = rootView.findViewById(id);
      if (tvOneselfVisible == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_reporter;
      TextView tvReporter = rootView.findViewById(id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new MelrotixPlazaPostItemBinding((ConstraintLayout) rootView, groupComment, ivAvatar,
          ivCert, ivDelete, recyclerImage, tvComment, tvCommentContent, tvCommentPraise, tvContent,
          tvGroupName, tvNickName, tvOneselfVisible, tvPraise, tvReporter, tvShare, tvTitle,
          viewComment);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
