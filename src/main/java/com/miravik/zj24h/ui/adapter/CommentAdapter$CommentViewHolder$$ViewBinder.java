/*
 * Fills the comment holder's ten view fields from its item view and routes taps on the like area
 * and the comment text to the holder's onClick. The nested unbinder does all lookups in its
 * constructor and keeps the holder plus the two clickable views. Its unbind nulls the fields and
 * detaches both click listeners. Each bind call yields its own unbinder, and unbind may run only
 * once.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.FloorView;
import com.miravik.zj24h.ui.widget.RightLinearLayout;

public class CommentAdapter$CommentViewHolder$$ViewBinder<T extends  CommentAdapter.CommentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder  bind(Finder finder, T target, Object source) {
        // A new unbinder per call keeps each holder's bindings and listeners separate.
        return new CommentViewHolderUnbinder<>(target, finder, source);
    }

    protected static class CommentViewHolderUnbinder<T extends  CommentAdapter.CommentViewHolder> implements Unbinder {
        protected T target;
        /**
         * The clickable views are kept here because unbind still needs to reach them after the
         * holder's fields have been nulled.
         */
        private View llLikeView;
        private View tvCommentView;

        protected CommentViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup fails on a missing id or a wrong view type, naming the field in
            // the error.
            target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
            target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RightLinearLayout.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.ivLikeIcon = finder.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
            target.tvLikeNum = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
            // The view is fetched as a plain View first so that the same instance can be cast into
            // the field and also receive the listener. The message names both uses for the failure
            // report.
            View view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
            target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
            llLikeView = view;
            // Clicks pass through ButterKnife's debouncing listener, which suppresses immediate
            // repeats, before they reach the holder.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // The clicked view is forwarded so the holder's onClick can switch on its id.
                    target.onClick(clicked);
                }
            });
            target.commentFloorView = finder.findRequiredViewAsType(source, R.id.commentFloorView, "field 'commentFloorView'", FloorView.class);
            // The local view is reused for the second clickable view. llLikeView already holds the
            // first one.
            view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
            target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
            tvCommentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            // target is cleared at the end of unbind, so a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivAvatar = null;
            target.tvName = null;
            target.tvTag = null;
            target.llTitle = null;
            target.tvTime = null;
            target.ivLikeIcon = null;
            target.tvLikeNum = null;
            target.llLike = null;
            target.commentFloorView = null;
            target.tvComment = null;

            // Removing the listeners stops these views from calling into a holder whose fields are
            // now null.
            llLikeView.setOnClickListener(null);
            llLikeView = null;
            tvCommentView.setOnClickListener(null);
            tvCommentView = null;
            target = null;
        }
    }
}
