/*
 * Binds the four views of RecommendColumnHolder and sends the follow button's clicks to onFollow.
 * Each lookup throws if its id is missing or the view has the wrong type. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind nulls the fields and removes
 * the click listener, and a second call throws IllegalStateException.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class RecommendColumnHolder_ViewBinding implements Unbinder {
  private RecommendColumnHolder target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View viewSubscribe;

  @UiThread
  public RecommendColumnHolder_ViewBinding(final RecommendColumnHolder target, View source) {
    this.target = target;

    View view;
    target.cIcon = Utils.findRequiredViewAsType(source, R.id.ic_column, "field 'cIcon'", ImageView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'cTitle'", TextView.class);
    target.cContent = Utils.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'cContent'", TextView.class);
    // Looked up as a plain View first, because this one view is both the cFollow field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'cFollow' and method 'onFollow'");
    target.cFollow = Utils.castView(view, R.id.tv_subscribe, "field 'cFollow'", TextView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cIcon = null;
    target.cTitle = null;
    target.cContent = null;
    target.cFollow = null;

    // The listener is removed so the view no longer holds the closure over the old target.
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
