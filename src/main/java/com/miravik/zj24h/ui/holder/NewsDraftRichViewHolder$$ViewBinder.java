/*
 * Wires the five view fields of a NewsDraftRichViewHolder to views found by id in the source. bind
 * builds a NewsDraftRichBinding whose constructor performs every lookup. unbind later nulls those
 * fields and drops the holder reference, so the binding can be released only once.
 */
package com.miravik.zj24h.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDraftRichViewHolder$$ViewBinder<T extends NewsDraftRichViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new NewsDraftRichBinding<>(target, finder, source);
  }

  protected static class NewsDraftRichBinding<T extends NewsDraftRichViewHolder> implements Unbinder {
    protected T target;

    protected NewsDraftRichBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is missing from the layout or the view is not of
      // the given class, so the row layout must contain all five.
      target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mTvDraftOther = finder.findRequiredViewAsType(source, R.id.tv_draft_other, "field 'mTvDraftOther'", TextView.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      target.mTvAtlas = finder.findRequiredViewAsType(source, R.id.tv_atlas, "field 'mTvAtlas'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvImage = null;
      target.mTvContent = null;
      target.mTvDraftOther = null;
      target.mTvTag = null;
      target.mTvAtlas = null;

      this.target = null;
    }
  }
}
