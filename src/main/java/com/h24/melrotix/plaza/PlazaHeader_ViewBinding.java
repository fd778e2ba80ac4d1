/*
 * Binds PlazaHeader's mBannerView to the view with id banner_view when constructed and sets it
 * back to null in unbind; a second unbind throws IllegalStateException.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerView;
import com.drabetro.qjwb.R;

public class PlazaHeader_ViewBinding implements Unbinder {
  private PlazaHeader target;

  @UiThread
  public PlazaHeader_ViewBinding(PlazaHeader target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
