/*
 * Binds the web view, a frame container, the toolbar and the nav bar of DetailLinkActivity, and
 * nulls them in unbind. Construction searches the decor view or a given root and throws if any of
 * the four views is absent or has the wrong type. A binding can be unbound once; a second call
 * throws.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public class DetailLinkActivity_ViewBinding implements Unbinder {
  private DetailLinkActivity target;

  @UiThread
  public DetailLinkActivity_ViewBinding(DetailLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailLinkActivity_ViewBinding(DetailLinkActivity target, View source) {
    this.target = target;

    // The web view is found under the id webview_linkdraft, not under a name matching the field.
    // Renaming that id in the layout makes this lookup throw.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_linkdraft, "field 'mWebView'", H24WebView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.llDetailToolbar = Utils.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
    target.rlDetailNavbar = Utils.findRequiredViewAsType(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's reference to the web view is dropped here; the view is not stopped or
    // destroyed by this class.
    target.mWebView = null;
    target.flContainer = null;
    target.llDetailToolbar = null;
    target.rlDetailNavbar = null;
  }
}
