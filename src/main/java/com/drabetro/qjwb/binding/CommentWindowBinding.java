/*
 * Exposes the send button, comment input, size label and reply label of the comment layout, whose
 * root is a ConstraintLayout. Either inflate method ends in bind, which finds the four children by
 * id in order and throws on the first one that is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * A view binding for layout file {@code activity_comment_window.xml}.
 */
public final class CommentWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etInputComment;

  @NonNull
  public final TextView tvEditSize;

  @NonNull
  public final TextView tvReply;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private CommentWindowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btSend,
      @NonNull EditText etInputComment,
      @NonNull TextView tvEditSize,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etInputComment = etInputComment;
    this.tvEditSize = tvEditSize;
    this.tvReply = tvReply;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentWindowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// Each null lookup leaves this block by break, so the constructor call is reached only when all
// four views exist.
missingId: {
      id = R.id.bt_send;
      Button btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_input_comment;
      EditText etInputComment = rootView.findViewById(id);
      if (etInputComment == null) {
        break missingId;
      }

      id = R.id.tv_edit_size;
      TextView tvEditSize = rootView.findViewById(id);
      if (tvEditSize == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout therefore shows up here as ClassCastException.
      return new CommentWindowBinding((ConstraintLayout) rootView, btSend, etInputComment,
          tvEditSize, tvReply);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
