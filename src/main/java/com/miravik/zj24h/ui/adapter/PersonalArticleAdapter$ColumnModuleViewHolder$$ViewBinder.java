/*
 * Connects the column module holder to its views. The binding finds the list, the article-count
 * text, and the see-more text, icon and row by id, then assigns each to the matching holder field.
 * It routes debounced clicks on the see-more row to onSwitchColumnClick. unbind nulls all five
 * fields, removes that listener and clears the target, so a second unbind throws.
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
import com.miravik.zj24h.ui.widget.ListViewForScrollView;

public class PersonalArticleAdapter$ColumnModuleViewHolder$$ViewBinder<T extends PersonalArticleAdapter.ColumnModuleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ColumnModuleViewHolderBinding<>(target, finder, source);
    }

    protected static class ColumnModuleViewHolderBinding<T extends PersonalArticleAdapter.ColumnModuleViewHolder> implements Unbinder {
        protected T target;

        /**
         * Holds the see-more row so unbind can remove the click listener it registered.
         */
        private View seeMoreView;

        protected ColumnModuleViewHolderBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mLvColumn = finder.findRequiredViewAsType(source, R.id.lv_column, "field 'mLvColumn'", ListViewForScrollView.class);
            target.mTvArticleNum = finder.findRequiredViewAsType(source, R.id.tv_article_num, "field 'mTvArticleNum'", TextView.class);
            target.tvSeeMore = finder.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
            target.ivSeeMore = finder.findRequiredViewAsType(source, R.id.iv_see_more, "field 'ivSeeMore'", ImageView.class);
            View view;
            // The row is looked up once as a plain View, so the same instance fills llSeeMore and
            // carries the listener.
            view = finder.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onSwitchColumnClick'");
            target.llSeeMore = finder.castView(view, R.id.ll_see_more, "field 'llSeeMore'");
            seeMoreView = view;
            // The clicked view is not passed on, because onSwitchColumnClick takes no arguments.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onSwitchColumnClick();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a repeated unbind once the target has been released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLvColumn = null;
            target.mTvArticleNum = null;
            target.tvSeeMore = null;
            target.ivSeeMore = null;
            target.llSeeMore = null;

            seeMoreView.setOnClickListener(null);
            seeMoreView = null;

            this.target = null;
        }
    }
}
