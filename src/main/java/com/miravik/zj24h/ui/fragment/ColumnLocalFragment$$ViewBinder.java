/*
 * Binds the fragment's views from a layout source and wires two click handlers, then undoes all of
 * it on unbind. bind creates a ColumnLocalBinder. Its constructor looks up each required view by
 * id and assigns it into the fragment's package-visible fields. It keeps the two clickable views
 * so their listeners can be removed later. unbind may run once per binder; a second call throws
 * because target is already null.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ColumnLocalFragment$$ViewBinder<T extends ColumnLocalFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ColumnLocalBinder<>(target, finder, source);
  }

  protected static class ColumnLocalBinder<T extends ColumnLocalFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the reset listener; the fragment's noDataReset field is
     * cleared on its own.
     */
    private View resetView;

    private View locateView;

    protected ColumnLocalBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.noRegionLayout = finder.findRequiredViewAsType(source, R.id.fg_layout_locate_no_region, "field 'noRegionLayout'", LinearLayout.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.fg_layout_locate_no_data, "field 'noDataLayout'", LinearLayout.class);
      target.noDataTextView = finder.findRequiredViewAsType(source, R.id.fg_column_locate_hint, "field 'noDataTextView'", TextView.class);
      // One lookup serves both the noDataReset field and the onResetRegion handler, so the view is
      // fetched untyped and cast afterwards.
      View view = finder.findRequiredView(source, R.id.fg_column_locate_reset, "field 'noDataReset' and method 'onResetRegion'");
      target.noDataReset = (TextView) finder.castView(view, R.id.fg_column_locate_reset, "field 'noDataReset'");
      resetView = view;
      // The debouncing listener drops rapid repeat taps before calling the fragment, which applies
      // its own ClickGuard check as well.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onResetRegion();
        }
      });
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.fg_column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
      // This button has no field on the fragment, so only locateView keeps it, for listener
      // removal in unbind.
      view = finder.findRequiredView(source, R.id.fg_column_locate_btn, "method 'onToLocate'");
      locateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onToLocate();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.noRegionLayout = null;
      target.noDataLayout = null;
      target.noDataTextView = null;
      target.noDataReset = null;
      target.mRecyclerView = null;
      target.slRefresh = null;

      // Removing the listeners drops the anonymous listeners' references to the fragment, which
      // the views would otherwise keep.
      resetView.setOnClickListener(null);
      resetView = null;

      locateView.setOnClickListener(null);
      locateView = null;

      this.target = null;
    }
  }
}
