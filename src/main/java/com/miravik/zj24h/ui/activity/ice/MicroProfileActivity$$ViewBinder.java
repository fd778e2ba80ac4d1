/*
 * Binds MicroProfileActivity's four profile text views and its commune button click to a layout,
 * and releases them on unbind. The constructor looks up each id as a required TextView, putting
 * the career view in tvIceProfileJob and the brief view in tvIceProfileIntroduction, and routes
 * btn_commune clicks through a debouncing listener to onViewClicked. unbind nulls the fields,
 * removes the listener, and fails if called twice.
 */
package com.miravik.zj24h.ui.activity.ice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MicroProfileActivity$$ViewBinder<T extends MicroProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MicroProfileBinding<>(target, finder, source);
  }

  protected static class MicroProfileBinding<T extends MicroProfileActivity> implements Unbinder {
    protected T target;

    /**
     * The commune button has no field on the activity, so its view is held only here, for unbind
     * to clear its listener.
     */
    private View communeButtonView;

    protected MicroProfileBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing or the found view is not a TextView.
      target.tvIceProfileNick = finder.findRequiredViewAsType(source, R.id.tv_ice_profile_nick, "field 'tvIceProfileNick'", TextView.class);
      target.tvIceProfileSex = finder.findRequiredViewAsType(source, R.id.tv_ice_profile_sex, "field 'tvIceProfileSex'", TextView.class);
      target.tvIceProfileJob = finder.findRequiredViewAsType(source, R.id.tv_ice_profile_career, "field 'tvIceProfileJob'", TextView.class);
      target.tvIceProfileIntroduction = finder.findRequiredViewAsType(source, R.id.tv_ice_profile_brief, "field 'tvIceProfileIntroduction'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_commune, "method 'onViewClicked'");
      communeButtonView = view;
      // Debouncing drops a click that arrives too soon after the previous one, so a double tap
      // opens the page once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvIceProfileNick = null;
      target.tvIceProfileSex = null;
      target.tvIceProfileJob = null;
      target.tvIceProfileIntroduction = null;

      communeButtonView.setOnClickListener(null);
      communeButtonView = null;

      // Cleared last, after the listener, so any later unbind call fails at the null check above.
      this.target = null;
    }
  }
}
