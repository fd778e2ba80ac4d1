/*
 * Assigns AuthorViewHolder's avatar and name fields from the row view, and nulls both on unbind.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class AuthorViewHolder_ViewBinding implements Unbinder {
  private AuthorViewHolder target;

  @UiThread
  public AuthorViewHolder_ViewBinding(AuthorViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the row
    // layout must contain both views.
    target.mIvAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'", ImageView.class);
    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorViewHolder target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuthorAvatar = null;
    target.mTvAuthorName = null;
  }
}
