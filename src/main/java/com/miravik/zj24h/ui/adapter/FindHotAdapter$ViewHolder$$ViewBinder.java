/*
 * Binder for FindHotAdapter.ViewHolder. bind finds the image and text views in the source and
 * assigns them to the holder's fields; ButterKnife's required lookup fails if either view is
 * missing or of another type. unbind clears both fields and drops the target.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FindHotAdapter$ViewHolder$$ViewBinder<T extends FindHotAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewHolder_ViewBinding<>(target, finder, source);
  }

  protected static class ViewHolder_ViewBinding<T extends FindHotAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mImageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImageView = null;
      target.mTvContent = null;

      this.target = null;
    }
  }
}
