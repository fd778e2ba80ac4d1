/*
 * Binds a HotAdapter.ViewHolder to its item layout: the constructor finds the title, watch and
 * count views in source and stores them in the holder's fields, then hooks the watch view's clicks
 * to the holder's onViewClicked. unbind reverses all of this and may run only once; a second call
 * throws IllegalStateException.
 */
package com.h24.melrotix.watch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class HotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on the watch view.
   */
  private View view;

  @UiThread
  public HotAdapter$ViewHolder_ViewBinding(final HotAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch' and method 'onViewClicked'");
    target.mTvWatch = Utils.castView(view, R.id.tv_watch, "field 'mTvWatch'", TextView.class);
    this.view = view;
    // The debouncing wrapper forwards clicks to doClick, which routes them to the holder's watch
    // toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWatch = null;
    target.mTvCount = null;

    view.setOnClickListener(null);
    view = null;
  }
}
