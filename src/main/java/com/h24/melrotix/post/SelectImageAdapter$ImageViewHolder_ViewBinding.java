/*
 * Binds an image holder of SelectImageAdapter. The image view and loading indicator become fields,
 * and clicks on the cancel button reach the holder's onViewClicked, which removes the item. unbind
 * clears these once and throws on a second call.
 */
package com.h24.melrotix.post;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public class SelectImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private SelectImageAdapter.ImageViewHolder target;

  private View viewCancel;

  @UiThread
  public SelectImageAdapter$ImageViewHolder_ViewBinding(final SelectImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", LoadingIndicatorView.class);
    // The cancel button has no field of its own, so only viewCancel keeps it, which lets unbind
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mViewLoading = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
