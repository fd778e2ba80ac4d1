/*
 * Looks up the activity's views in the layout source, stores them in the target's fields, and
 * attaches a debounced click listener to the help view that forwards each click to the target's
 * onClick. The unbinder keeps the target and the help view so that unbind can null those fields
 * and detach the listener. A second call to unbind throws because the target has already been
 * cleared.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ReporterGangActivity$$ViewBinder<T extends ReporterGangActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends ReporterGangActivity> implements Unbinder {
    protected T target;

    private View helpView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.recyclerviewDaily = finder.findRequiredViewAsType(source, R.id.recyclerview_daily, "field 'recyclerviewDaily'", RecyclerView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      // The help view is looked up once and serves as both the field and the click source, which
      // is why its description names both.
      view = finder.findRequiredView(source, R.id.tv_help, "field 'viewhelp' and method 'onClick'");
      target.viewhelp = finder.castView(view, R.id.tv_help, "field 'viewhelp'");
      // The view is kept in the unbinder as well, because unbind detaches the listener after the
      // target's field has already been set to null.
      helpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a repeated unbind fails loudly
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerviewDaily = null;
      target.tabLayout = null;
      target.viewpager = null;
      target.viewhelp = null;

      helpView.setOnClickListener(null);
      helpView = null;

      this.target = null;
    }
  }
}
