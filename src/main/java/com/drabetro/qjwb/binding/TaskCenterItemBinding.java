/*
 * Binds task_center_item, whose root is itself a TaskCenterLineView. bind performs no lookups, and
 * root and taskCenterLineView both refer to that one view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.TaskCenterLineView;

public final class TaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final TaskCenterLineView root;

  @NonNull
  public final TaskCenterLineView taskCenterLineView;

  private TaskCenterItemBinding(@NonNull TaskCenterLineView root,
      @NonNull TaskCenterLineView taskCenterLineView) {
    this.root = root;
    this.taskCenterLineView = taskCenterLineView;
  }

  @Override
  @NonNull
  public TaskCenterLineView getRoot() {
    return root;
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterItemBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this guard is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is applied twice, once here for the field and once for root; a view of another
    // type fails at this first cast.
    TaskCenterLineView taskCenterLineView = (TaskCenterLineView) rootView;

    return new TaskCenterItemBinding((TaskCenterLineView) rootView, taskCenterLineView);
  }
}
