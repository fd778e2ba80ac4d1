/*
 * Connects a day-list atlas row holder to its layout. After the parent binder has bound the
 * inherited views, it looks up the swipe container and the collect label. It then routes taps on
 * the collect, delete and content views to the holder's single onClick. unbind reverses this by
 * clearing the holder's fields and detaching the three listeners.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.holder.ArticleNewsViewHolder$$ViewBinder;
import com.miravik.zj24h.ui.widget.SwipeLayout;

public class DaysDraftAdapter$AtlasViewHolder$$ViewBinder<T extends DaysDraftAdapter.AtlasViewHolder> extends ArticleNewsViewHolder$$ViewBinder<T> {

    /**
     * Returns the object whose constructor performs the binding; the caller keeps it so it can
     * call unbind later.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new AtlasViewHolderBinderImpl<T>(target, finder, source);
    }

    protected static class AtlasViewHolderBinderImpl<T extends DaysDraftAdapter.AtlasViewHolder> extends ArticleNewsViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected AtlasViewHolderBinderImpl(final T target, Finder finder, Object source) {
            // The parent binds inherited fields first; findRequiredView raises an error carrying
            // the description string when an id is missing from the inflated layout.
            super(target, finder, source);

            target.mSlRoot = finder.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", SwipeLayout.class);
            View view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
            target.mTvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'mTvCollect'");
            // Each clickable view is kept in a field so unbind can remove its listener.
            view2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
            view3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.item_content_root, "method 'onClick'");
            view4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // The holder is read before super.unbind, so this method still has it whatever the
            // parent does with its own reference.
            DaysDraftAdapter.AtlasViewHolder target = (DaysDraftAdapter.AtlasViewHolder) this.target;

            super.unbind();

            target.mSlRoot = null;
            target.mTvCollect = null;

            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;
            view4.setOnClickListener(null);
            view4 = null;
        }

        private View view2;
        private View view3;
        private View view4;
    }
}
