/*
 * Connects a WelfareActivity's recycler list and its swipe-to-refresh container to fields; nothing
 * here handles clicks. bind builds a WelfareBinding that looks both views up at once. unbind nulls
 * them and then the target, so a second unbind throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class WelfareActivity_ViewBinding<T extends WelfareActivity> implements Unbinder {
    private final Unbinder unbinder;

    public WelfareActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new WelfareBinding<>(target, source);
  }

  protected static class WelfareBinding<T extends WelfareActivity> implements Unbinder {
    protected T target;

    protected WelfareBinding(T target, View source) {
      this.target = target;

      // Either lookup throws IllegalStateException naming its field when the id is missing or the
      // view has another type.
      target.recyclerWelfare = Utils.findRequiredViewAsType(source, R.id.recycler_welfare, "field 'recyclerWelfare'", RecyclerView.class);
      target.swipeWelfare = Utils.findRequiredViewAsType(source, R.id.swipe_welfare, "field 'swipeWelfare'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerWelfare = null;
      target.swipeWelfare = null;

      // Clearing the target last lets the check above catch a repeated unbind.
      this.target = null;
    }
  }
}
