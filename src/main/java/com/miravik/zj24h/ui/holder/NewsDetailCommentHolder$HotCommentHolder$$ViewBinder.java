/*
 * Binds the views of one hot-comment row (HotCommentHolder) through ButterKnife's Finder. It fills
 * the avatar, name, tag, time, like icon, like count, like container and comment text fields. The
 * like container is both a field and the click source for onClick, which runs through a
 * DebouncingOnClickListener. bind only creates the unbinder, whose constructor performs every
 * lookup. unbind nulls all eight fields, detaches the like listener and clears its own target, so
 * calling it twice throws IllegalStateException.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailCommentHolder$HotCommentHolder$$ViewBinder<T extends NewsDetailCommentHolder.HotCommentHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HotCommentHolderUnbinder<>(target, finder, source);
    }

    protected static class HotCommentHolderUnbinder<T extends NewsDetailCommentHolder.HotCommentHolder> implements Unbinder {
        protected T target;

        /**
         * This is the same view as target.llLike, kept in its own field so the listener can still
         * be removed after unbind has nulled the holder's field.
         */
        private View viewLike;

        protected HotCommentHolderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.ivLikeIcon = finder.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
            target.tvLikeNum = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
            // One lookup serves both uses: the view is found untyped for the listener and then
            // cast for the field, and the description names both so a missing id reports each use.
            viewLike = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
            target.llLike = (LinearLayout) finder.castView(viewLike, R.id.ll_like, "field 'llLike'");
            viewLike.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
            target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is cleared at the end of unbind, so this check turns a repeated unbind
            // into an explicit error instead of a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivAvatar = null;
            target.tvName = null;
            target.tvTag = null;
            target.tvTime = null;
            target.ivLikeIcon = null;
            target.tvLikeNum = null;
            target.llLike = null;
            target.tvComment = null;

            // The anonymous listener captures the final target, so the view keeps the holder alive
            // until the listener is removed.
            viewLike.setOnClickListener(null);
            viewLike = null;

            this.target = null;
        }
    }
}
