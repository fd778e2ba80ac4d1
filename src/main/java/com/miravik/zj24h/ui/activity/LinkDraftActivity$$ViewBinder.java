/*
 * Binds the five annotated view fields of LinkDraftActivity. bind creates an unbinder whose
 * constructor looks up each view by id in the source and assigns it to the target. unbind then
 * nulls those same fields. The unbinder holds the target only until unbind.
 */
package com.miravik.zj24h.ui.activity;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

public class LinkDraftActivity$$ViewBinder<T extends LinkDraftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LinkDraftUnbinder<>(target, finder, source);
  }

  protected static class LinkDraftUnbinder<T extends LinkDraftActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids, or has a view of another
     * type there, fails here rather than leaving a null field.
     */
    protected LinkDraftUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.vsNoExist = finder.findRequiredViewAsType(source, R.id.vs_no_exist, "field 'vsNoExist'", ViewStub.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_linkdraft, "field 'mWebView'", H24WebView.class);
      target.flContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
      target.llDetailToolbar = finder.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
      target.rlDetailNavbar = finder.findRequiredViewAsType(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vsNoExist = null;
      target.mWebView = null;
      target.flContainer = null;
      target.llDetailToolbar = null;
      target.rlDetailNavbar = null;

      // Clearing the reference is what makes a second unbind call reach the exception above
      // instead of nulling fields on a target it no longer holds.
      this.target = null;
    }
  }
}
