/*
 * Wires the four view fields of an ArticleViewHolder to views found by id in the source. bind
 * returns an ArticleViewBinding whose constructor does the lookups. The binding holds the holder
 * until unbind nulls those fields and its own target reference.
 */
package com.miravik.zj24h.ui.holder;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ArticleViewHolder$$ViewBinder<T extends ArticleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ArticleViewBinding<>(target, finder, source);
  }

  protected static class ArticleViewBinding<T extends ArticleViewHolder> implements Unbinder {
    protected T target;

    protected ArticleViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is "required", so ButterKnife throws if the inflated layout lacks the id or
      // holds a view of another type.
      target.mIvPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", AppCompatImageView.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      target.mTvDraftOther = finder.findRequiredViewAsType(source, R.id.tv_draft_other, "field 'mTvDraftOther'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of the first unbind, so calling unbind a second time fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvPic = null;
      target.mTvTitle = null;
      target.mTvTag = null;
      target.mTvDraftOther = null;

      this.target = null;
    }
  }
}
