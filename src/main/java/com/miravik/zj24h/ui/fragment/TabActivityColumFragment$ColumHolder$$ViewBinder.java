/*
 * Connects a ColumHolder's icon image and name text to its fields by id. bind returns a new
 * ColumHolderBinding, whose constructor fails if either view is missing from the source; unbind
 * nulls both fields and throws when the binding has already been cleared.
 */
package com.miravik.zj24h.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabActivityColumFragment$ColumHolder$$ViewBinder<T extends TabActivityColumFragment.ColumHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ColumHolderBinding<>(target, finder, source);
    }

    protected static class ColumHolderBinding<T extends TabActivityColumFragment.ColumHolder> implements Unbinder {
        protected T target;

        protected ColumHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Both views are looked up in the source passed to bind, which for a ColumHolder is
            // its item view.
            target.btn1 = finder.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", ImageView.class);
            target.tvName1 = finder.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btn1 = null;
            target.tvName1 = null;

            this.target = null;
        }
    }
}
