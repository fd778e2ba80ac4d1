/*
 * Connects a LocateCityActivity's current-city text, confirm button and city list to its fields,
 * and sends confirm clicks to onConfirm. The lookups run in LocateCityBinder's constructor as soon
 * as bind is called. Its unbind undoes each step and then forgets the target, so any later unbind
 * throws.
 */
package com.miravik.zj24h.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class LocateCityActivity_ViewBinding<T extends LocateCityActivity> implements Unbinder {
    private final Unbinder unbinder;

    public LocateCityActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  /**
   * target is not final here; the binder's constructor declares its own final parameter, and that
   * is what the click listener captures.
   */
  public Unbinder bind(T target, View source) {
    return new LocateCityBinder<>(target, source);
  }

  protected static class LocateCityBinder<T extends LocateCityActivity> implements Unbinder {
    protected T target;

    private View viewConfirm;

    protected LocateCityBinder(final T target, View source) {
      this.target = target;

      // Ids and field names differ (location_city_current goes to tv_current), so renaming either
      // side means changing this line too.
      target.tv_current = Utils.findRequiredViewAsType(source, R.id.location_city_current, "field 'tv_current'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.location_city_confirm, "field 'tv_confirm' and method 'onConfirm'");
      target.tv_confirm = Utils.castView(view, R.id.location_city_confirm, "field 'tv_confirm'", TextView.class);
      viewConfirm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConfirm();
        }
      });
      target.rv_city = Utils.findRequiredViewAsType(source, R.id.location_city_rv, "field 'rv_city'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_current = null;
      target.tv_confirm = null;
      target.rv_city = null;

      // The confirm view is kept in viewConfirm because tv_confirm has already been nulled by this
      // point.
      viewConfirm.setOnClickListener(null);
      viewConfirm = null;

      this.target = null;
    }
  }
}
