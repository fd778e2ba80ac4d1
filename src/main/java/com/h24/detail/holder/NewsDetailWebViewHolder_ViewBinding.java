/*
 * Binds the holder's WebView field from the item view and clears it again on unbind. The
 * constructor throws if R.id.web_view is missing or is not a WebView. A second unbind throws
 * IllegalStateException, because the first one clears the target.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsDetailWebViewHolder_ViewBinding implements Unbinder {
  private NewsDetailWebViewHolder target;

  @UiThread
  public NewsDetailWebViewHolder_ViewBinding(NewsDetailWebViewHolder target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
