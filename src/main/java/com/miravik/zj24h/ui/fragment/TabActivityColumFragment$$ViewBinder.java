/*
 * Connects TabActivityColumFragment's column grid RecyclerView to its field by id and clears it
 * again. bind returns a new TabActivityColumBinding, whose constructor fails if the view is
 * missing; unbind nulls the field and throws when called after the binding was already cleared.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabActivityColumFragment$$ViewBinder<T extends TabActivityColumFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TabActivityColumBinding<>(target, finder, source);
    }

    protected static class TabActivityColumBinding<T extends TabActivityColumFragment> implements Unbinder {
        protected T target;

        protected TabActivityColumBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.rvColumn = finder.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvColumn = null;

            this.target = null;
        }
    }
}
