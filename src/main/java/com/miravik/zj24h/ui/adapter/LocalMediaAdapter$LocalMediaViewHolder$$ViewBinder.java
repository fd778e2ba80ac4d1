/*
 * Performs ButterKnife view binding for LocalMediaAdapter.LocalMediaViewHolder. bind returns a
 * binding object that looks up four required views in the source by id and stores them in the
 * holder's fields. unbind sets those fields back to null. Each binding object can be unbound only
 * once.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class LocalMediaAdapter$LocalMediaViewHolder$$ViewBinder<T extends LocalMediaAdapter.LocalMediaViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LocalMediaViewHolderBinding<>(target, finder, source);
    }

    protected static class LocalMediaViewHolderBinding<T extends LocalMediaAdapter.LocalMediaViewHolder> implements Unbinder {
        protected T target;

        protected LocalMediaViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing or the view has another type; the
            // quoted field name is used in that error message.
            target.mIvThumbnail = finder.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
            target.mCbSelector = finder.findRequiredViewAsType(source, R.id.cb_selector, "field 'mCbSelector'", CheckBox.class);
            target.mTvLength = finder.findRequiredViewAsType(source, R.id.tv_length, "field 'mTvLength'", TextView.class);
            target.mRlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // target is cleared at the end of the first unbind, so a second call fails here rather
            // than running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvThumbnail = null;
            target.mCbSelector = null;
            target.mTvLength = null;
            target.mRlBottom = null;

            // Dropping the reference stops the binding object from keeping the holder reachable.
            this.target = null;
        }
    }
}
