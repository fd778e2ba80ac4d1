/*
 * Wraps one line of a task center list: a LinearLayout root holding an explanation TextView, a
 * finish ImageView, a divider view and a title TextView. bind resolves the four IDs in that order
 * and throws a NullPointerException naming the first one absent. A returned instance therefore has
 * all four references set. inflate builds the line and hands its root to bind.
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

public final class TaskCenterLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainView;

  @NonNull
  public final ImageView finishIcon;

  /**
   * Stored as plain View, so only View methods are available on task_line.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  private TaskCenterLineViewBinding(@NonNull LinearLayout rootView, @NonNull TextView explainView,
      @NonNull ImageView finishIcon, @NonNull View lineView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.explainView = explainView;
    this.finishIcon = finishIcon;
    this.lineView = lineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterLineViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and leaves the block. With task_finsh and task_title both
    // missing, only task_finsh is reported, and task_line and task_title are never searched.
    missingId: {
      TextView explainView = rootView.findViewById(R.id.task_explain);
      if (explainView == null) {
        id = R.id.task_explain;
        break missingId;
      }

      ImageView finishIcon = rootView.findViewById(R.id.task_finsh);
      if (finishIcon == null) {
        id = R.id.task_finsh;
        break missingId;
      }

      View lineView = rootView.findViewById(R.id.task_line);
      if (lineView == null) {
        id = R.id.task_line;
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.task_title);
      if (titleView == null) {
        id = R.id.task_title;
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new TaskCenterLineViewBinding((LinearLayout) rootView, explainView, finishIcon,
          lineView, titleView);
    }
    // Builds the message from the recorded ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskCenterLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the LinearLayout root; attaching afterwards is
    // optional.
    View root = inflater.inflate(R.layout.task_center_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
