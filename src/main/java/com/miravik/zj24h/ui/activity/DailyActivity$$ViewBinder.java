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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * ButterKnife binder for DailyActivity. Every lookup is required, so a missing id or wrong type
 * fails the bind.
 */
public class DailyActivity$$ViewBinder<T extends DailyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DailyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View navBackView;
    private View navShareView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_daily, "field 'recyclerView'", RecyclerView.class);
      target.ivDailyHeaderBg = finder.findRequiredViewAsType(source, R.id.iv_daily_header_bg, "field 'ivDailyHeaderBg'", ImageView.class);
      target.tvDailyHeaderTime = finder.findRequiredViewAsType(source, R.id.tv_daily_header_time, "field 'tvDailyHeaderTime'", TextView.class);
      target.tvDailyHeaderDay = finder.findRequiredViewAsType(source, R.id.tv_daily_header_day, "field 'tvDailyHeaderDay'", TextView.class);
      // The message names both the field and the click method, so a missing view points to both.
      View view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
      target.ivNavBack = (ImageButton) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
      navBackView = view;
      // The debouncing listener ignores repeat clicks until it re-enables on the main thread, so
      // one tap calls onClick once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
      target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
      target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
      target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageButton.class);
      // The share button is bound the same way as back. Both route to the same onClick, which
      // switches on the view id.
      View view1 = finder.findRequiredView(source, R.id.iv_nav_share, "field 'ivNavShare' and method 'onClick'");
      target.ivNavShare = (ImageButton) finder.castView(view1, R.id.iv_nav_share, "field 'ivNavShare'");
      navShareView = view1;
      view1.setOnClickListener(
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
      // An unbinder works once. A second call throws.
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

      // Removing the listeners releases them, and with them the target they captured.
      navBackView.setOnClickListener(null);
      navBackView = null;
      navShareView.setOnClickListener(null);
      navShareView = null;

      this.target = null;
    }
  }
}
