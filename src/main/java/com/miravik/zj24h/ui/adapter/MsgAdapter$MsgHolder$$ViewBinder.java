/*
 * Binds the three views of a MsgAdapter.MsgHolder row through ButterKnife. bind creates an
 * unbinder, and its constructor finds each view by id in the source and stores it in the holder.
 * unbind later clears those fields. Each unbinder serves one holder, and a second unbind call
 * throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MsgAdapter$MsgHolder$$ViewBinder<T extends MsgAdapter.MsgHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MsgHolderUnbinder<>(target, finder, source);
  }

  protected static class MsgHolderUnbinder<T extends MsgAdapter.MsgHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout without msg_title, msg_publishTime or rl_msg fails here
     * rather than leaving a null field in the holder.
     */
    protected MsgHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.msgTitle = finder.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
      target.msgPublishTime = finder.findRequiredViewAsType(source, R.id.msg_publishTime, "field 'msgPublishTime'", TextView.class);
      target.rlMsg = finder.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.msgTitle = null;
      target.msgPublishTime = null;
      target.rlMsg = null;

      // Dropping the reference is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}
