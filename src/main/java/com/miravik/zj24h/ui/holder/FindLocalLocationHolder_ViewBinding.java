/*
 * Binds a location holder's two ImageViews and its location TextView, and forwards debounced taps
 * on that TextView, with the tapped view, to the holder's onViewClicked. The outer binder keeps
 * the inner binding from bind() and delegates unbind(). The inner binding clears the three fields,
 * removes the listener through its own view reference and drops the holder, so a second unbind
 * throws IllegalStateException.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class FindLocalLocationHolder_ViewBinding<T extends FindLocalLocationHolder> implements Unbinder {
    private final Unbinder unbinder;

    public FindLocalLocationHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new Binding<>(target, source);
  }

  protected static class Binding<T extends FindLocalLocationHolder> implements Unbinder {
    /**
     * This is the same view as mTvLocation, kept here because unbind nulls that field before it
     * clears the listener.
     */
    private View locationView;

    protected T target;

    protected Binding(final T target, View source) {
      this.target = target;

      target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
      target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
      locationView = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
      // Throws if the view found for tv_location is not a TextView. The listener is attached only
      // after this cast succeeds.
      target.mTvLocation = Utils.castView(locationView, R.id.tv_location, "field 'mTvLocation'", TextView.class);
      locationView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvLocation = null;
      target.mIvEmpty = null;
      target.mTvLocation = null;

      locationView.setOnClickListener(null);
      locationView = null;

      this.target = null;
    }
  }
}
