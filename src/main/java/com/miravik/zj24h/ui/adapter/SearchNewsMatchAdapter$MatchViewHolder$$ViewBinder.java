/*
 * Binds the single TextView of a search-suggestion row holder to its view by id, and nulls it
 * again on unbind. InnerUnbinder keeps the holder between the two calls.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class SearchNewsMatchAdapter$MatchViewHolder$$ViewBinder<T extends SearchNewsMatchAdapter.MatchViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchNewsMatchAdapter.MatchViewHolder> implements
            Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Throws if the row has no such id or the view is not a TextView.
            target.tv_item = finder.findRequiredViewAsType(source, R.id.tv_item_search_match, "field 'tv_item'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Only the first unbind succeeds; any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tv_item = null;

            this.target = null;
        }
    }
}
