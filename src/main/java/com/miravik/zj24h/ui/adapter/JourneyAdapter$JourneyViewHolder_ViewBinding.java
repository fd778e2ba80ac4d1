/*
 * Fills a journey row holder with its icon ImageView and title TextView, found under the row's
 * view, and empties those fields again on unbind. The outer binder wraps the inner binding
 * returned by bind() and delegates unbind() to it. The inner binding sets no listeners, so
 * unbinding just nulls both fields and the target, and a second call throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class JourneyAdapter$JourneyViewHolder_ViewBinding<T extends JourneyAdapter.JourneyViewHolder> implements Unbinder {
    private final Unbinder unbinder;

    public JourneyAdapter$JourneyViewHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new JourneyAdapter$JourneyViewHolder_ViewBinding.JourneyViewHolderBinding<>(target, source);
  }

  protected static class JourneyViewHolderBinding<T extends JourneyAdapter.JourneyViewHolder> implements Unbinder {
    protected T target;

    protected JourneyViewHolderBinding(T target, View source) {
      this.target = target;

      target.itemJourneyIcon = Utils.findRequiredViewAsType(source, R.id.item_journey_icon, "field 'itemJourneyIcon'", ImageView.class);
      target.itemJourneyTitle = Utils.findRequiredViewAsType(source, R.id.item_journey_title, "field 'itemJourneyTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Nulling target at the end of this method is what makes this check fail on a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.itemJourneyIcon = null;
      target.itemJourneyTitle = null;

      this.target = null;
    }
  }
}
