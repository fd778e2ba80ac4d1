/*
 * Binds the baoliao_detail_comment layout under a LinearLayout root, holding fourteen child views:
 * five ImageViews, five TextViews, two RichTextViews, a FloorNormalView and a plain View. inflate
 * creates the tree and calls bind, which resolves ids in field order and throws on the first one
 * absent, so every field of a returned instance is non-null. RichTextView and FloorNormalView are
 * imported from other packages and are matched here only by id and class.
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
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.FloorNormalView;
import com.h24.melrotix.post.widget.RichTextView;

public final class BaoliaoDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCommentator;

  @NonNull
  public final TextView commentatorTag;

  @NonNull
  public final ImageView ivForumOwner;

  @NonNull
  public final TextView forumOwnerTag;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final RichTextView commentContent;

  @NonNull
  public final FloorNormalView floorView;

  /**
   * Declared as plain View, so this id may sit on any view class in the layout.
   */
  @NonNull
  public final View line;

  private BaoliaoDetailCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCert, @NonNull TextView tvName, @NonNull ImageView ivCommentator, @NonNull TextView commentatorTag, @NonNull ImageView ivForumOwner, @NonNull TextView forumOwnerTag, @NonNull ImageView ivExtra, @NonNull TextView tvTime, @NonNull TextView tvReply, @NonNull RichTextView tvContent, @NonNull RichTextView commentContent, @NonNull FloorNormalView floorView, @NonNull View line) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.tvName = tvName;
    this.ivCommentator = ivCommentator;
    this.commentatorTag = commentatorTag;
    this.ivForumOwner = ivForumOwner;
    this.forumOwnerTag = forumOwnerTag;
    this.ivExtra = ivExtra;
    this.tvTime = tvTime;
    this.tvReply = tvReply;
    this.tvContent = tvContent;
    this.commentContent = commentContent;
    this.floorView = floorView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; returning the detached root lets bind see it
    // directly, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.baoliao_detail_comment, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups sets id first, then breaks out on null, so id identifies the
    // earliest missing view in this order; e.g. with iv_cert absent, the later views are never
    // searched.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_commentator;
      ImageView ivCommentator = rootView.findViewById(id);
      if (ivCommentator == null) {
        break missingId;
      }

      id = R.id.commentator_tag;
      TextView commentatorTag = rootView.findViewById(id);
      if (commentatorTag == null) {
        break missingId;
      }

      id = R.id.iv_forum_owner;
      ImageView ivForumOwner = rootView.findViewById(id);
      if (ivForumOwner == null) {
        break missingId;
      }

      id = R.id.forum_owner_tag;
      TextView forumOwnerTag = rootView.findViewById(id);
      if (forumOwnerTag == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      ImageView ivExtra = rootView.findViewById(id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // findViewById casts to RichTextView on assignment; a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.comment_content;
      RichTextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // The same holds for floor_view: the view found must be a FloorNormalView or a subclass of
      // it.
      id = R.id.floor_view;
      FloorNormalView floorView = rootView.findViewById(id);
      if (floorView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here.
      return new BaoliaoDetailCommentItemBinding((LinearLayout) rootView, ivAvatar, ivCert, tvName, ivCommentator, commentatorTag, ivForumOwner, forumOwnerTag, ivExtra, tvTime, tvReply, tvContent, commentContent, floorView, line);
    }
    // id still holds the failing lookup, so the exception message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
