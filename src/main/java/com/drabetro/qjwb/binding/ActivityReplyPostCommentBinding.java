/*
 * Wraps the activity_reply_post_comment layout, whose root is a FrameLayout, and exposes its
 * comment bar, list and comment text view as fields. inflate creates the view tree and hands it to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityReplyPostCommentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout commentBar;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  @androidx.annotation.NonNull
  public final TextView tvComment;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private ActivityReplyPostCommentBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout commentBar, @androidx.annotation.NonNull RecyclerView recycler,
      @androidx.annotation.NonNull TextView tvComment) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.recycler = recycler;
    this.tvComment = tvComment;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityReplyPostCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityReplyPostCommentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching happens in the next step.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reply_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityReplyPostCommentBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still naming the lookup that came
    // back null.
    missingId: {
      id = R.id.comment_bar;
      LinearLayout commentBar = rootView.findViewById(id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityReplyPostCommentBinding((FrameLayout) rootView, commentBar, recycler,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
