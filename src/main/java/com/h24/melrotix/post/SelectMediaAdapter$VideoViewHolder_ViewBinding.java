/*
 * Binds the video holder's thumbnail, play icon, loading view and progress text, and sends clicks
 * on the cancel icon to the holder's onViewClicked. unbind undoes each of these steps and clears
 * the holder reference, and a second call throws IllegalStateException.
 */
package com.h24.melrotix.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public class SelectMediaAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private SelectMediaAdapter.VideoViewHolder holder;

  private View cancelView;

  @UiThread
  public SelectMediaAdapter$VideoViewHolder_ViewBinding(SelectMediaAdapter.VideoViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    holder.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    holder.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", LoadingIndicatorView.class);
    // The holder's run writes the upload percentage into this text view.
    holder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    // Butter Knife's debouncing drops rapid repeat clicks here, before the holder's RateLimiter
    // check.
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
    SelectMediaAdapter.VideoViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mIvImage = null;
    target.mIvPlay = null;
    target.mViewLoading = null;
    target.mTvProgress = null;

    // Detaching the listener stops the view from calling a holder that has been unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
