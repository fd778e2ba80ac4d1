/*
 * Adds to the base article holder's binding for rows of MyCollectionMenuAdapter. After the base
 * binder has set its fields, this one binds the swipe layout and sends clicks on the delete button
 * and on the content area to the holder's onViewClicked, which tells them apart by view id. unbind
 * undoes the base bindings first, then clears the swipe field and both click listeners.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder43$$ViewBinder;
import com.miravik.zj24h.ui.widget.SwipeLayout;

public class MyCollectionMenuAdapter$ViewHolder$$ViewBinder<T extends MyCollectionMenuAdapter.ViewHolder>
        extends ArticleGeneralViewHolder43$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CollectionViewHolderUnbinder<>(target, finder, source);
    }

    protected static class CollectionViewHolderUnbinder<T extends MyCollectionMenuAdapter.ViewHolder>
            extends ArticleGeneralViewHolder43$$ViewBinder.ArticleGeneralViewHolder43Binding<T> {
        /**
         * Kept so that unbind can remove the listener from the delete button. view2131755655 holds
         * the content root in the same way.
         */
        private View view2131755622;
        private View view2131755655;

        protected CollectionViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mSlRoot =
                    finder.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", SwipeLayout.class);
            view2131755622 = finder.findRequiredView(source, R.id.collection_delete, "method 'onViewClicked'");
            // ButterKnife's DebouncingOnClickListener passes a click on through doClick and
            // filters out rapid repeats.
            view2131755622.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131755655 = finder.findRequiredView(source, R.id.item_content_root, "method 'onViewClicked'");
            view2131755655.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Read before super.unbind(), so the local still points to the holder when the fields
            // below are cleared.
            T target = this.target;
            super.unbind();

            target.mSlRoot = null;
            view2131755622.setOnClickListener(null);
            view2131755622 = null;
            view2131755655.setOnClickListener(null);
            view2131755655 = null;
        }
    }
}
