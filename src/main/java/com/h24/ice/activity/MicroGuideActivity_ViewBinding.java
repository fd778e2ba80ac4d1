/*
 * Binds a MicroGuideActivity to its close button, dim background and guide layout, and sends
 * close-button clicks to the activity's onClick(View). unbind clears the three fields and the
 * listener, and may run only once.
 */
package com.h24.ice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MicroGuideActivity_ViewBinding implements Unbinder {
  private MicroGuideActivity target;

  private View btnGuideCloseView;

  @UiThread
  public MicroGuideActivity_ViewBinding(MicroGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroGuideActivity_ViewBinding(final MicroGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide_close, "field 'btnGuideClose' and method 'onClick'");
    target.btnGuideClose = Utils.castView(view,R.id.btn_guide_close, "field 'btnGuideClose'", Button.class);
    btnGuideCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dimBackground is taken as a plain View with no cast, while layoutIceGuide must be a
    // FrameLayout or the cast throws.
    target.dimBackground = Utils.findRequiredView(source, R.id.dim_background, "field 'dimBackground'");
    target.layoutIceGuide = Utils.findRequiredViewAsType(source, R.id.layout_ice_guide, "field 'layoutIceGuide'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGuideClose = null;
    target.dimBackground = null;
    target.layoutIceGuide = null;

    // Removing the listener drops the button's link to this binding and to the activity captured
    // by it.
    btnGuideCloseView.setOnClickListener(null);
    btnGuideCloseView = null;
  }
}
