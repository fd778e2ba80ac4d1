/*
 * Binds the image holder's image and loading views from its item layout, and routes clicks on the
 * cancel icon to the holder's onViewClicked. unbind nulls both fields, removes the click listener
 * and clears the holder reference, so calling it twice throws IllegalStateException.
 */
package com.h24.melrotix.post;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public class SelectMediaAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private SelectMediaAdapter.ImageViewHolder holder;

  private View cancelView;

  @UiThread
  public SelectMediaAdapter$ImageViewHolder_ViewBinding(SelectMediaAdapter.ImageViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    holder.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", LoadingIndicatorView.class);
    cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    // Butter Knife's debouncing listener drops a click that comes right after another, before the
    // holder's own RateLimiter check runs.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaAdapter.ImageViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mIvImage = null;
    target.mViewLoading = null;

    // Removing the listener ends the view's reference to the holder, so no click reaches it after
    // unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
