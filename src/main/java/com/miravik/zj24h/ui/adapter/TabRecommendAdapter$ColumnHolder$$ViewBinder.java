/*
 * Connects a TabRecommendAdapter.ColumnHolder to its views with ButterKnife. The binder's
 * constructor fills tvTitle, linearLayout and mRecyclerView from source and sends clicks on the
 * title row to the holder's onClick. unbind clears those fields and the listener, and may run only
 * once after bind.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabRecommendAdapter$ColumnHolder$$ViewBinder<T extends TabRecommendAdapter.ColumnHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ColumnHolderBinder<>(target, finder, source);
    }

    protected static class ColumnHolderBinder<T extends TabRecommendAdapter.ColumnHolder> implements Unbinder {

        protected T target;
        /**
         * Held apart from target.linearLayout so the listener can still be removed after that
         * field is nulled.
         */
        private View titleLayoutView;

        protected ColumnHolderBinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tvTitle = finder.findRequiredViewAsType(source, R.id.it_tv_title, "field 'tvTitle'", TextView.class);
            View view;
            view = finder.findRequiredView(source, R.id.it_ll_title, "field 'linearLayout' and method 'onClick'");
            target.linearLayout = finder.castView(view, R.id.it_ll_title, "field 'linearLayout'");
            titleLayoutView = view;
            // The debouncing listener ignores a click that comes too soon after the previous one.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.it_rv_column, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind twice throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.linearLayout = null;
            target.mRecyclerView = null;

            titleLayoutView.setOnClickListener(null);
            titleLayoutView = null;

            this.target = null;
        }
    }
}
