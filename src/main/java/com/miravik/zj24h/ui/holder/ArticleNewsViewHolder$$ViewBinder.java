/*
 * Wires the views of an article list row to an ArticleNewsViewHolder for ButterKnife, and later
 * undoes that wiring. bind hands off to HolderUnbinder. Its constructor looks up each required
 * view in the source, stores the typed views in the holder's fields, and attaches debounced click
 * listeners that all forward to holder.onViewClicked. The four clickable views are also kept in
 * the unbinder, so unbind can remove their listeners after clearing the holder's fields. unbind
 * may run only once per bind.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ArticleNewsViewHolder$$ViewBinder<T extends ArticleNewsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HolderUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the holder and the clickable views from bind until unbind; a null holder marks the
     * bindings as already cleared.
     */
    protected static class HolderUnbinder<T extends ArticleNewsViewHolder> implements Unbinder {
        protected T holder;

        /**
         * These four references exist only so unbind can remove the click listeners; moreView has
         * no matching field in the holder.
         */
        private View avatarView;
        private View columnNameView;
        private View subscribeView;
        private View moreView;

        protected HolderUnbinder(final T holder, Finder finder, Object source) {
            this.holder = holder;

            View view;
            // The avatar is both a bound field and a click target, so the raw view is looked up
            // once, cast into the field, and then given the listener; the description string names
            // both uses in the lookup's error message.
            view = finder.findRequiredView(source, R.id.iv_item_avatar, "field 'ivItemAvatar' and method 'onViewClicked'");
            holder.ivItemAvatar = finder.castView(view, R.id.iv_item_avatar, "field 'ivItemAvatar'");
            avatarView = view;
            // DebouncingOnClickListener drops a click that follows another before the main thread
            // has moved on, which filters out rapid double taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    holder.onViewClicked(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_item_column_name, "field 'tvItemColumnName' and method 'onViewClicked'");
            holder.tvItemColumnName = finder.castView(view, R.id.tv_item_column_name, "field 'tvItemColumnName'");
            columnNameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    holder.onViewClicked(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_item_subscribe, "field 'tvItemSubscribe' and method 'onViewClicked'");
            holder.tvItemSubscribe = finder.castView(view, R.id.tv_item_subscribe, "field 'tvItemSubscribe'");
            subscribeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    holder.onViewClicked(clicked);
                }
            });
            // These views are only read or written by the holder and get no listener, so one typed
            // lookup each is enough.
            holder.ivItemSinglePic = finder.findRequiredViewAsType(source, R.id.iv_item_single_pic, "field 'ivItemSinglePic'", ImageView.class);
            holder.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
            holder.tvAtlasNum = finder.findRequiredViewAsType(source, R.id.tv_atlas_num, "field 'tvAtlasNum'", TextView.class);
            holder.layoutSinglePicture = finder.findRequiredViewAsType(source, R.id.layout_single_picture, "field 'layoutSinglePicture'", FrameLayout.class);
            holder.tvItemContent = finder.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
            holder.tvItemReadNum = finder.findRequiredViewAsType(source, R.id.tv_item_read_num, "field 'tvItemReadNum'", TextView.class);
            holder.tvTagUnderContent = finder.findRequiredViewAsType(source, R.id.tv_tag_under_content, "field 'tvTagUnderContent'", TextView.class);
            holder.layoutOtherInfo = finder.findRequiredViewAsType(source, R.id.layout_other_info, "field 'layoutOtherInfo'", RelativeLayout.class);

            // The more button gets a click listener but has no holder field, so the description
            // names only the method.
            view = finder.findRequiredView(source, R.id.iv_item_more, "method 'onViewClicked'");
            moreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    holder.onViewClicked(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.holder;
            // A second unbind fails here instead of touching views whose references were already
            // nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivItemAvatar = null;
            target.tvItemColumnName = null;
            target.tvItemSubscribe = null;
            target.ivItemSinglePic = null;
            target.tvTag = null;
            target.tvAtlasNum = null;
            target.layoutSinglePicture = null;
            target.tvItemContent = null;
            target.tvItemReadNum = null;
            target.tvTagUnderContent = null;
            target.layoutOtherInfo = null;

            // Removing the listeners stops the views from keeping the anonymous listeners, which
            // capture the holder.
            avatarView.setOnClickListener(null);
            avatarView = null;
            columnNameView.setOnClickListener(null);
            columnNameView = null;
            subscribeView.setOnClickListener(null);
            subscribeView = null;
            moreView.setOnClickListener(null);
            moreView = null;

            // Clearing the holder last is what makes a later unbind call fail at the check above.
            this.holder = null;
        }
    }
}
