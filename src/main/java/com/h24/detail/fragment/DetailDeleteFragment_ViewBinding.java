/*
 * Wires clicks on the iv_back view to DetailDeleteFragment.onViewClicked and undoes that on
 * unbind. No field of the fragment is assigned here, only the listener.
 */
package com.h24.detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailDeleteFragment_ViewBinding implements Unbinder {
  private DetailDeleteFragment target;

  private View viewIvBack;

  @UiThread
  public DetailDeleteFragment_ViewBinding(final DetailDeleteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view is kept so unbind can detach the listener later.
    viewIvBack = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked fires once per
    // burst.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
