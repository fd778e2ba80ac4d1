/*
 * Fills the title, content and publish-time fields of a NoticeAdapter.NoticeHolder from a source
 * through a Finder, and nulls them on unbind.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NoticeAdapter$NoticeHolder$$ViewBinder<T extends NoticeAdapter.NoticeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is needed to clear the three fields later.
    return new NoticeHolderBinding<>(target, finder, source);
  }

  protected static class NoticeHolderBinding<T extends NoticeAdapter.NoticeHolder> implements Unbinder {
    protected T target;

    protected NoticeHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a wrong view class fails here instead of
      // leaving a field null.
      target.msgTitle = finder.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
      target.msgContent = finder.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
      target.msgPublishTime = finder.findRequiredViewAsType(source, R.id.msg_publishTime, "field 'msgPublishTime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.msgTitle = null;
      target.msgContent = null;
      target.msgPublishTime = null;

      // Nulling target makes each later unbind call fail.
      this.target = null;
    }
  }
}
