/*
 * Attaches MineNoticePagerFragment's list and pull-to-refresh views to its fields, then detaches
 * them. bind hands each call to a new MineNoticeBinding, whose constructor looks up both views by
 * id and fails if either is missing; unbind nulls the same two fields.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MineNoticePagerFragment$$ViewBinder<T extends MineNoticePagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MineNoticeBinding<>(target, finder, source);
    }

    protected static class MineNoticeBinding<T extends MineNoticePagerFragment> implements Unbinder {
        protected T target;

        protected MineNoticeBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
            target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding finds target already null and throws, so each
            // binding is cleared at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRecyclerView = null;
            target.slRefresh = null;

            this.target = null;
        }
    }
}
