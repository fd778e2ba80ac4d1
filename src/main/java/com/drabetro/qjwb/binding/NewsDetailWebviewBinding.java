/*
 * Binds a layout whose root is itself the web view, so getRoot and the webView field return the
 * same H24WebView. bind does no id lookup and only casts the root. inflate and inflateWithParent
 * inflate the layout and call bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public final class NewsDetailWebviewBinding implements ViewBinding {
  @NonNull
  private final H24WebView rootView;

  @NonNull
  public final H24WebView webView;

  private NewsDetailWebviewBinding(@NonNull H24WebView rootView, @NonNull H24WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public H24WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWebviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWebviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null does
    // not throw. A non-null root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    H24WebView webView = (H24WebView) rootView;

    return new NewsDetailWebviewBinding((H24WebView) rootView, webView);
  }
}
