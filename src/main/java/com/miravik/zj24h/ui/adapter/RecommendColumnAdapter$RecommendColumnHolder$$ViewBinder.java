/*
 * Wires a RecommendColumnHolder to its row views through ButterKnife. bind builds a
 * RecommendColumnHolderBinder, whose constructor finds the icon, title, description and follow
 * views in source and stores them in the holder's fields. It then sends follow clicks to the
 * holder's onFollow. unbind reverses all of this and may run only once after bind.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class RecommendColumnAdapter$RecommendColumnHolder$$ViewBinder<T extends RecommendColumnAdapter.RecommendColumnHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new RecommendColumnHolderBinder<>(target, finder, source);
    }

    protected static class RecommendColumnHolderBinder<T extends RecommendColumnAdapter.RecommendColumnHolder> implements Unbinder {

        protected T target;
        /**
         * Kept so unbind can remove the click listener after target.cFollow has already been
         * nulled.
         */
        private View followView;

        protected RecommendColumnHolderBinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.cIcon = finder.findRequiredViewAsType(source, R.id.rc_icon, "field 'cIcon'", ImageView.class);
            target.cTitle = finder.findRequiredViewAsType(source, R.id.rc_title, "field 'cTitle'", TextView.class);
            target.cContent = finder.findRequiredViewAsType(source, R.id.rc_content, "field 'cContent'", TextView.class);
            View view;
            // Looked up as a plain View first because the same view fills cFollow and also carries
            // the click listener; a missing id fails with this description.
            view = finder.findRequiredView(source, R.id.rc_follow, "field 'cFollow' and method 'onFollow'");
            target.cFollow = finder.castView(view, R.id.rc_follow, "field 'cFollow'");
            followView = view;
            // DebouncingOnClickListener drops a click that comes too soon after the last one, so a
            // double tap does not start onFollow twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFollow();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws instead of touching fields that are
            // already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.cIcon = null;
            target.cTitle = null;
            target.cContent = null;
            target.cFollow = null;

            followView.setOnClickListener(null);
            followView = null;

            this.target = null;
        }
    }
}
