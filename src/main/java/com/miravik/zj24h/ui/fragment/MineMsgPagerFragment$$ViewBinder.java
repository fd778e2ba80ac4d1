/*
 * Performs ButterKnife view binding for MineMsgPagerFragment. bind finds the list view and the
 * refresh view in the source and assigns them to the fragment's package-visible fields. unbind
 * sets both fields back to null and then forgets the fragment.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MineMsgPagerFragment$$ViewBinder<T extends MineMsgPagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MineMsgPagerBinding<>(target, finder, source);
    }

    protected static class MineMsgPagerBinding<T extends MineMsgPagerFragment> implements Unbinder {
        protected T target;

        protected MineMsgPagerBinding(T target, Finder finder, Object source) {
            this.target = target;

            // The lookup throws, naming the field, when the id is missing or the view is of
            // another type.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
            target.slRefresh = finder.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding is one-shot; calling unbind again throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRecyclerView = null;
            target.slRefresh = null;

            this.target = null;
        }
    }
}
