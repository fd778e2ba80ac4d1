/*
 * Finds the TaskCenterLineView with id task_view inside a TaskCenterItemholder's row and stores it
 * in the holder's taskView field. unbind clears that field again and throws if it runs a second
 * time.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.TaskCenterLineView;

public class TaskCenterItemAdapter$TaskCenterItemholder_ViewBinding implements Unbinder {
  private TaskCenterItemAdapter.TaskCenterItemholder target;

  @UiThread
  public TaskCenterItemAdapter$TaskCenterItemholder_ViewBinding(
      TaskCenterItemAdapter.TaskCenterItemholder target, View source) {
    this.target = target;

    // Throws if task_view is absent or is not a TaskCenterLineView.
    target.taskView = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'taskView'", TaskCenterLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterItemAdapter.TaskCenterItemholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskView = null;
  }
}
