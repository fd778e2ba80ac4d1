/*
 * Connects MicroGuideActivity's three view fields and its close click to a layout, and undoes that
 * on unbind. bind returns a MicroGuideBinding whose constructor looks up each required view,
 * stores it in the target's fields, and routes the close button's clicks through a debouncing
 * listener to target.onClick. unbind clears those fields and the listener.
 */
package com.miravik.zj24h.ui.activity.ice;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MicroGuideActivity$$ViewBinder<T extends MicroGuideActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MicroGuideBinding<>(target, finder, source);
  }

  protected static class MicroGuideBinding<T extends MicroGuideActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can still remove the click listener after the target's field has been
     * cleared.
     */
    private View closeButtonView;

    protected MicroGuideBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is not found in source; the description string names
      // the field and method in that error.
      view = finder.findRequiredView(source, R.id.btn_guide_close, "field 'btnGuideClose' and method 'onClick'");
      target.btnGuideClose = finder.castView(view, R.id.btn_guide_close, "field 'btnGuideClose'");
      closeButtonView = view;
      // The debouncing listener drops a click that follows another too quickly, so a double tap
      // closes the guide once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.dimBackground = finder.findRequiredView(source, R.id.dim_background, "field 'dimBackground'");
      target.layoutIceGuide = finder.findRequiredViewAsType(source, R.id.layout_ice_guide, "field 'layoutIceGuide'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnGuideClose = null;
      target.dimBackground = null;
      target.layoutIceGuide = null;

      closeButtonView.setOnClickListener(null);
      closeButtonView = null;

      this.target = null;
    }
  }
}
