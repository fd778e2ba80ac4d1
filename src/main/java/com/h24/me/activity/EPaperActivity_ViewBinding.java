/*
 * Connects EPaperActivity's web view to its layout by id. unbind clears the activity field again
 * and may run only once.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public class EPaperActivity_ViewBinding implements Unbinder {
  private EPaperActivity target;

  @UiThread
  public EPaperActivity_ViewBinding(EPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPaperActivity_ViewBinding(EPaperActivity target, View source) {
    this.target = target;

    // Uses the webview_epaper id, so the activity's layout must contain an H24WebView there or
    // construction throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_epaper, "field 'mWebView'", H24WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
