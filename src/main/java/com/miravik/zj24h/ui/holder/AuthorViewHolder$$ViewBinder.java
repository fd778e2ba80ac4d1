/*
 * Lets ButterKnife fill the avatar and name fields of an AuthorViewHolder from its item view, and
 * clear them again. The unbinder keeps the holder only until unbind, which nulls both fields and
 * fails if it is called a second time.
 */
package com.miravik.zj24h.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class AuthorViewHolder$$ViewBinder<T extends AuthorViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HolderUnbinder<>(target, finder, source);
    }

    protected static class HolderUnbinder<T extends AuthorViewHolder> implements Unbinder {
        protected T holder;



        protected HolderUnbinder(T target, Finder finder, Object source) {
            this.holder = target;


            // Both lookups are required and typed; no click listeners are set, so unbind only has
            // to clear the fields.
            target.mIvAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'", ImageView.class);
            target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.holder;
            // A null holder means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mIvAuthorAvatar = null;
            target.mTvAuthorName = null;

            this.holder = null;
        }
    }
}
