/*
 * Connects ScoreDetailsFragment's details RecyclerView to its field by id and clears it again.
 * bind returns a new ScoreDetailsBinding, whose constructor fails if the view is missing; unbind
 * nulls the field and throws if this binding was already cleared.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreDetailsFragment$$ViewBinder<T extends ScoreDetailsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ScoreDetailsBinding<>(target, finder, source);
    }

    protected static class ScoreDetailsBinding<T extends ScoreDetailsFragment> implements Unbinder {
        protected T target;

        protected ScoreDetailsBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.recyclerDetails = finder.findRequiredViewAsType(source, R.id.recycler_details, "field 'recyclerDetails'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerDetails = null;

            this.target = null;
        }
    }
}
