/*
 * Looks up the title text, the second title text and the nested RecyclerView of a
 * TaskCenterAdapter.TaskCenterHolder inside the source view and stores them in the holder's
 * fields. unbind sets the three fields back to null. A binding can be unbound only once.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TaskCenterAdapter$TaskCenterHolder_ViewBinding implements Unbinder {
  private TaskCenterAdapter.TaskCenterHolder target;

  @UiThread
  public TaskCenterAdapter$TaskCenterHolder_ViewBinding(TaskCenterAdapter.TaskCenterHolder target,
      View source) {
    this.target = target;

    // Throws if task_item_title is missing from source or is not a TextView, and names the field
    // in the message.
    target.taskItemTitle = Utils.findRequiredViewAsType(source, R.id.task_item_title, "field 'taskItemTitle'", TextView.class);
    target.taskItemTitleEg = Utils.findRequiredViewAsType(source, R.id.task_item_title_eg, "field 'taskItemTitleEg'", TextView.class);
    // The nested list must be a RecyclerView, or the lookup throws.
    target.rvItemTask = Utils.findRequiredViewAsType(source, R.id.rv_item_task, "field 'rvItemTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterAdapter.TaskCenterHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskItemTitle = null;
    target.taskItemTitleEg = null;
    target.rvItemTask = null;
  }
}
