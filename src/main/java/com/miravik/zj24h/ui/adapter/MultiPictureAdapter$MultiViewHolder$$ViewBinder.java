/*
 * Binds the picture and the long-picture tag of a MultiPictureAdapter.MultiViewHolder row through
 * ButterKnife. The unbinder's constructor finds both views by id in the source and stores them in
 * the holder. unbind clears them and throws if it is called a second time.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MultiPictureAdapter$MultiViewHolder$$ViewBinder<T extends MultiPictureAdapter.MultiViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MultiViewHolderUnbinder<>(target, finder, source);
  }

  protected static class MultiViewHolderUnbinder<T extends MultiPictureAdapter.MultiViewHolder>
      implements Unbinder {
    protected T target;

    /**
     * Both lookups are required, so a layout missing either id fails at bind time rather than
     * leaving a null field.
     */
    protected MultiViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivItemMultiPicture =
          finder.findRequiredViewAsType(source, R.id.iv_item_multi_picture, "field 'ivItemMultiPicture'", ImageView.class);
      target.tvTagLongPic =
          finder.findRequiredViewAsType(source, R.id.tv_tag_long_pic, "field 'tvTagLongPic'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivItemMultiPicture = null;
      target.tvTagLongPic = null;

      // Clearing the reference is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}
