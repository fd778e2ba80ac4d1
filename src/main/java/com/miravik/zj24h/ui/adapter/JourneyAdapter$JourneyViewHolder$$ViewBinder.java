package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binds the icon and title views. Both lookups are required, so a missing id fails when the holder
 * is created.
 */
public class JourneyAdapter$JourneyViewHolder$$ViewBinder<T extends JourneyAdapter.JourneyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new JourneyAdapter$JourneyViewHolder$$ViewBinder.JourneyViewHolderBinding<>(target, finder, source);
  }

  protected static class JourneyViewHolderBinding<T extends JourneyAdapter.JourneyViewHolder> implements Unbinder {
    protected T target;

    protected JourneyViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.itemJourneyIcon = finder.findRequiredViewAsType(source, R.id.item_journey_icon, "field 'itemJourneyIcon'", ImageView.class);
      target.itemJourneyTitle = finder.findRequiredViewAsType(source, R.id.item_journey_title, "field 'itemJourneyTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws. The fields are nulled so the holder no longer holds its views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.itemJourneyIcon = null;
      target.itemJourneyTitle = null;

      this.target = null;
    }
  }
}
