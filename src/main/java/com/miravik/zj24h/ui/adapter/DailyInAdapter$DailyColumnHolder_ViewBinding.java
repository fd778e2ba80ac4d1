/*
 * Looks up the column RecyclerView of a daily-list holder, stores it in the holder's rvColumn
 * field and later clears it. The outer binder keeps the inner binding made by bind() and forwards
 * unbind() to it. There are no click handlers, so unbinding only nulls the field and the target,
 * and a repeated unbind throws IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class DailyInAdapter$DailyColumnHolder_ViewBinding<T extends DailyInAdapter.DailyColumnHolder> implements Unbinder {
    private final Unbinder unbinder;

    public DailyInAdapter$DailyColumnHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new DailyColumnHolder_ViewBinding<>(target, source);
    }

    protected static class DailyColumnHolder_ViewBinding<T extends DailyInAdapter.DailyColumnHolder> implements Unbinder {
        protected T target;

        protected DailyColumnHolder_ViewBinding(T target, View source) {
            this.target = target;

            // Throws if source has no rv_column view or if that view is not a RecyclerView.
            target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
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
