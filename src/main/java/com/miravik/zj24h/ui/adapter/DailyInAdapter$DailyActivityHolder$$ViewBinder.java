package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binder for DailyActivityHolder. The icon is bound as a field and as the onClick source, and the
 * list is a plain required field.
 */
public class DailyInAdapter$DailyActivityHolder$$ViewBinder<T extends DailyInAdapter.DailyActivityHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DailyActivityHolder_ViewBinding<>(target, finder, source);
    }

    protected static class DailyActivityHolder_ViewBinding<T extends DailyInAdapter.DailyActivityHolder>
            implements Unbinder {
        protected T target;

        private View activityIconView;

        protected DailyActivityHolder_ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the layout lacks this id. castView then assigns the view
            // to the ImageView field.
            view = finder.findRequiredView(source, R.id.activity_icon, "field 'activityIcon' and method 'onClick'");
            target.activityIcon = finder.castView(view, R.id.activity_icon, "field 'activityIcon'");
            activityIconView = view;
            // Debounced, so repeated quick taps on the icon trigger onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick();
                }
            });
            target.rvActivity = finder.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind may run only once; after the first call target is null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.activityIcon = null;
            target.rvActivity = null;

            // The listener captures target, so it is removed on unbind.
            activityIconView.setOnClickListener(null);
            activityIconView = null;

            this.target = null;
        }
    }
}
