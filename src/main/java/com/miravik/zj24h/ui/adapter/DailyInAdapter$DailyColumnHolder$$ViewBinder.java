package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binder for DailyColumnHolder. Only rvColumn is bound and no click handlers are set, so unbind
 * only has to clear that field.
 */
public class DailyInAdapter$DailyColumnHolder$$ViewBinder<T extends DailyInAdapter.DailyColumnHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DailyColumnHolder_ViewBinding<>(target, finder, source);
    }

    protected static class DailyColumnHolder_ViewBinding<T extends DailyInAdapter.DailyColumnHolder> implements Unbinder {
        protected T target;

        protected DailyColumnHolder_ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.rvColumn = finder.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind twice throws, because target is cleared at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvColumn = null;

            this.target = null;
        }
    }
}
