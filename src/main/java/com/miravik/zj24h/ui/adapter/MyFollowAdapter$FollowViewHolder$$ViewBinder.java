/*
 * Binds the delete icon and title of a MyFollowAdapter.FollowViewHolder row through ButterKnife.
 * The unbinder's constructor finds both views by id in the source and stores them in the holder.
 * unbind clears them and throws on a second call.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MyFollowAdapter$FollowViewHolder$$ViewBinder<T extends MyFollowAdapter.FollowViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FollowViewHolderUnbinder<>(target, finder, source);
  }

  protected static class FollowViewHolderUnbinder<T extends MyFollowAdapter.FollowViewHolder>
      implements Unbinder {
    protected T target;

    /**
     * Both lookups are required, so a layout missing iv_item_myfollow_delete or
     * tv_item_myfollow_title fails at bind time.
     */
    protected FollowViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivItemMyfollowDelete =
          finder.findRequiredViewAsType(source, R.id.iv_item_myfollow_delete, "field 'ivItemMyfollowDelete'", ImageView.class);
      target.tvItemMyfollowTitle =
          finder.findRequiredViewAsType(source, R.id.tv_item_myfollow_title, "field 'tvItemMyfollowTitle'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivItemMyfollowDelete = null;
      target.tvItemMyfollowTitle = null;

      // Dropping the reference is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}
