/*
 * Binds the video item's views and click handlers on top of the article item bindings, and undoes
 * them on unbind. bind returns a Bindings object. Its constructor first runs the parent bindings,
 * then looks up the video container and the bottom-bar views by id and stores them in the holder's
 * fields. It sends clicks on the container and on the more button to the holder's onViewClicked.
 * unbind runs the parent unbind, then clears these fields and listeners.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.miravik.zj24h.R;

public class NewsVideoViewHolder$$ViewBinder<T extends NewsVideoViewHolder> extends ArticleNewsViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Bindings<T>(target, finder, source);
    }

    /**
     * Keeps the two views that got click listeners so unbind can detach them later; the more
     * button has no holder field, so this is the only reference to it.
     */
    protected static class Bindings<T extends NewsVideoViewHolder> extends ArticleNewsViewHolder$$ViewBinder.HolderUnbinder<T> {

        private View bottomMoreView;
        private View videoParentView;

        protected Bindings(final T target, Finder finder, Object source) {
            super(target, finder, source);

            View view;
            // findRequiredView fails when the id is not in the layout; the description string
            // names the field and method for that error message.
            view = finder.findRequiredView(source, R.id.video_parent, "field 'mVideoParent' and method 'onViewClicked'");
            target.mVideoParent = (RelativeLayout) finder.castView(view, R.id.video_parent, "field 'mVideoParent'");
            videoParentView = view;
            // The debouncing listener passes only the first of rapid repeated clicks to doClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.mTvBottomTitle = finder.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'", TextView.class);
            target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", FrameLayout.class);
            target.mTvBottomDraftOther = finder.findRequiredViewAsType(source, R.id.tv_bottom_draft_other, "field 'mTvBottomDraftOther'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_bottom_more, "method 'onViewClicked'");
            bottomMoreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            // The holder is captured before the parent unbind runs and is used afterwards to null
            // this class's own fields.
            T target = this.holder;
            super.unbind();
            target.mVideoParent = null;
            target.mTvBottomTitle = null;
            target.mLlBottom = null;
            target.mTvBottomDraftOther = null;
            // Clearing the listeners drops the anonymous listeners' references to the holder.
            videoParentView.setOnClickListener(null);
            videoParentView = null;
            bottomMoreView.setOnClickListener(null);
            bottomMoreView = null;
        }
    }
}
