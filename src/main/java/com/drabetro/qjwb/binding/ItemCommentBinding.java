/*
 * Binds the item_comment layout: a ConstraintLayout root holding a FloorView, several ImageViews
 * and TextViews, a plain View, and the ConstraintLayout helpers Barrier, Group and Guideline.
 * inflate always creates the view detached, adds it to the parent only when asked, and then hands
 * it to bind. bind resolves fourteen ids in a fixed order and builds the binding only when all of
 * them are found. The fields are public and final, so a holder can keep one instance per item view
 * and read them directly.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.FloorView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references. It is
   * held here like any other child, although it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FloorView commentFloorView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupLike;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  /**
   * Looked up and stored as an ImageView, so the layout must declare an ImageView, or a subclass
   * of it, at tv_tag_commentator.
   */
  @NonNull
  public final ImageView tvTagCommentator;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class at view_comment_area satisfies bind.
   */
  @NonNull
  public final View viewCommentArea;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FloorView commentFloorView, @NonNull Group groupLike, @NonNull Guideline guideline,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCert, @NonNull ImageView ivLikeIcon,
      @NonNull TextView tvComment, @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvReply,
      @NonNull ImageView tvTagCommentator, @NonNull TextView tvTime, @NonNull View viewCommentArea) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.commentFloorView = commentFloorView;
    this.groupLike = groupLike;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.ivLikeIcon = ivLikeIcon;
    this.tvComment = tvComment;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTagCommentator = tvTagCommentator;
    this.tvTime = tvTime;
    this.viewCommentArea = viewCommentArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards when attachToParent is true. parent
    // must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      // findViewById's generic result is cast to the declared local type. A view of the wrong
      // class at this id therefore throws ClassCastException instead of breaking to the missing-id
      // error.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commentFloorView;
      FloorView commentFloorView = rootView.findViewById(id);
      if (commentFloorView == null) {
        break missingId;
      }

      id = R.id.group_like;
      Group groupLike = rootView.findViewById(id);
      if (groupLike == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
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

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = rootView.findViewById(id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_tag_commentator;
      ImageView tvTagCommentator = rootView.findViewById(id);
      if (tvTagCommentator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_comment_area;
      View viewCommentArea = rootView.findViewById(id);
      if (viewCommentArea == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. A root that is not a
      // ConstraintLayout fails the cast here.
      return new ItemCommentBinding((ConstraintLayout) rootView, barrier, commentFloorView,
          groupLike, guideline, ivAvatar, ivCert, ivLikeIcon, tvComment, tvLikeNum, tvName, tvReply,
          tvTagCommentator, tvTime, viewCommentArea);
    }
    // Converts the id left by the failing check into its resource name, so the message names the
    // view, for example package:id/tv_like_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
