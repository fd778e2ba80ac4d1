/*
 * Binds the manuscript sheet's two icons and two labels to its fields and routes clicks on the
 * collect and not-interested rows to its onClick. The row views are kept in this binding, not in
 * the dialog, so that unbind can detach their listeners after nulling the dialog's fields. unbind
 * is allowed once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ManuscriptMoreDialog_ViewBinding implements Unbinder {
  private ManuscriptMoreDialog target;

  private View viewCollect;

  private View viewUnlike;

  @UiThread
  public ManuscriptMoreDialog_ViewBinding(ManuscriptMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptMoreDialog_ViewBinding(final ManuscriptMoreDialog target, View source) {
    this.target = target;

    View view;
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.imgUnlike = Utils.findRequiredViewAsType(source, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
    target.tvUnlike = Utils.findRequiredViewAsType(source, R.id.tv_unlike, "field 'tvUnlike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_collect, "method 'onClick'");
    viewCollect = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // has been posted to the main thread, so a double tap reaches onClick once. onClick then adds
    // its own RateLimiter check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_unlike, "method 'onClick'");
    viewUnlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuscriptMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCollect = null;
    target.tvCollect = null;
    target.imgUnlike = null;
    target.tvUnlike = null;

    // Removing the listeners drops the references to the dialog that the rows held through them.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewUnlike.setOnClickListener(null);
    viewUnlike = null;
  }
}
