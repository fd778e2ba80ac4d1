/*
 * Performs ButterKnife view binding for MoreColumnAdapter.MoreColumnTitleViewHolder. bind looks up
 * the title TextView by id and stores it in the holder, and unbind sets that field back to null. A
 * second unbind throws because the target has already been cleared.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MoreColumnAdapter$MoreColumnTitleViewHolder$$ViewBinder<T extends MoreColumnAdapter.MoreColumnTitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MoreColumnTitleViewHolderBinding<>(target, finder, source);
    }

    protected static class MoreColumnTitleViewHolderBinding<T extends MoreColumnAdapter.MoreColumnTitleViewHolder> implements Unbinder {
        protected T target;

        protected MoreColumnTitleViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Throws if the id is absent or is not a TextView; the quoted field name is used in
            // that error message.
            target.tvItemMorecolumnTitle = finder.findRequiredViewAsType(source, R.id.tv_item_morecolumn_title, "field 'tvItemMorecolumnTitle'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so any second call stops here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvItemMorecolumnTitle = null;

            this.target = null;
        }
    }
}
