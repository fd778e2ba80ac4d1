/*
 * Binds the five TextViews of TopicArticleNoImageViewHolder by id and clears them on unbind. Each
 * lookup throws when its id is missing from the row layout or is not a TextView, so the layout
 * needs all five. unbind nulls every field.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopicArticleNoImageViewHolder_ViewBinding implements Unbinder {
  private TopicArticleNoImageViewHolder target;

  @UiThread
  public TopicArticleNoImageViewHolder_ViewBinding(TopicArticleNoImageViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicArticleNoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind fails fast with
    // IllegalStateException instead of touching a stale holder.
    this.target = null;

    target.tvTitle = null;
    target.tvTag = null;
    target.tvColumn = null;
    target.tvRead = null;
    target.tvTime = null;
  }
}
