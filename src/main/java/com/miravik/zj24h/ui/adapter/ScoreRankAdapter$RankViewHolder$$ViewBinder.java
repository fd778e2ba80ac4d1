/*
 * Wires the rank, user name and score TextViews of a leaderboard row holder by id and releases
 * them in unbind. bind only builds InnerUnbinder, whose constructor looks up the views and
 * remembers the holder for unbind.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreRankAdapter$RankViewHolder$$ViewBinder<T extends ScoreRankAdapter.RankViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ScoreRankAdapter.RankViewHolder> implements
            Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the row layout lacks the id or the view is not a TextView.
            target.tvItemScoreRank = finder.findRequiredViewAsType(source, R.id.tv_item_score_rank, "field 'tvItemScoreRank'", TextView.class);
            target.tvItemScoreUsername = finder.findRequiredViewAsType(source, R.id.tv_item_score_username, "field 'tvItemScoreUsername'", TextView.class);
            target.tvItemScoreScore = finder.findRequiredViewAsType(source, R.id.tv_item_score_score, "field 'tvItemScoreScore'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a repeat unbind, since target is null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvItemScoreRank = null;
            target.tvItemScoreUsername = null;
            target.tvItemScoreScore = null;

            this.target = null;
        }
    }
}
