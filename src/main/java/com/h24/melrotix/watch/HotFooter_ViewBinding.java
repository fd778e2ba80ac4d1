/*
 * Hooks the tv_go_plaza view found in source to HotFooter.onViewClicked through a debouncing
 * listener, and keeps that view so unbind can remove the listener. No footer fields are set, and a
 * second unbind throws IllegalStateException.
 */
package com.h24.melrotix.watch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class HotFooter_ViewBinding implements Unbinder {
  private HotFooter target;

  private View view;

  @UiThread
  public HotFooter_ViewBinding(final HotFooter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_plaza, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view.setOnClickListener(null);
    view = null;
  }
}
