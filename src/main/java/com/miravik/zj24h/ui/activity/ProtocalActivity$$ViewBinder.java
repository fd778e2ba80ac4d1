/*
 * Binds ProtocalActivity's web view for ButterKnife. bind returns a holder that sets
 * activity.mWebView from webview_protocal, and unbind clears that field and the holder's activity
 * reference. A second unbind throws IllegalStateException.
 */
package com.miravik.zj24h.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

public class ProtocalActivity$$ViewBinder<T extends ProtocalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ProtocalViewBinderHolder<>(target, finder, source);
  }

  protected static class ProtocalViewBinderHolder<T extends ProtocalActivity> implements Unbinder {
    protected T activity;

    protected ProtocalViewBinderHolder(T activity, Finder finder, Object source) {
      this.activity = activity;

      // Fails if webview_protocal is missing or is not an H24WebView.
      activity.mWebView = finder.findRequiredViewAsType(source, R.id.webview_protocal, "field 'mWebView'", H24WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.activity;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mWebView = null;

      this.activity = null;
    }
  }
}
