/*
 * Binds layout_news_detail_webview_active, a LinearLayout root with two notice text views and an
 * H24WebView, to typed fields. inflate creates the tree and hands it to bind. bind looks up the
 * three children in a fixed order and either builds the holder or throws naming the first id it
 * could not find.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public final class NewsDetailWebviewActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView activeNoticeView;

  @NonNull
  public final TextView activeNoticeLabelView;

  @NonNull
  public final H24WebView webView;

  private NewsDetailWebviewActiveBinding(@NonNull LinearLayout root,
      @NonNull TextView activeNoticeView, @NonNull TextView activeNoticeLabelView,
      @NonNull H24WebView webView) {
    this.root = root;
    this.activeNoticeView = activeNoticeView;
    this.activeNoticeLabelView = activeNoticeLabelView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsDetailWebviewActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailWebviewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent; attachToParent
    // true then adds the root itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_detail_webview_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailWebviewActiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Order is notice, label, web view; id is overwritten before each lookup so the failure path
      // reports the current one.
      id = R.id.tv_active_notice;
      TextView activeNoticeView = (TextView) rootView.findViewById(id);
      if (activeNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_active_notice_label;
      TextView activeNoticeLabelView = (TextView) rootView.findViewById(id);
      if (activeNoticeLabelView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Throws ClassCastException if the web_view element is a different view class, rather than
      // the missing-view error.
      H24WebView webView = (H24WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new NewsDetailWebviewActiveBinding((LinearLayout) rootView, activeNoticeView,
          activeNoticeLabelView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
