/*
 * Binds the icon, label, title, count, column name and start-time views of an activity row holder
 * by id, and clears them on unbind. The constructor does all six lookups. unbind nulls the same
 * six fields and then drops the holder, so a second unbind throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabActivityAdapter$TabActivityHolder$$ViewBinder<T extends TabActivityAdapter.TabActivityHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TabActivityAdapter.TabActivityHolder> implements
            Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // ivIcon must be an ImageView and the rest TextViews. A missing id or a wrong type
            // fails inside findRequiredViewAsType, naming the field.
            target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
            target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
            target.tvNumName = finder.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
            target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target becomes null only after a successful unbind, so this check fires on any
            // repeat call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivIcon = null;
            target.tvLabel = null;
            target.tvTitle = null;
            target.tvNum = null;
            target.tvNumName = null;
            target.tvStartTime = null;

            this.target = null;
        }
    }
}
