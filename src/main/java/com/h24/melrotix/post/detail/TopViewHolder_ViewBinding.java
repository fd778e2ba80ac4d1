/*
 * Binds the seven views of a TopViewHolder by id and nulls them again on unbind. A layout missing
 * any of the ids makes construction throw with that field's name in the message.
 */
package com.h24.melrotix.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopViewHolder_ViewBinding implements Unbinder {
  private TopViewHolder target;

  /**
   * The binding touches views, so it is meant to be created on the UI thread. It assigns the
   * target's fields directly, which is why those fields are package-visible.
   */
  @UiThread
  public TopViewHolder_ViewBinding(TopViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOneselfVisible = Utils.findRequiredViewAsType(source, R.id.tv_oneself_visible, "field 'mTvOneselfVisible'", TextView.class);
    target.mIvEventStatus = Utils.findRequiredViewAsType(source, R.id.iv_event_status, "field 'mIvEventStatus'", ImageView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopViewHolder target = this.target;
    // The target reference serves as the bound flag. After the first unbind, any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOneselfVisible = null;
    target.mIvEventStatus = null;
    target.mIvUserIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
