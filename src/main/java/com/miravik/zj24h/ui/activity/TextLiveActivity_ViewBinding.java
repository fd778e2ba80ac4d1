/*
 * Connects a TextLiveActivity's tab strip, pager, briefing text, arrow, app bar and subscribe
 * button to its fields. Clicks on the arrow and on the subscribe button go to onClick.
 * TextLiveBinding does every lookup in its constructor, which is reached through bind. unbind
 * nulls the six fields, takes both listeners off their views and clears the target, so calling it
 * again throws.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class TextLiveActivity_ViewBinding<T extends TextLiveActivity> implements Unbinder {
    private final Unbinder unbinder;

    public TextLiveActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new TextLiveBinding<>(target, source);
  }

  protected static class TextLiveBinding<T extends TextLiveActivity> implements Unbinder {
    protected T target;

    private View viewIvArrow;

    private View viewBtnLiveColumnSubscribe;

    protected TextLiveBinding(final T target, View source) {
      this.target = target;

      // One local is reused for both clickable views, so each is saved to its own field before the
      // local is overwritten; unbind needs both.
      View view;
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.tvBriefing = Utils.findRequiredViewAsType(source, R.id.tv_live_brief, "field 'tvBriefing'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
      target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      viewIvArrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Arrow and subscribe clicks reach the same onClick, so the activity has to tell them
          // apart by the view it gets.
          target.onClick(p0);
        }
      });
      target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
      // The subscribe view is cast to TextView, so a layout that declares a Button still binds,
      // since Button extends TextView.
      view = Utils.findRequiredView(source, R.id.btn_live_column_subscribe, "field 'btnLiveColumnSubscribe' and method 'onClick'");
      target.btnLiveColumnSubscribe = Utils.castView(view, R.id.btn_live_column_subscribe, "field 'btnLiveColumnSubscribe'", TextView.class);
      viewBtnLiveColumnSubscribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewpager = null;
      target.tvBriefing = null;
      target.ivArrow = null;
      target.appbar = null;
      target.btnLiveColumnSubscribe = null;

      // Listeners are removed through the saved views because the typed fields were nulled just
      // above.
      viewIvArrow.setOnClickListener(null);
      viewIvArrow = null;
      viewBtnLiveColumnSubscribe.setOnClickListener(null);
      viewBtnLiveColumnSubscribe = null;

      this.target = null;
    }
  }
}
