/*
 * Binds the single TextView of a city item row to the holder's itemText field and clears it on
 * unbind. The outer binder holds the inner binding from bind() and forwards unbind(). No listener
 * is set, so unbinding nulls itemText and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class LocateCityAdapter$ItemHolder_ViewBinding<T extends LocateCityAdapter.ItemHolder> implements Unbinder {
    private final Unbinder unbinder;

    public LocateCityAdapter$ItemHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new ItemHolderBinding<>(target, source);
    }

    protected static class ItemHolderBinding<T extends LocateCityAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected ItemHolderBinding(T target, View source) {
            this.target = target;

            // The view id is item_locate_city_item while the field is itemText. The description
            // string only feeds the exception message when the lookup fails.
            target.itemText = Utils.findRequiredViewAsType(source, R.id.item_locate_city_item, "field 'itemText'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.itemText = null;

            this.target = null;
        }
    }
}
