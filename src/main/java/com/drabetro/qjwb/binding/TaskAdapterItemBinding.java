/*
 * Binds the task_adapter_item view tree, a LinearLayout root holding a RecyclerView and two
 * TextViews, to final fields. inflate creates the views and passes the root to bind. bind finds
 * the three ids in order and throws with the name of the first one missing. The RecyclerView field
 * only gives access to the view; nothing here sets its adapter or layout manager.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TaskAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemTask;

  @NonNull
  public final TextView taskItemTitle;

  @NonNull
  public final TextView taskItemTitleEg;

  /**
   * Private, and bind is its only caller, so every field holds a view that was actually found.
   */
  private TaskAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemTask, @NonNull TextView taskItemTitle,
      @NonNull TextView taskItemTitleEg) {
    this.rootView = rootView;
    this.rvItemTask = rvItemTask;
    this.taskItemTitle = taskItemTitle;
    this.taskItemTitleEg = taskItemTitleEg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the attach is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.task_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAdapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checked in the order rv_item_task, task_item_title, task_item_title_eg; if only the last is
    // missing, id holds task_item_title_eg when the block is left and the message names it.
    missingId: {
      id = R.id.rv_item_task;
      RecyclerView rvItemTask = rootView.findViewById(id);
      if (rvItemTask == null) {
        break missingId;
      }

      id = R.id.task_item_title;
      TextView taskItemTitle = rootView.findViewById(id);
      if (taskItemTitle == null) {
        break missingId;
      }

      id = R.id.task_item_title_eg;
      TextView taskItemTitleEg = rootView.findViewById(id);
      if (taskItemTitleEg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TaskAdapterItemBinding((LinearLayout) rootView, rvItemTask, taskItemTitle,
          taskItemTitleEg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
