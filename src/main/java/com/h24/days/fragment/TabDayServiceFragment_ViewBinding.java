/*
 * Binds the TabDayServiceFragment views for ButterKnife. The constructor stores the required grid
 * recycler in rvColumn, and unbind clears it.
 */
package com.h24.days.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabDayServiceFragment_ViewBinding implements Unbinder {
  private TabDayServiceFragment target;

  @UiThread
  public TabDayServiceFragment_ViewBinding(TabDayServiceFragment target, View source) {
    this.target = target;

    target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDayServiceFragment target = this.target;
    // unbind is single use; after the first call target is null and a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColumn = null;
  }
}
