/*
 * Binds a media row's views for ButterKnife and releases them again. bind() returns a binding
 * object whose constructor looks up the photo, delete, progress and retry views by id as required
 * views of their declared types, storing each in the holder's fields. unbind() clears the same
 * four fields and then drops its reference to the holder.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.ProcessImageView;

public class HelpMediaSelectedAdapter$MediaViewHolder$$ViewBinder<T extends HelpMediaSelectedAdapter.MediaViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new HelpMediaSelectedAdapter$MediaViewHolder$$ViewBinder.MediaViewHolderBinding<>(target, finder, source);
  }

  protected static class MediaViewHolderBinding<T extends HelpMediaSelectedAdapter.MediaViewHolder> implements Unbinder {
    protected T target;

    protected MediaViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
      target.mIvDele = finder.findRequiredViewAsType(source, R.id.iv_dele, "field 'mIvDele'", ImageView.class);
      target.processImageView = finder.findRequiredViewAsType(source, R.id.process_imageview, "field 'processImageView'", ProcessImageView.class);
      target.ivretry = finder.findRequiredViewAsType(source, R.id.iv_retry, "field 'ivretry'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A binding can be cleared once: target is nulled at the end of unbind, so a second call
      // stops here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mIvPhoto = null;
      target.mIvDele = null;
      target.processImageView = null;
      target.ivretry = null;

      this.target = null;
    }
  }
}
