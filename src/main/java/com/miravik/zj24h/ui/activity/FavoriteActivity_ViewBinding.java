/*
 * Connects a FavoriteActivity's save button and flex layout of preference items to its fields, and
 * sends save-button clicks to onSaveClick. bind builds a FavoriteBinder that looks the views up at
 * once; unbind nulls both fields, removes the listener and clears the target, after which a second
 * unbind throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.miravik.zj24h.R;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
    private final Unbinder unbinder;

    public FavoriteActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new FavoriteBinder<>(target, source);
  }

  protected static class FavoriteBinder<T extends FavoriteActivity> implements Unbinder {
    protected T target;

    private View saveView;

    protected FavoriteBinder(final T target, View source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so a missing view reports everything
      // that depends on it.
      view = Utils.findRequiredView(source, R.id.btn_prefer_save, "field 'btnPreferSave' and method 'onSaveClick'");
      target.btnPreferSave = Utils.castView(view, R.id.btn_prefer_save, "field 'btnPreferSave'", TextView.class);
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is not passed on, because onSaveClick takes no argument.
          target.onSaveClick();
        }
      });
      target.flowPrefer = Utils.findRequiredViewAsType(source, R.id.flow_prefer, "field 'flowPrefer'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnPreferSave = null;
      target.flowPrefer = null;

      // Detaching the listener releases the target it captured; saveView is used because
      // btnPreferSave is already null.
      saveView.setOnClickListener(null);
      saveView = null;

      this.target = null;
    }
  }
}
