/*
 * Performs ButterKnife view binding for MineActivityPagerFragment. bind looks up the list view and
 * the refresh view in the given source and writes them into the fragment's package-visible fields.
 * The returned Unbinder clears those fields again and drops its reference to the fragment.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MineActivityPagerFragment$$ViewBinder<T extends MineActivityPagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MineActivityPagerBinding<>(target, finder, source);
    }

    protected static class MineActivityPagerBinding<T extends MineActivityPagerFragment> implements Unbinder {
        protected T target;

        protected MineActivityPagerBinding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws an exception that names the field if the id is absent
            // or the view has another type.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
            target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first call cleared the stored target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRecyclerView = null;
            target.slRefresh = null;

            this.target = null;
        }
    }
}
