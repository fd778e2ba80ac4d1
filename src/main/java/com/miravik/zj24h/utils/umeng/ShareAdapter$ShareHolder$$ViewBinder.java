package com.miravik.zj24h.utils.umeng;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ShareAdapter$ShareHolder$$ViewBinder<T extends ShareAdapter.ShareHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShareHolderUnbinder<T>(target, finder, source);
  }

  protected static class ShareHolderUnbinder<T extends ShareAdapter.ShareHolder> implements Unbinder {
    protected T target;

    protected ShareHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing view, or one of another type, throws here instead of
      // leaving the field null.
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding works once only; a second call throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIcon = null;
      target.tvTitle = null;

      this.target = null;
    }
  }
}
