/*
 * Connects a SystemMessagesActivity to its layout through ButterKnife by filling its title,
 * publish date and content text views. None of them gets a click listener, so unbind() only clears
 * the three fields and the target.
 */
package com.miravik.zj24h.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class SystemMessagesActivity$$ViewBinder<T extends com.miravik.zj24h.ui.activity.SystemMessagesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SystemMessagesViewBinding<>(target, finder, source);
  }

  protected static class SystemMessagesViewBinding<T extends SystemMessagesActivity> implements Unbinder {
    protected T target;

    protected SystemMessagesViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the layout lacks the id or the view found is not a TextView.
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvPublishDate = finder.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tvPublishDate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_content = null;
      target.tvTitle = null;
      target.tvPublishDate = null;

      this.target = null;
    }
  }
}
