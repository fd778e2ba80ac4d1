/*
 * Binds AboutActivity's mWebView. bind returns an unbinder whose constructor looks up
 * R.id.webview_about in the source as an H24WebView and assigns it. unbind clears that field and
 * the stored target. findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.miravik.zj24h.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

public class AboutActivity$$ViewBinder<T extends com.miravik.zj24h.ui.activity.AboutActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new AboutWebViewUnbinder<>(target, finder, source);
    }

    protected static class AboutWebViewUnbinder<T extends com.miravik.zj24h.ui.activity.AboutActivity> implements Unbinder {
        protected T target;

        protected AboutWebViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_about, "field 'mWebView'", H24WebView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds the target already cleared and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mWebView = null;

            this.target = null;
        }
    }
}
