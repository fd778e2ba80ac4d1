package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Fills ItemHolder's text field from the given source.
 */
public class LocateCityAdapter$ItemHolder$$ViewBinder<T extends LocateCityAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ItemHolderBinding<>(target, finder, source);
    }

    protected static class ItemHolderBinding<T extends LocateCityAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected ItemHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup: a missing id or a non-TextView fails at bind time.
            target.itemText = finder.findRequiredViewAsType(source, R.id.item_locate_city_item, "field 'itemText'", TextView.class);
        }

        /**
         * Clears the field and target. Calling it twice throws IllegalStateException.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.itemText = null;

            this.target = null;
        }
    }
}
