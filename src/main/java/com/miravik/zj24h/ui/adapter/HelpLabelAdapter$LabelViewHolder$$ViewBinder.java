/*
 * Generated view binding for the tag row holder. It finds tv_label, stores it in mTvLabel and
 * sends its clicks through a debouncing listener to the holder's onClick. It also finds fl_parent
 * for mFlParent. unbind() clears both fields, removes the click listener and then drops the
 * target.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class HelpLabelAdapter$LabelViewHolder$$ViewBinder<T extends HelpLabelAdapter.LabelViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LabelViewHolderUnbinder<>(target, finder, source);
    }

    protected static class LabelViewHolderUnbinder<T extends HelpLabelAdapter.LabelViewHolder> implements Unbinder {
        protected T target;

        /**
         * Kept so unbind() can remove the click listener from this view after the holder's field
         * has been cleared.
         */
        private View labelView;

        protected LabelViewHolderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The view is looked up first and cast afterwards, because the raw view is needed both
            // for the field and for the click listener.
            view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel' and method 'onClick'");
            target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
            labelView = view;
            // DebouncingOnClickListener passes clicks on to target.onClick, so
            // @OnClick(R.id.tv_label) in the holder runs through this listener.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mFlParent = finder.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", FrameLayout.class);
        }


        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvLabel = null;
            target.mFlParent = null;

            // Removing the listener ends its hold on the target after unbind.
            labelView.setOnClickListener(null);
            this.labelView = null;

            this.target = null;
        }
    }
}
