/*
 * Binds PointGoodsActivity's single web view: Binding looks up the required view by id and stores
 * it in mWebview, and unbind clears that field and the target, throwing if it is called a second
 * time.
 */
package com.miravik.zj24h.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.H24WebView;

public class PointGoodsActivity$$ViewBinder<T extends PointGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends PointGoodsActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mWebview = finder.findRequiredViewAsType(source, R.id.webview_pointgoods, "field 'mWebview'", H24WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null at the end of the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWebview = null;

      this.target = null;
    }
  }
}
