/*
 * Wraps R.layout.activity_epaper in an object that holds typed references to its RelativeLayout
 * root and its H24WebView. The inflate overloads create the views and hand the root to bind, and
 * bind can also wrap an already-inflated tree. A missing web view makes bind throw a
 * NullPointerException carrying the resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public final class ActivityEpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final H24WebView webviewEpaper;

  /**
   * Private, so only bind creates instances, after confirming the web view exists.
   */
  private ActivityEpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull H24WebView webviewEpaper) {
    this.rootView = rootView;
    this.webviewEpaper = webviewEpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the root only when
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_epaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id being tried when one is missing is reported.
    int id;
    missingId: {
      id = R.id.webview_epaper;
      H24WebView webviewEpaper = rootView.findViewById(id);
      if (webviewEpaper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or bind throws
      // ClassCastException.
      return new ActivityEpaperBinding((RelativeLayout) rootView, webviewEpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
