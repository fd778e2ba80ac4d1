/*
 * Binds the tag TextView of a topic-tag row holder and routes its clicks to the holder's
 * onClickTag. The constructor finds the view, casts it, keeps it in tagView and sets a debouncing
 * click listener. unbind removes that listener and clears both references.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TopicTagAdapter$TagHolder$$ViewBinder<T extends TopicTagAdapter.TagHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TopicTagAdapter.TagHolder> implements
            Unbinder {
        protected T target;

        /**
         * Kept so that unbind can still remove the click listener after the holder's field is
         * nulled.
         */
        private View tagView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.tv_item_tag, "field 'tvItemTag' and method 'onClickTag'");
            target.tvItemTag = (TextView) finder.castView(view, R.id.tv_item_tag, "field 'tvItemTag'");
            tagView = view;
            // DebouncingOnClickListener drops clicks that come in quick succession before passing
            // a tap on to onClickTag.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickTag();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvItemTag = null;

            // Clearing the listener ends the anonymous listener's hold on target.
            tagView.setOnClickListener(null);
            tagView = null;

            this.target = null;
        }
    }
}
