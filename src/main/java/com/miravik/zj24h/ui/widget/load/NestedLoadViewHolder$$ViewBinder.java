/*
 * Butter Knife binder that copies the load wave, the failed-state view stub and the loading frame
 * from a source view into a NestedLoadViewHolder's fields, and returns an unbinder that clears
 * those three fields again.
 */
package com.miravik.zj24h.ui.widget.load;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NestedLoadViewHolder$$ViewBinder<T extends NestedLoadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new NestedLoadViewHolder$$ViewBinder.BoundViewsUnbinder<>(target, finder, source);
    }

    protected static class BoundViewsUnbinder<T extends NestedLoadViewHolder> implements Unbinder {
        protected T holder;

        protected BoundViewsUnbinder(T holder, Finder finder, Object source) {
            this.holder = holder;
            // The quoted field name goes into the error Butter Knife raises when the id is absent
            // or the view has another type, so binding fails at once instead of leaving a null
            // field.
            holder.mLoadWave = finder.findRequiredViewAsType(source, R.id.load_wave, "field 'mLoadWave'", LoadWave.class);
            holder.mVsLoadFailed = finder.findRequiredViewAsType(source, R.id.vs_load_failed, "field 'mVsLoadFailed'", ViewStub.class);
            holder.mFlLoading = finder.findRequiredView(source, R.id.fl_loading, "field 'mFlLoading'");
        }

        @Override
        public void unbind() {
            T holder = this.holder;
            // A second unbind call throws, because the first has already dropped the holder
            // reference.
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                holder.mLoadWave = null;
                holder.mVsLoadFailed = null;
                holder.mFlLoading = null;
                this.holder = null;
            }
        }
    }
}
