package com.miravik.zj24h.utils.umeng;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DialogUnbinder<T>(target, finder, source);
  }

  protected static class DialogUnbinder<T extends ShareDialog> implements Unbinder {
    protected T target;

    protected DialogUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvSharePlatform = finder.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
      // The separator is only shown or hidden, so it is bound as a plain View with no type check,
      // but it must still exist in the layout.
      target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
      target.rvShareAction = finder.findRequiredViewAsType(source, R.id.rv_share_action, "field 'rvShareAction'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target is already cleared. After unbinding, the dialog's
      // view fields are null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvSharePlatform = null;
      target.vLine = null;
      target.rvShareAction = null;

      this.target = null;
    }
  }
}
