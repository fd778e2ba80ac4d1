/*
 * Connects a DailyActivity's fields to views in its layout and sends clicks on the two nav buttons
 * to its onClick. The outer binder's constructor passes target and source to bind, which builds an
 * InnerUnbinder that does all lookups at once. A later unbind goes through that same
 * InnerUnbinder: it nulls every field it set, takes both listeners off their views and forgets the
 * target. The fields are usable only after binding, and unbind may run only once.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class DailyActivity_ViewBinding<T extends DailyActivity> implements Unbinder {
    private final Unbinder unbinder;

    public DailyActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        // A second call reaches the inner unbinder after it has cleared its target, so it throws
        // IllegalStateException.
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new InnerUnbinder<>(target, source);
  }

  protected static class InnerUnbinder<T extends DailyActivity> implements Unbinder {
    protected T target;

    private View navBackView;
    private View navShareView;

    protected InnerUnbinder(final T target, View source) {
      this.target = target;

      // Each lookup throws IllegalStateException naming the field when the id is missing from
      // source or the view has another type, so a layout change without a matching field change
      // fails here, at creation.
      target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_daily, "field 'recyclerView'", RecyclerView.class);
      target.ivDailyHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_daily_header_bg, "field 'ivDailyHeaderBg'", ImageView.class);
      target.tvDailyHeaderTime = Utils.findRequiredViewAsType(source, R.id.tv_daily_header_time, "field 'tvDailyHeaderTime'", TextView.class);
      target.tvDailyHeaderDay = Utils.findRequiredViewAsType(source, R.id.tv_daily_header_day, "field 'tvDailyHeaderDay'", TextView.class);
      // One lookup serves both the field and the click handler; castView then checks that this
      // same view is an ImageButton.
      View view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
      target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageButton.class);
      navBackView = view;
      // The listener captures target, so the activity stays reachable from this view until unbind
      // removes the listener.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Both nav buttons call the same onClick with the clicked view, so any difference
            // between them has to come from p0.
            target.onClick(p0);
          }
        });
      target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
      target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
      target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
      target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageButton.class);
      View navShare = Utils.findRequiredView(source, R.id.iv_nav_share, "field 'ivNavShare' and method 'onClick'");
      target.ivNavShare = Utils.castView(navShare, R.id.iv_nav_share, "field 'ivNavShare'", ImageButton.class);
      navShareView = navShare;
      navShare.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared last, so a repeated unbind stops here before touching fields that
      // are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.collapsingToolbarLayout = null;
      target.recyclerView = null;
      target.ivDailyHeaderBg = null;
      target.tvDailyHeaderTime = null;
      target.tvDailyHeaderDay = null;
      target.ivNavBack = null;
      target.llContent = null;
      target.tvTopTitle = null;
      target.appbar = null;
      target.ivBack = null;
      target.ivShare = null;
      target.ivNavShare = null;

      // Removing the listeners drops the captured target from these views; the saved views are
      // used because ivNavBack and ivNavShare were nulled above.
      navBackView.setOnClickListener(null);
      navBackView = null;
      navShareView.setOnClickListener(null);
      navShareView = null;

      this.target = null;
    }
  }
}
