/*
 * Binds an activity block of the daily list: an icon that reacts to taps and a nested
 * RecyclerView. The outer binder keeps the inner binding that bind() returns and passes unbind()
 * through. The inner binding fills the holder's two fields and hooks a debounced listener on the
 * icon. On unbind it clears both fields, removes that listener and forgets the holder, after which
 * another unbind throws IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class DailyInAdapter$DailyActivityHolder_ViewBinding<T extends DailyInAdapter.DailyActivityHolder> implements Unbinder {
    private final Unbinder unbinder;

    public DailyInAdapter$DailyActivityHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new DailyActivityHolder_ViewBinding<>(target, source);
    }

    protected static class DailyActivityHolder_ViewBinding<T extends DailyInAdapter.DailyActivityHolder>
            implements Unbinder {
        protected T target;

        private View activityIconView;

        protected DailyActivityHolder_ViewBinding(final T target, View source) {
            this.target = target;

            View view;
            view = Utils.findRequiredView(source, R.id.activity_icon, "field 'activityIcon' and method 'onClick'");
            target.activityIcon = Utils.castView(view, R.id.activity_icon, "field 'activityIcon'", ImageView.class);
            // Held so that unbind can remove the listener after target.activityIcon has already
            // been set to null.
            activityIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The holder's onClick takes no arguments, so the tapped view is not passed
                    // on.
                    target.onClick();
                }
            });
            target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.activityIcon = null;
            target.rvActivity = null;

            activityIconView.setOnClickListener(null);
            activityIconView = null;

            this.target = null;
        }
    }
}
