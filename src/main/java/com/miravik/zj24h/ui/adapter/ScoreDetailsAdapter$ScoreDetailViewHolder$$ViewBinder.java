/*
 * Connects the four TextView fields of a score-detail row holder to views found by id, and clears
 * them again on unbind. bind hands the work to InnerUnbinder, whose constructor does the lookups
 * and keeps the holder so unbind can null the same fields.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreDetailsAdapter$ScoreDetailViewHolder$$ViewBinder<T extends ScoreDetailsAdapter.ScoreDetailViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ScoreDetailsAdapter.ScoreDetailViewHolder> implements
            Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if source lacks the id or the view is not a TextView;
            // the quoted text names the field in that error.
            target.tvItemScoreDate = finder.findRequiredViewAsType(source, R.id.tv_item_score_date, "field 'tvItemScoreDate'", TextView.class);
            target.tvItemScoreTime = finder.findRequiredViewAsType(source, R.id.tv_item_score_time, "field 'tvItemScoreTime'", TextView.class);
            target.tvItemScoreIncome = finder.findRequiredViewAsType(source, R.id.tv_item_score_income, "field 'tvItemScoreIncome'", TextView.class);
            target.tvItemScoreTitle = finder.findRequiredViewAsType(source, R.id.tv_item_score_title, "field 'tvItemScoreTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each InnerUnbinder can be
            // released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvItemScoreDate = null;
            target.tvItemScoreTime = null;
            target.tvItemScoreIncome = null;
            target.tvItemScoreTitle = null;

            this.target = null;
        }
    }
}
