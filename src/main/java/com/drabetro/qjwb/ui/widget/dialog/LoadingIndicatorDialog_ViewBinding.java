/*
 * Finds the loading dialog's indicator, title, success icon and right-hand title by id, assigns
 * them to its fields, and clears them in unbind. Each lookup is required, so a layout missing any
 * of these ids makes the constructor throw instead of leaving a field null.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public class LoadingIndicatorDialog_ViewBinding implements Unbinder {
  private LoadingIndicatorDialog target;

  @UiThread
  public LoadingIndicatorDialog_ViewBinding(LoadingIndicatorDialog target) {
    // With no explicit root, the lookup runs over the window's decor view, whereas
    // ButterKnife.bind(target, view) uses the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingIndicatorDialog_ViewBinding(LoadingIndicatorDialog target, View source) {
    this.target = target;

    target.livLoading = Utils.findRequiredViewAsType(source, R.id.liv_loading, "field 'livLoading'", LoadingIndicatorView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvTitleLogin = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingIndicatorDialog target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livLoading = null;
    target.tvTitle = null;
    target.ivSuccess = null;
    target.tvTitleLogin = null;
  }
}
