/*
 * Binds the views of a normal comment-floor item: name, comment, time, tag and floor number, a
 * like icon and count, plus the ConstraintLayout helpers Barrier, Group and Guideline that the
 * layout declares. An instance comes from inflate or bind. bind finds all eleven children by id in
 * a fixed order, then either returns a binding holding every one of them or throws, naming the
 * first id it could not find. Each field is final, so a binding stays tied to the single view tree
 * it was built from.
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

public final class CommentFloorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group likeGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView floorNumView;

  @NonNull
  public final TextView likeNumView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  /**
   * Found under the tv_tag_commentator id but typed as ImageView, so the view with that id must be
   * an ImageView or the lookup's cast fails.
   */
  @NonNull
  public final ImageView tagCommentatorIcon;

  @NonNull
  public final TextView timeView;

  private CommentFloorItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group likeGroup, @NonNull Guideline guideline, @NonNull ImageView likeIcon,
      @NonNull TextView commentView, @NonNull TextView floorNumView, @NonNull TextView likeNumView,
      @NonNull TextView nameView, @NonNull TextView tagView, @NonNull ImageView tagCommentatorIcon,
      @NonNull TextView timeView) {
    this.root = rootView;
    this.barrier = barrier;
    this.likeGroup = likeGroup;
    this.guideline = guideline;
    this.likeIcon = likeIcon;
    this.commentView = commentView;
    this.floorNumView = floorNumView;
    this.likeNumView = likeNumView;
    this.nameView = nameView;
    this.tagView = tagView;
    this.tagCommentatorIcon = tagCommentatorIcon;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentFloorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFloorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the parent only supplies layout params, and addView
    // runs afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_floor_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFloorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each step stores its id in id before the lookup and breaks out on null, so the code after
    // the block reads the id of the view that just failed. For example, if tv_comment is absent,
    // the barrier, group, guideline and like icon are found first, and the error then names
    // tv_comment.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_like;
      Group likeGroup = rootView.findViewById(id);
      if (likeGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.tv_floor_num;
      TextView floorNumView = rootView.findViewById(id);
      if (floorNumView == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNumView = rootView.findViewById(id);
      if (likeNumView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_tag_commentator;
      ImageView tagCommentatorIcon = rootView.findViewById(id);
      if (tagCommentatorIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new CommentFloorItemBinding((ConstraintLayout) rootView, barrier, likeGroup, guideline,
          likeIcon, commentView, floorNumView, likeNumView, nameView, tagView, tagCommentatorIcon,
          timeView);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
