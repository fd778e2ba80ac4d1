/*
 * Binds the subscription row's views onto a ViewHolder and releases them again. The constructor
 * finds the icon, title, time and notice views in the row's source view and stores them in the
 * holder's fields, and it sends debounced clicks on the notice icon to the holder's onClick.
 * unbind clears those fields and removes the listener, and it can run only once for each binding.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MySubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySubscriptionAdapter.ViewHolder target;

  /**
   * The notice view is kept so that unbind can remove the listener from the same view it was set
   * on.
   */
  private View clickView;

  @UiThread
  public MySubscriptionAdapter$ViewHolder_ViewBinding(MySubscriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(clickView, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscriptionAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here instead of clearing nothing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivNotice = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
