/*
 * Connects a TabRecommendItemAdapter.RecommendItemHolder to its icon and title views through
 * ButterKnife. There are no click handlers, so binding only fills the two fields and unbind only
 * clears them.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabRecommendItemAdapter$RecommendItemHolder$$ViewBinder<T extends TabRecommendItemAdapter.RecommendItemHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new RecommendItemHolderBinder<T>(target, finder, source);
    }

    protected static class RecommendItemHolderBinder<T extends TabRecommendItemAdapter.RecommendItemHolder> implements Unbinder {

        protected T target;

        protected RecommendItemHolderBinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with the given field description when the id is missing
            // from source or the view has another type.
            target.ivIcon = finder.findRequiredViewAsType(source, R.id.it_iv_icon, "field 'ivIcon'", ImageView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.it_tv_title, "field 'tvTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivIcon = null;
            target.tvTitle = null;

            this.target = null;
        }
    }
}
