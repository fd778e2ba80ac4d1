/*
 * Fills ShareAdapter.ShareHolder's icon and title fields from an item view by id, and nulls them
 * again on unbind.
 */
package com.drabetro.qjwb.utils.umeng;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ShareAdapter$ShareHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ShareHolder holder;

  @UiThread
  public ShareAdapter$ShareHolder_ViewBinding(ShareAdapter.ShareHolder target, View source) {
    this.holder = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ShareHolder holder = this.holder;
    // The holder reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
  }
}
