/*
 * Binds a comment list item: a ConstraintLayout root holding a RichTextView named content and
 * TextViews named reply and time. inflate builds item_comment_floor_baoliao and hands the root to
 * bind. bind resolves the three children by ID and throws on the first one that is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;
import com.h24.melrotix.post.widget.RichTextView;

public final class ItemCommentFloorBaoliaoBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final RichTextView content;

  @androidx.annotation.NonNull
  public final TextView reply;

  @androidx.annotation.NonNull
  public final TextView time;

  private ItemCommentFloorBaoliaoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RichTextView content, @androidx.annotation.NonNull TextView reply,
      @androidx.annotation.NonNull TextView time) {
    this.root = rootView;
    this.content = content;
    this.reply = reply;
    this.time = time;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemCommentFloorBaoliaoBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The content field is read from tv_nameandcontent; the field name and the ID differ, so any
      // search by ID must use this one.
      id = R.id.tv_nameandcontent;
      RichTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type throws ClassCastException only when the children exist.
      return new ItemCommentFloorBaoliaoBinding((ConstraintLayout) rootView, content, reply, time);
    }
    // id still holds the ID of the lookup that returned null, so this names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ItemCommentFloorBaoliaoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCommentFloorBaoliaoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_floor_baoliao, parent, false);
    // Attaching is done by hand after an unattached inflate, so bind receives the item root rather
    // than the parent; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
