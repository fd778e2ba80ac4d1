/*
 * Binds the views of NewsDetailCommentHolder through ButterKnife's Finder: the hot-comment
 * RecyclerView and its RelativeLayout container go into the holder's fields. Clicks on the see-all
 * view call seeAllComment through a DebouncingOnClickListener. bind only creates the unbinder,
 * whose constructor performs every lookup. unbind reverses that work, and a second call throws
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailCommentHolder$$ViewBinder<T extends NewsDetailCommentHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CommentHolderUnbinder<>(target, finder, source);
    }

    protected static class CommentHolderUnbinder<T extends NewsDetailCommentHolder> implements Unbinder {
        protected T target;

        /**
         * The see-all view has no field on the holder, so it is kept here only so that unbind can
         * remove its listener.
         */
        private View viewSeeAll;

        protected CommentHolderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.rvCommentHot = finder.findRequiredViewAsType(source, R.id.rv_comment_hot, "field 'rvCommentHot'", RecyclerView.class);
            target.llHotComment = finder.findRequiredViewAsType(source, R.id.ll_hot_comment, "field 'llHotComment'", RelativeLayout.class);
            viewSeeAll = finder.findRequiredView(source, R.id.tv_comment_see_all, "method 'seeAllComment'");
            viewSeeAll.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.seeAllComment();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvCommentHot = null;
            target.llHotComment = null;

            // The anonymous listener holds the final target parameter, so clearing it drops the
            // view's last reference to the holder.
            viewSeeAll.setOnClickListener(null);
            viewSeeAll = null;

            this.target = null;
        }
    }
}
