/*
 * Binds a CollectionMenuAdapter.ViewHolder to its inflated row. The constructor first lets the
 * parent binder bind the shared article fields. It then looks up the swipe root and two clickable
 * views, and sends clicks on either view to the holder's onViewClicked through debouncing
 * listeners. The unbinder keeps both clicked views so that unbind can detach their listeners and
 * null the holder's swipe field after the parent unbinder has run.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder$$ViewBinder;
import com.miravik.zj24h.ui.widget.SwipeLayout;

public class CollectionMenuAdapter$ViewHolder$$ViewBinder<T extends CollectionMenuAdapter.ViewHolder> extends ArticleGeneralViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new com.miravik.zj24h.ui.adapter.CollectionMenuAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Extends the parent unbinder so that one unbind call clears both the shared article bindings
     * and this row's own views.
     */
    protected static class InnerUnbinder<T extends CollectionMenuAdapter.ViewHolder> extends ArticleGeneralViewHolder$$ViewBinder.InnerUnbinder<T> {
        private View view2131755618;
        private View view2131755630;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mSlRoot = finder.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", SwipeLayout.class);
            // ButterKnife's findRequiredView throws when the id is absent, so the row layout must
            // contain both collection_delete and item_content_root.
            View view = finder.findRequiredView(source, R.id.collection_delete, "method 'onViewClicked'");
            this.view2131755630 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            View view2 = finder.findRequiredView(source, R.id.item_content_root, "method 'onViewClicked'");
            this.view2131755618 = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // The target is kept in a local before super.unbind runs, so its field can still be
            // cleared afterwards.
            CollectionMenuAdapter.ViewHolder target = (CollectionMenuAdapter.ViewHolder) this.target;
            super.unbind();
            target.mSlRoot = null;
            // Removing the listeners drops the anonymous classes' references to target, so the
            // views no longer keep the holder reachable.
            this.view2131755630.setOnClickListener(null);
            this.view2131755630 = null;
            this.view2131755618.setOnClickListener(null);
            this.view2131755618 = null;
        }
    }
}
