/*
 * Fills a share holder's icon and title fields from its item view and clears them later: the
 * constructor goes through bind to the nested unbinder, which looks the views up at once, and
 * unbind forwards to it.
 */
package com.miravik.zj24h.utils.umeng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class ShareAdapter$ShareHolder_ViewBinding<T extends ShareAdapter.ShareHolder> implements Unbinder {
    private final Unbinder unbinder;

    public ShareAdapter$ShareHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }


  public Unbinder bind(T target, View source) {
    return new ShareHolderUnbinder<T>(target, source);
  }

  protected static class ShareHolderUnbinder<T extends ShareAdapter.ShareHolder> implements Unbinder {
    protected T target;

    protected ShareHolderUnbinder(T target, View source) {
      this.target = target;

      // Each lookup throws when the layout lacks the id or holds another view type, so both ids
      // and types must stay in the layout.
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIcon = null;
      target.tvTitle = null;

      this.target = null;
    }
  }
}
