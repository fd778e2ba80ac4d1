/*
 * Wires a fragment's interaction list: its RecyclerView and SwipeRefreshLayout go into the
 * fragment's fields, and a debounced listener on the award button sends taps, with the tapped
 * view, to the fragment's onClick. The outer binder keeps the inner binding returned by bind() and
 * passes unbind() through. Unbinding nulls the two fields, detaches the button's listener and
 * forgets the fragment, and a second unbind throws.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class InteractionFragment_ViewBinding<T extends InteractionFragment> implements Unbinder {
    private final Unbinder unbinder;

    public InteractionFragment_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(T target, View source) {
    return new InteractionFragment_ViewBinding.FragmentUnbinder<>(target, source);
  }

  protected static class FragmentUnbinder<T extends InteractionFragment> implements Unbinder {
    protected T target;

    /**
     * The award button is bound only for its click method and has no fragment field, so this is
     * the only reference unbind can use to remove the listener.
     */
    private View btnInteractionAward;

    protected FragmentUnbinder(final T target, View source) {
      this.target = target;

      View view;
      target.recyclerInteraction = Utils.findRequiredViewAsType(source, R.id.recycler_interaction, "field 'recyclerInteraction'", RecyclerView.class);
      target.swipeInteraction = Utils.findRequiredViewAsType(source, R.id.swipe_interaction, "field 'swipeInteraction'", SwipeRefreshLayout.class);
      view = Utils.findRequiredView(source, R.id.btn_interaction_award, "method 'onClick'");
      btnInteractionAward = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerInteraction = null;
      target.swipeInteraction = null;

      btnInteractionAward.setOnClickListener(null);
      btnInteractionAward = null;

      this.target = null;
    }
  }
}
