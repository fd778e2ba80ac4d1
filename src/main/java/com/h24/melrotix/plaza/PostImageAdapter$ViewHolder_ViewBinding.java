/*
 * Binds the mImage field of a PostImageAdapter.ViewHolder to the ImageView with id image inside
 * the holder's item view, and clears it in unbind, which throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PostImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostImageAdapter.ViewHolder target;

  @UiThread
  public PostImageAdapter$ViewHolder_ViewBinding(PostImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
