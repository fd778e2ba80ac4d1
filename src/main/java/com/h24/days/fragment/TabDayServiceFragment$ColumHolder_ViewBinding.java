/*
 * Binds the ColumHolder views for ButterKnife. The constructor finds the required icon ImageView
 * and name TextView inside the item view and stores them in the holder. unbind nulls both fields
 * and the target, and a repeated call throws.
 */
package com.h24.days.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabDayServiceFragment$ColumHolder_ViewBinding implements Unbinder {
  private TabDayServiceFragment.ColumHolder target;

  @UiThread
  public TabDayServiceFragment$ColumHolder_ViewBinding(TabDayServiceFragment.ColumHolder target,
      View source) {
    this.target = target;

    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDayServiceFragment.ColumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.btn1 = null;
    target.tvName1 = null;
  }
}
