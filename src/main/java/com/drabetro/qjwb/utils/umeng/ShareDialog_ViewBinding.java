/*
 * Finds ShareDialog's two item rows, its divider and its cancel button by id, and routes cancel
 * clicks to onViewClicked. The one-argument constructor searches the dialog window's decor view,
 * so the dialog's layout must already be in the window when binding runs. unbind nulls the fields
 * and detaches the cancel listener.
 */
package com.drabetro.qjwb.utils.umeng;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog holder;

  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.holder = target;

    target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rvShareAction = Utils.findRequiredViewAsType(source, R.id.rv_share_action, "field 'rvShareAction'", RecyclerView.class);
    // The cancel view is kept in a field only so unbind can remove its listener; its error text
    // names the method, because no field receives it.
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a burst of taps closes the dialog once.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rvSharePlatform = null;
    holder.vLine = null;
    holder.rvShareAction = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
