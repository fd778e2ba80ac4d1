/*
 * Connects DetailNavBarHolder's six bar views to its fields and to its click handler. For each id
 * it finds the view in source, casts it into the matching holder field, keeps the view in a field
 * of its own and installs a debouncing listener. That listener forwards the clicked view to
 * onViewClicked, which switches on the view's id. unbind nulls the six holder fields, then
 * detaches each listener and drops the kept views.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailNavBarHolder_ViewBinding implements Unbinder {
  private DetailNavBarHolder target;

  private View viewNavIvShare;

  private View viewNavIvPraise;

  private View viewNavIvCollect;

  private View viewNavIvComments;

  private View viewNavTvNum;

  private View viewNavTvCommenting;

  @UiThread
  public DetailNavBarHolder_ViewBinding(final DetailNavBarHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.nav_iv_share, "field 'navIvShare' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.navIvShare = Utils.castView(view, R.id.nav_iv_share, "field 'navIvShare'", ImageView.class);
    // Kept separately so unbind can still reach the view after the holder field has been nulled.
    viewNavIvShare = view;
    // The debouncing listener suppresses rapid repeat clicks before DetailNavBarHolder applies its
    // own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets one handler tell the six views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_iv_praise, "field 'navIvPraise' and method 'onViewClicked'");
    target.navIvPraise = Utils.castView(view, R.id.nav_iv_praise, "field 'navIvPraise'", ImageView.class);
    viewNavIvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_iv_collect, "field 'navIvCollect' and method 'onViewClicked'");
    target.navIvCollect = Utils.castView(view, R.id.nav_iv_collect, "field 'navIvCollect'", ImageView.class);
    viewNavIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_iv_comments, "field 'navIvComments' and method 'onViewClicked'");
    target.navIvComments = Utils.castView(view, R.id.nav_iv_comments, "field 'navIvComments'", ImageView.class);
    viewNavIvComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_tv_num, "field 'navTvNum' and method 'onViewClicked'");
    target.navTvNum = Utils.castView(view, R.id.nav_tv_num, "field 'navTvNum'", TextView.class);
    viewNavTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is a TextView, like nav_tv_num, so the cast checks against TextView.
    view = Utils.findRequiredView(source, R.id.nav_tv_commenting, "field 'navTvCommenting' and method 'onViewClicked'");
    target.navTvCommenting = Utils.castView(view, R.id.nav_tv_commenting, "field 'navTvCommenting'", TextView.class);
    viewNavTvCommenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNavBarHolder target = this.target;
    // Unbinding twice throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navIvShare = null;
    target.navIvPraise = null;
    target.navIvCollect = null;
    target.navIvComments = null;
    target.navTvNum = null;
    target.navTvCommenting = null;

    // Listeners are detached through the kept views because the holder fields were already nulled
    // above. Each anonymous listener holds the holder, so detaching releases it.
    viewNavIvShare.setOnClickListener(null);
    viewNavIvShare = null;
    viewNavIvPraise.setOnClickListener(null);
    viewNavIvPraise = null;
    viewNavIvCollect.setOnClickListener(null);
    viewNavIvCollect = null;
    viewNavIvComments.setOnClickListener(null);
    viewNavIvComments = null;
    viewNavTvNum.setOnClickListener(null);
    viewNavTvNum = null;
    // This must run before its field is nulled on the next line, or the listener could no longer
    // be removed.
    viewNavTvCommenting.setOnClickListener(null);
    viewNavTvCommenting = null;
  }
}
