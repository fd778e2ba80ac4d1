/*
 * Connects a column row holder to its views. The binding finds the column-name and subscribe text
 * views in the source by id and stores them in the holder's fields. It then sends debounced clicks
 * on the subscribe view to the holder's onClick. unbind clears those fields and the listener. It
 * can succeed only once per binding, because it nulls the target at the end.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class PersonalArticleAdapter$ColumnAdapter$ViewHolder$$ViewBinder<T extends PersonalArticleAdapter.ColumnAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a new binding object, which keeps the click listener's view until
        // unbind.
        return new ColumnViewHolderBinding<>(target, finder, source);
    }

    protected static class ColumnViewHolderBinding<T extends PersonalArticleAdapter.ColumnAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Kept so that unbind can detach the listener from the same view instance it was attached
         * to.
         */
        private View subscribeView;

        protected ColumnViewHolderBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mTvColumnName = finder.findRequiredViewAsType(source, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
            View view;
            // The view is looked up once as a plain View, so the same instance is both cast into
            // the field and given the listener.
            view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
            target.mTvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'");
            subscribeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already nulled and throws instead of clearing
            // anything twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvColumnName = null;
            target.mTvSubscribe = null;

            subscribeView.setOnClickListener(null);
            subscribeView = null;

            this.target = null;
        }
    }
}
