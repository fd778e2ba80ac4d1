/*
 * Binds EPaperActivity's single H24WebView field by id when ButterKnife binds the activity, and
 * clears it on unbind. The lookup throws if the layout lacks webview_epaper, and a second unbind
 * throws because target is already null.
 */
package com.miravik.zj24h.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

public class EPaperActivity$$ViewBinder<T extends EPaperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new EPaperActivity$$ViewBinder.EPaperActivityBinding<T>(target, finder, source);
  }

  protected static class EPaperActivityBinding<T extends EPaperActivity> implements Unbinder {
    protected T target;

    protected EPaperActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_epaper, "field 'mWebView'", H24WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the field needs clearing, since this binding sets no listeners.
      target.mWebView = null;

      this.target = null;
    }
  }
}
