/*
 * Finds the icon and the two text views of a TaskHeaderAdapter.TaskHeaderHolder inside the source
 * view and stores them in the holder's fields. unbind sets all three back to null and drops the
 * target. A binding can be cleared only once.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TaskHeaderAdapter$TaskHeaderHolder_ViewBinding implements Unbinder {
  private TaskHeaderAdapter.TaskHeaderHolder target;

  @UiThread
  public TaskHeaderAdapter$TaskHeaderHolder_ViewBinding(TaskHeaderAdapter.TaskHeaderHolder target,
      View source) {
    this.target = target;

    // Throws if new_icon is missing from source or is not an ImageView.
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.new_icon, "field 'newIcon'", ImageView.class);
    target.newTitle = Utils.findRequiredViewAsType(source, R.id.new_title, "field 'newTitle'", TextView.class);
    target.newPiont = Utils.findRequiredViewAsType(source, R.id.new_piont, "field 'newPiont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHeaderAdapter.TaskHeaderHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newIcon = null;
    target.newTitle = null;
    target.newPiont = null;
  }
}
