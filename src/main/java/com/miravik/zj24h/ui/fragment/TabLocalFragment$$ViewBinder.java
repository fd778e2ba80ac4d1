/*
 * Wires TabLocalFragment's views and click handlers to the fragment's content view. Each view is
 * looked up by id in source through the Finder, and the result is stored directly on the target's
 * fields. The three clickable views also get debounced listeners that call back into onToLocate or
 * onResetRegion. The clickable views are kept in Bindings so that unbind can detach their
 * listeners later. Once unbind has run, the target reference is cleared, so every later unbind
 * call fails.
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
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinFrameLayout;

/**
 * Every lookup and listener assignment happens inside the Bindings constructor, so by the time
 * this returns all fields of target are filled. The returned Unbinder is the only handle for
 * undoing them.
 */
public class TabLocalFragment$$ViewBinder<T extends TabLocalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  /**
   * Holds the target and the three click views between bind and unbind, because unbind needs the
   * same view objects to remove their listeners.
   */
  protected static class Bindings<T extends TabLocalFragment> implements Unbinder {
    protected T target;

    private View selectAreaView;

    private View locateButtonView;

    private View locateResetView;

    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string is only the description used in the exception thrown when the id is
      // missing from source or the view is not the requested type.
      target.textCity = finder.findRequiredViewAsType(source, R.id.local_city, "field 'textCity'", TextView.class);
      target.selectCity = finder.findRequiredViewAsType(source, R.id.local_select_city, "field 'selectCity'", TextView.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      target.recyclerLocal = finder.findRequiredViewAsType(source, R.id.recycler_local, "field 'recyclerLocal'", RecyclerView.class);
      target.frameLayout = finder.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FitSysWinFrameLayout.class);
      target.locateShowLayout = finder.findRequiredViewAsType(source, R.id.layout_locate_show, "field 'locateShowLayout'", LinearLayout.class);
      target.noRegionLayout = finder.findRequiredViewAsType(source, R.id.fg_layout_locate_no_region, "field 'noRegionLayout'", LinearLayout.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.fg_layout_locate_no_data, "field 'noDataLayout'", LinearLayout.class);
      // The area selector and the locate button both route to onToLocate, so either view opens the
      // same city picker.
      selectAreaView = finder.findRequiredView(source, R.id.local_select_area, "method 'onToLocate'");
      selectAreaView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onToLocate();
        }
      });
      locateButtonView = finder.findRequiredView(source, R.id.fg_column_locate_btn, "method 'onToLocate'");
      locateButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onToLocate();
        }
      });
      // The reset button is the only entry point to onResetRegion.
      locateResetView = finder.findRequiredView(source, R.id.fg_column_locate_reset, "method 'onResetRegion'");
      locateResetView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onResetRegion();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, since the last step below clears it; calling
      // unbind twice therefore throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textCity = null;
      target.selectCity = null;
      target.mSrlRefresh = null;
      target.recyclerLocal = null;
      target.frameLayout = null;
      target.locateShowLayout = null;
      target.noRegionLayout = null;
      target.noDataLayout = null;

      // Removing each listener before dropping the reference stops the views from keeping the
      // anonymous listener, and through it the fragment, reachable.
      selectAreaView.setOnClickListener(null);
      selectAreaView = null;
      locateButtonView.setOnClickListener(null);
      locateButtonView = null;
      locateResetView.setOnClickListener(null);
      locateResetView = null;

      this.target = null;
    }
  }
}
