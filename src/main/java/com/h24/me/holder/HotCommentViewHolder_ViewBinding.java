/*
 * Fills HotCommentViewHolder's title, time and content views from its item view by ID, and clears
 * them again in unbind().
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class HotCommentViewHolder_ViewBinding implements Unbinder {
  private HotCommentViewHolder target;

  @UiThread
  public HotCommentViewHolder_ViewBinding(HotCommentViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentViewHolder target = this.target;
    // A second unbind() fails here because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
