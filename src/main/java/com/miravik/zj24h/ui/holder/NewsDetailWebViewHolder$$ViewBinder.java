/*
 * Implements a ButterKnife view binder for NewsDetailWebViewHolder. bind returns an unbinder whose
 * constructor looks up the required web_view and assigns it to the holder's mWebView. Calling
 * unbind clears that field and drops the holder reference.
 */
package com.miravik.zj24h.ui.holder;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailWebViewHolder$$ViewBinder<T extends NewsDetailWebViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WebViewHolderUnbinder<>(target, finder, source);
  }

  protected static class WebViewHolderUnbinder<T extends NewsDetailWebViewHolder> implements Unbinder {
    protected T holder;

    protected WebViewHolderUnbinder(T target, Finder finder, Object source) {
      this.holder = target;

      target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.holder;
      // A null holder means unbind already ran, so a second call fails with this exception instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWebView = null;

      this.holder = null;
    }
  }
}
