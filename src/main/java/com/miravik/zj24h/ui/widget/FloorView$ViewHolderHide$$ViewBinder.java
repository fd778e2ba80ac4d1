/*
 * Wires a ViewHolderHide to the placeholder row that stands in for collapsed floors. Construction
 * fills the show-floor, loading and container fields and routes debounced clicks on the container
 * to the holder's onClick. unbind nulls the fields and removes the click listener, so the view
 * stops referencing the holder; it may run only once.
 */
package com.miravik.zj24h.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FloorView$ViewHolderHide$$ViewBinder<T extends FloorView.ViewHolderHide> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new HideViewHolderBinding<>(target, finder, source);
  }

  protected static class HideViewHolderBinding<T extends FloorView.ViewHolderHide> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener it installed; without it the container view would
     * keep the holder alive through the anonymous listener.
     */
    private View clickView;

    protected HideViewHolderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.llShowFloor = finder.findRequiredViewAsType(source, R.id.ll_show_floor, "field 'llShowFloor'", LinearLayout.class);
      target.llLoading = finder.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
      // A single lookup serves both the flContainer field and the click handler, so the view is
      // found once and then cast to FrameLayout.
      View view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onClick'");
      target.flContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'flContainer'");
      clickView = view;
      // DebouncingOnClickListener drops a click that arrives right after another, before it
      // reaches target.onClick.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llShowFloor = null;
      target.llLoading = null;
      target.flContainer = null;

      // Clearing the listener before nulling clickView is required, because clickView is the only
      // handle left to that view.
      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
