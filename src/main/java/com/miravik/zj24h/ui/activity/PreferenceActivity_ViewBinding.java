/*
 * Connects a PreferenceActivity's preference list and save text to its fields, and sends save
 * clicks to onSaveClick. The lookups run as soon as bind builds a PreferenceUnbinder. unbind
 * clears both fields, then the listener, then the target, so only one unbind is allowed.
 */
package com.miravik.zj24h.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class PreferenceActivity_ViewBinding<T extends PreferenceActivity> implements Unbinder {
    private final Unbinder unbinder;

    public PreferenceActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new PreferenceUnbinder<>(target, source);
  }

  protected static class PreferenceUnbinder<T extends PreferenceActivity> implements Unbinder {
    protected T target;

    private View saveView;

    protected PreferenceUnbinder(final T target, View source) {
      this.target = target;

      View view;
      // Throws IllegalStateException naming rvPreference if the layout has no view with id
      // rv_preference, or if that view is not a RecyclerView.
      target.rvPreference = Utils.findRequiredViewAsType(source, R.id.rv_preference, "field 'rvPreference'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSaveClick'");
      target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
      // Kept separately so unbind can still reach the view after tvSave has been nulled.
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call stops here, because target was nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvPreference = null;
      target.tvSave = null;

      saveView.setOnClickListener(null);
      saveView = null;

      this.target = null;
    }
  }
}
