/*
 * Fills the view holder's image, title and user-name fields from the item view by id and type, and
 * sets them back to null on `unbind`. Each lookup fails with an error naming the field if the id
 * is absent or the view has another type. A second `unbind` throws.
 */
package com.h24.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class CommunityItemAdapterImpl$CommunityItemViewHolder_ViewBinding implements Unbinder {

  private CommunityItemAdapterImpl.CommunityItemViewHolder target;

  @UiThread
  public CommunityItemAdapterImpl$CommunityItemViewHolder_ViewBinding(CommunityItemAdapterImpl.CommunityItemViewHolder target,
      View source) {
    this.target = target;

    // The holder's fields must be package-visible for these direct assignments to compile.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CommunityItemAdapterImpl.CommunityItemViewHolder target = this.target;
    // The target is read into a local first, so `this.target` can be cleared before the fields are
    // nulled.
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
  }
}
