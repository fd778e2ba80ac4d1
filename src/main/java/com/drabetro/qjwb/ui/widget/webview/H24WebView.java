/*
 * A WebView that passes every scroll change to one optional listener. Once initialize() is called,
 * it also runs pages with JavaScript and DOM storage, fits them to the screen width, and hands
 * downloads to WebDownloadListener. The constructors set none of this up, so callers must call
 * initialize() before loading a page or these settings are not in force.
 */
package com.drabetro.qjwb.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view: initialize() turns on what its pages need (JavaScript, DOM storage, zoom
 * to fit) and hands the files its links offer to WebDownloadListener, and setScrollListener hears
 * its scroll changes.
 */
public class H24WebView extends WebView {

    private ScrollListener scrollListener;

    public H24WebView(Context context) {
        super(context);
    }

    public H24WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H24WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode makes pages honour their viewport meta tag and zoom out
        // to fit the screen width on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets page media start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets the platform allow some insecure subresources on secure pages
        // instead of blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setDownloadListener(new WebDownloadListener(getContext()));
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // super runs first so the view's own scroll handling is done before the listener sees the
        // new position.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
