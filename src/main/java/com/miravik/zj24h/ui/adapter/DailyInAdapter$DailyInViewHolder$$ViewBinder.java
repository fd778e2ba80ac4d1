package com.miravik.zj24h.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.ExpandableLinearLayout;

/**
 * Binder for DailyInViewHolder. el_content must exist in the layout and be an
 * ExpandableLinearLayout, or binding throws.
 */
public class DailyInAdapter$DailyInViewHolder$$ViewBinder<T extends DailyInAdapter.DailyInViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DailyInViewHolder_ViewBinding<>(target, finder, source);
    }

    protected static class DailyInViewHolder_ViewBinding<T extends DailyInAdapter.DailyInViewHolder>
            implements Unbinder {
        protected T target;

        protected DailyInViewHolder_ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.elContent = finder.findRequiredViewAsType(source, R.id.el_content,
                    "field 'elContent'", ExpandableLinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because target is null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.elContent = null;

            this.target = null;
        }
    }
}
