/*
 * Connects ScoreRankFragment's ranking RecyclerView to its field by id and clears it on unbind.
 * The binding's constructor fails if the view is missing, and a second unbind throws because
 * target is already null.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreRankFragment$$ViewBinder<T extends ScoreRankFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ScoreRankBinding<>(target, finder, source);
    }

    protected static class ScoreRankBinding<T extends ScoreRankFragment> implements Unbinder {
        protected T target;

        protected ScoreRankBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.recyclerRank = finder.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerRank = null;

            this.target = null;
        }
    }
}
