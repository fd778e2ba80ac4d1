/*
 * Connects a TabRecommendAdapter.LocalHolder to its views with ButterKnife. The constructor fills
 * tvTitle, tvAll, tvError and mRecyclerView from source. Clicks on all three text views go to the
 * single onClick(View), which tells them apart by the clicked view passed as p0. unbind clears the
 * fields and all three listeners, and throws if it is called again.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabRecommendAdapter$LocalHolder$$ViewBinder<T extends TabRecommendAdapter.LocalHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LocalHolderBinder<>(target, finder, source);
    }

    protected static class LocalHolderBinder<T extends TabRecommendAdapter.LocalHolder> implements Unbinder {

        protected T target;
        /**
         * One field per clickable view, so unbind can detach each listener after the holder's
         * fields are cleared.
         */
        private View titleView;
        private View allView;
        private View errorView;

        protected LocalHolderBinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.it_tv_title, "field 'tvTitle' and method 'onClick'");
            target.tvTitle = finder.castView(view, R.id.it_tv_title, "field 'tvTitle'");
            titleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // p0 is the clicked view, and the holder switches on its id.
                    target.onClick(p0);
                }
            });
            // view is reused for each lookup; the previous view is already saved in titleView.
            view = finder.findRequiredView(source, R.id.it_tv_all, "field 'tvAll' and method 'onClick'");
            target.tvAll = finder.castView(view, R.id.it_tv_all, "field 'tvAll'");
            allView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.it_tv_error, "field 'tvError' and method 'onClick'");
            target.tvError = finder.castView(view, R.id.it_tv_error, "field 'tvError'");
            errorView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The list gets no click handler here, so it is only looked up by type.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.it_rv_column, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.tvAll = null;
            target.tvError = null;
            target.mRecyclerView = null;

            titleView.setOnClickListener(null);
            titleView = null;
            allView.setOnClickListener(null);
            allView = null;
            errorView.setOnClickListener(null);
            errorView = null;

            this.target = null;
        }
    }
}
