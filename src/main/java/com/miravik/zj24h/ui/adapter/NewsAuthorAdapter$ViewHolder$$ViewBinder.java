/*
 * Fills the three view fields of a NewsAuthorAdapter.ViewHolder with views looked up in a source
 * through a Finder, and nulls them again on unbind.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsAuthorAdapter$ViewHolder$$ViewBinder<T extends NewsAuthorAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields, so it has to be
    // kept if unbinding is wanted.
    return new ViewHolderBinding<>(target, finder, source);
  }

  protected static class ViewHolderBinding<T extends NewsAuthorAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the layout lacks the id or the view has another type, so
      // the three fields are never left null after construction.
      target.mIvAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'", ImageView.class);
      target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
      target.mTvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvAuthorAvatar = null;
      target.mTvAuthorName = null;
      target.mTvMore = null;

      this.target = null;
    }
  }
}
