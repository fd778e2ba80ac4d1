/*
 * Fills MelroTixCommentViewHolder's nickname, time and content views from its item view by ID, and
 * clears them again in unbind().
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MelroTixCommentViewHolder_ViewBinding implements Unbinder {
  private MelroTixCommentViewHolder target;

  @UiThread
  public MelroTixCommentViewHolder_ViewBinding(MelroTixCommentViewHolder target, View source) {
    this.target = target;

    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MelroTixCommentViewHolder target = this.target;
    // A second unbind() fails here because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
