/*
 * Connects ImagePreviewFragment's four view fields to views looked up by id in the given source,
 * casting each one to its field type; an id that is not found is an error. unbind sets those
 * fields back to null and drops the target.
 */
package com.drabetro.qjwb.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.ui.widget.photoview.PhotoView;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  @UiThread
  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    this.target = target;

    target.mIvPreImage = Utils.findRequiredViewAsType(source, R.id.iv_pre_image, "field 'mIvPreImage'", PhotoView.class);
    target.mLivLoading = Utils.findRequiredViewAsType(source, R.id.liv_loading, "field 'mLivLoading'", LoadingIndicatorView.class);
    target.containerImagePreview = Utils.findRequiredViewAsType(source, R.id.container_image_preview, "field 'containerImagePreview'", FrameLayout.class);
    target.ivFailure = Utils.findRequiredViewAsType(source, R.id.iv_failure, "field 'ivFailure'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target lets unbind run only once; a second call throws at the check above, before
    // it touches any field.
    this.target = null;

    target.mIvPreImage = null;
    target.mLivLoading = null;
    target.containerImagePreview = null;
    target.ivFailure = null;
  }
}
