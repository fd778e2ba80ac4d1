/*
 * Fills a share dialog's two lists and the line between them from its content view and clears them
 * later; construction binds at once through the nested unbinder, and the outer unbind forwards to
 * it, so the fields are set only between the two.
 */
package com.miravik.zj24h.utils.umeng;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
    private final Unbinder unbinder;

    public ShareDialog_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }


  public Unbinder bind(T target, View source) {
    return new DialogUnbinder<T>(target, source);
  }

  protected static class DialogUnbinder<T extends ShareDialog> implements Unbinder {
    protected T target;

    protected DialogUnbinder(T target, View source) {
      this.target = target;

      target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
      // The line is taken as a plain view, so only its id is checked, while both lists must be
      // RecyclerViews or the lookup throws.
      target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
      target.rvShareAction = Utils.findRequiredViewAsType(source, R.id.rv_share_action, "field 'rvShareAction'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvSharePlatform = null;
      target.vLine = null;
      target.rvShareAction = null;

      this.target = null;
    }
  }
}
