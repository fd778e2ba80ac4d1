/*
 * Butter Knife binder for LoadViewHolder: bind looks up three views in the source by id and stores
 * them in the holder's fields, and the returned Unbinder later sets those fields back to null. The
 * string passed with each lookup names the field in the error raised when a required view is
 * missing.
 */
package com.miravik.zj24h.ui.widget.load;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class LoadViewHolder$$ViewBinder<T extends LoadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new LoadViewHolderUnbinder<T>(target, finder, source);
    }


    protected static class LoadViewHolderUnbinder<T extends LoadViewHolder> implements Unbinder {
        protected T holder;

        protected LoadViewHolderUnbinder(T holder, Finder finder, Object source) {
            this.holder = holder;

            holder.mLoadWave = finder.findRequiredViewAsType(source, R.id.load_wave, "field 'mLoadWave'", LoadWave.class);
            holder.mVsLoadFailed = finder.findRequiredViewAsType(source, R.id.vs_load_failed, "field 'mVsLoadFailed'", ViewStub.class);
            holder.mFlLoading = finder.findRequiredView(source, R.id.fl_loading, "field 'mFlLoading'");
        }

        @Override
        public final void unbind() {
            T target = holder;
            // holder is cleared at the end of the first unbind, so any second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mLoadWave = null;
            target.mVsLoadFailed = null;
            target.mFlLoading = null;

            holder = null;
        }
    }
}
