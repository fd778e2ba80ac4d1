package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Fills TitleHolder's title text field from the given source.
 */
public class LocateCityAdapter$TitleHolder$$ViewBinder<T extends LocateCityAdapter.TitleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new TitleHolderBinding<>(target, finder, source);
    }

    protected static class TitleHolderBinding<T extends LocateCityAdapter.TitleHolder> implements Unbinder {
        protected T target;

        protected TitleHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup: a missing id or a non-TextView fails when binding.
            target.titleText = finder.findRequiredViewAsType(source, R.id.item_locate_city_title, "field 'titleText'", TextView.class);
        }

        /**
         * Clears the field and target. A second call throws IllegalStateException.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleText = null;

            this.target = null;
        }
    }
}
