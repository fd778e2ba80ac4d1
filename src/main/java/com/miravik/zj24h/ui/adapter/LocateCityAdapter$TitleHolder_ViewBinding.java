/*
 * Binds the TextView of a locate-city title row to the holder's titleText field and clears it on
 * unbind. The outer binder keeps the inner binding that bind() makes and delegates unbind() to it.
 * With no listener, unbinding only nulls titleText and the target, and a repeat call throws
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class LocateCityAdapter$TitleHolder_ViewBinding<T extends LocateCityAdapter.TitleHolder> implements Unbinder {
    private final Unbinder unbinder;

    public LocateCityAdapter$TitleHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new TitleHolderBinding<>(target, source);
    }

    protected static class TitleHolderBinding<T extends LocateCityAdapter.TitleHolder> implements Unbinder {
        protected T target;

        protected TitleHolderBinding(T target, View source) {
            this.target = target;

            // Throws if source lacks item_locate_city_title or if that view is not a TextView.
            target.titleText = Utils.findRequiredViewAsType(source, R.id.item_locate_city_title, "field 'titleText'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleText = null;

            this.target = null;
        }
    }
}
