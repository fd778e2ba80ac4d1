/*
 * Binds the mine_msg_item_hot_comment layout, a ConstraintLayout root with content, time and title
 * text views, to typed fields. inflate builds the tree, optionally adds it to a parent and passes
 * it to bind. bind finds each text view by id and throws on the first absent one, so a returned
 * holder has every field non-null.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MineMsgHotCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private MineMsgHotCommentItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView contentView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.root = root;
    this.contentView = contentView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineMsgHotCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMsgHotCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the item is attached manually below when attachToParent
    // is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.mine_msg_item_hot_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMsgHotCommentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Checked in the order content, time, title; e.g. if time and title are both missing, id
      // stays tv_time when the block is left.
      id = R.id.tv_content;
      TextView contentView = (TextView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new MineMsgHotCommentItemBinding((ConstraintLayout) rootView, contentView, timeView,
          titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
