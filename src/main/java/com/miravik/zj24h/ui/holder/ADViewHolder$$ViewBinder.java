/*
 * Butter Knife view binding for ADViewHolder. bind finds the ad title text, the picture image and
 * the frame around the picture in the source and stores them in the holder's fields. Butter Knife
 * throws if a view is missing or has the wrong type. unbind nulls all three fields and then the
 * target reference.
 */
package com.miravik.zj24h.ui.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class ADViewHolder$$ViewBinder<T extends ADViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ADViewHolderBinding<>(target, finder, source);
  }

  protected static class ADViewHolderBinding<T extends ADViewHolder> implements Unbinder {
    protected T target;

    protected ADViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvAdTitle = finder.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
      target.ivAdPicture = finder.findRequiredViewAsType(source, R.id.iv_ad_picture, "field 'ivAdPicture'", ImageView.class);
      target.layoutAdPicture = finder.findRequiredViewAsType(source, R.id.layout_ad_picture, "field 'layoutAdPicture'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice fails here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAdTitle = null;
      target.ivAdPicture = null;
      target.layoutAdPicture = null;

      this.target = null;
    }
  }
}
