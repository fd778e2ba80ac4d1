/*
 * Performs ButterKnife view binding for MoreColumnAdapter.MoreColumnViewHolder. bind looks up the
 * entry TextView by id and stores it in the holder, and unbind sets that field back to null. Each
 * binding object can be unbound once; a second call throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MoreColumnAdapter$MoreColumnViewHolder$$ViewBinder<T extends MoreColumnAdapter.MoreColumnViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MoreColumnViewHolderBinding<>(target, finder, source);
    }

    protected static class MoreColumnViewHolderBinding<T extends MoreColumnAdapter.MoreColumnViewHolder> implements Unbinder {
        protected T target;

        protected MoreColumnViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Throws if the id is absent or is not a TextView; the quoted name is used in that
            // error message.
            target.tvItemMorecolumnItem = finder.findRequiredViewAsType(source, R.id.tv_item_morecolumn_item, "field 'tvItemMorecolumnItem'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so any second call stops here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvItemMorecolumnItem = null;

            this.target = null;
        }
    }
}
