/*
 * Binds DetailActiveDateHolder's tvActiveTime field to the tv_active_time view of the row, and
 * clears it on unbind.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailActiveDateHolder_ViewBinding implements Unbinder {
  private DetailActiveDateHolder target;

  @UiThread
  public DetailActiveDateHolder_ViewBinding(DetailActiveDateHolder target, View source) {
    this.target = target;

    // Throws if tv_active_time is absent or is not a TextView.
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActiveDateHolder target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveTime = null;
  }
}
