/*
 * Connects FeedbackPurposeActivity's RecyclerView to the layout by id and clears it again in
 * unbind.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class FeedbackPurposeActivity_ViewBinding implements Unbinder {
  private FeedbackPurposeActivity target;

  @UiThread
  public FeedbackPurposeActivity_ViewBinding(FeedbackPurposeActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackPurposeActivity_ViewBinding(FeedbackPurposeActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPurposeActivity target = this.target;
    // A repeated unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
