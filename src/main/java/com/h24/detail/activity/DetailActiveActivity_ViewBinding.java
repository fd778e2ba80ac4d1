/*
 * Looks up the three views DetailActiveActivity uses from its layout, stores them in the
 * activity's fields, and sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root passed in. Each
 * typed lookup throws if the id is missing or the view has the wrong class, so the layout must
 * hold all three. unbind can run only once per binding.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailActiveActivity_ViewBinding implements Unbinder {
  private DetailActiveActivity target;

  @UiThread
  public DetailActiveActivity_ViewBinding(DetailActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActiveActivity_ViewBinding(DetailActiveActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.llDetailToolbar = Utils.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
    target.rlDetailNavbar = Utils.findRequiredViewAsType(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the null check above instead
    // of running again.
    this.target = null;

    target.mRvContent = null;
    target.llDetailToolbar = null;
    target.rlDetailNavbar = null;
  }
}
