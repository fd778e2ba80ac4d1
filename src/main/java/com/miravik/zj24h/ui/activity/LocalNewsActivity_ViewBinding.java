/*
 * Binds a LocalNewsActivity to its layout: eight views go into the activity's fields, and four
 * views get debounced click listeners that all call the same onViewClicked with the tapped view.
 * Two of the clickable views are also stored as fields; the back and locate-button views are held
 * only by the unbinder. unbind nulls the eight fields, detaches the four listeners, then drops the
 * target.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class LocalNewsActivity_ViewBinding<T extends LocalNewsActivity> implements Unbinder {
    private final Unbinder unbinder;

    public LocalNewsActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new LocalNewsUnbinder<>(target, source);
  }

  protected static class LocalNewsUnbinder<T extends LocalNewsActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are kept so unbind can remove their listeners.
     */
    private View locateCityView;

    private View locateResetView;

    private View backView;

    private View locateBtnView;

    protected LocalNewsUnbinder(final T target, View source) {
      this.target = target;

      // One local is reused for each clickable view; each result is copied into its own field
      // before the next reuse, since only those fields reach unbind.
      View view;
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_local_news, "field 'mRecyclerView'", RecyclerView.class);
      // findRequiredView does not check the type; castView then requires a LinearLayout and throws
      // if the view is another type.
      view = Utils.findRequiredView(source, R.id.ll_locate_city, "field 'locateCity' and method 'onViewClicked'");
      target.locateCity = Utils.castView(view, R.id.ll_locate_city, "field 'locateCity'", LinearLayout.class);
      locateCityView = view;
      // The debouncing listener ignores repeat taps until it re-enables on the main thread;
      // passing the view lets the activity branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textCity = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'textCity'", TextView.class);
      target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      target.noRegionLayout = Utils.findRequiredViewAsType(source, R.id.fg_layout_locate_no_region, "field 'noRegionLayout'", LinearLayout.class);
      target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.fg_layout_locate_no_data, "field 'noDataLayout'", LinearLayout.class);
      target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.fg_column_locate_hint, "field 'noDataTextView'", TextView.class);
      view = Utils.findRequiredView(source, R.id.fg_column_locate_reset, "field 'noDataReset' and method 'onViewClicked'");
      target.noDataReset = Utils.castView(view, R.id.fg_column_locate_reset, "field 'noDataReset'", TextView.class);
      locateResetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Back is only clickable: the message names no field, and no activity field holds this view.
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.fg_column_locate_btn, "method 'onViewClicked'");
      locateBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Target is null after a first unbind, so a second call throws instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.locateCity = null;
      target.textCity = null;
      target.mSrlRefresh = null;
      target.noRegionLayout = null;
      target.noDataLayout = null;
      target.noDataTextView = null;
      target.noDataReset = null;

      // Removing each listener drops its reference to the target, so the views no longer keep the
      // activity reachable.
      locateCityView.setOnClickListener(null);
      locateCityView = null;
      locateResetView.setOnClickListener(null);
      locateResetView = null;
      backView.setOnClickListener(null);
      backView = null;
      locateBtnView.setOnClickListener(null);
      locateBtnView = null;

      this.target = null;
    }
  }
}
