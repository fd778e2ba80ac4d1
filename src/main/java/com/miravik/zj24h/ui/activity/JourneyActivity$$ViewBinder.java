package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class JourneyActivity$$ViewBinder<T extends JourneyActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new JourneyUnbinder<>(target, finder, source);
  }

  /**
   * Binds only the two fields; there are no click listeners to detach.
   */
  protected static class JourneyUnbinder<T extends JourneyActivity> implements Unbinder {
    protected T target;

    protected JourneyUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.recyclerJourney = finder.findRequiredViewAsType(source, R.id.recycler_journey, "field 'recyclerJourney'", RecyclerView.class);
      target.swipeJourney = finder.findRequiredViewAsType(source, R.id.swipe_journey, "field 'swipeJourney'", SwipeRefreshLayout.class);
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
