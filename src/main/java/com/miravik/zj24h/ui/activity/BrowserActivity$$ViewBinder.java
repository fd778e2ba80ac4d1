/*
 * Binds and unbinds the web view field of BrowserActivity. bind looks up the view with id
 * web_view, requires it to be an H24WebView and stores it in mWebView; the unbinder it returns
 * later sets that field back to null.
 */
package com.miravik.zj24h.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }

    protected static class ActivityUnbinder<T extends BrowserActivity> implements Unbinder {
        protected T target;

        protected ActivityUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", H24WebView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws, so each binding can be
            // cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
            target.mWebView = null;

            this.target = null;
        }
    }
}
