/*
 * Binds the six views of a related-news row into a NewsRelatedAdapter.ViewHolder. The constructor
 * looks up each view by id in source and casts it to its field's type, and unbind sets every field
 * back to null. No click listeners are attached here, so unbind has only fields and the target to
 * clear.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsRelatedAdapter$ViewHolder$$ViewBinder<T extends NewsRelatedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsRelatedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of the wrong type makes binding throw
      // instead of leaving a field null.
      target.mIvPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvColumnName = finder.findRequiredViewAsType(source, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
      target.mTvReadNum = finder.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvPic = null;
      target.mTvTitle = null;
      target.mTvColumnName = null;
      target.mTvReadNum = null;
      target.mTvTime = null;
      target.mTvTag = null;

      this.target = null;
    }
  }
}
