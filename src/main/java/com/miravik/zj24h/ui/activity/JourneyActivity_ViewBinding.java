/*
 * Connects a JourneyActivity to its layout. The constructor finds the recycler list and the
 * swipe-refresh container in the source view and writes them into the activity's fields, and
 * unbind sets both back to null. The public wrapper forwards unbind to the inner unbinder, which
 * keeps the target until it is unbound.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class JourneyActivity_ViewBinding<T extends JourneyActivity>
    implements Unbinder {
    private final Unbinder unbinder;

    public JourneyActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new JourneyUnbinder<>(target, source);
  }

  /**
   * Binds only the two fields; there are no click listeners to detach.
   */
  protected static class JourneyUnbinder<T extends JourneyActivity> implements Unbinder {
    protected T target;

    protected JourneyUnbinder(T target, View source) {
      this.target = target;
      // Each lookup throws when its id is absent or the view has another type, so a failure on the
      // second leaves the first field already set.
      target.recyclerJourney = Utils.findRequiredViewAsType(source, R.id.recycler_journey, "field 'recyclerJourney'", RecyclerView.class);
      target.swipeJourney = Utils.findRequiredViewAsType(source, R.id.swipe_journey, "field 'swipeJourney'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerJourney = null;
      target.swipeJourney = null;

      this.target = null;
    }
  }
}
