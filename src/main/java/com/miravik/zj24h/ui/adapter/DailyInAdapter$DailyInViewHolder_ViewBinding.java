/*
 * Fills the single elContent field of a DailyInViewHolder from a row view and clears it again on
 * unbind. The outer class only delegates to a nested binder that it creates in its constructor.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.ExpandableLinearLayout;

/**
 * Binder for DailyInViewHolder. el_content must exist in the layout and be an
 * ExpandableLinearLayout, or binding throws.
 */
public class DailyInAdapter$DailyInViewHolder_ViewBinding<T extends DailyInAdapter.DailyInViewHolder> implements Unbinder {
    private final Unbinder unbinder;

    public DailyInAdapter$DailyInViewHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        // bind builds the nested binder, whose constructor does the lookup at once, so the outer
        // constructor throws when the view is missing.
        return new DailyInViewHolder_ViewBinding<>(target, source);
    }

    protected static class DailyInViewHolder_ViewBinding<T extends DailyInAdapter.DailyInViewHolder>
            implements Unbinder {
        protected T target;

        protected DailyInViewHolder_ViewBinding(T target, View source) {
            this.target = target;

            target.elContent = Utils.findRequiredViewAsType(source, R.id.el_content,
                    "field 'elContent'", ExpandableLinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because target is null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.elContent = null;

            // Clearing target last is what makes a repeat call hit the null check above.
            this.target = null;
        }
    }
}
