/*
 * Binds four views from ColumnActivity's layout onto the activity's fields and sends clicks on the
 * edit button to its onClick method. The Binding object keeps the target and the clicked view so
 * that unbind can clear the fields and detach the listener.
 */
package com.miravik.zj24h.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ColumnActivity$$ViewBinder<T extends ColumnActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends ColumnActivity> implements Unbinder {
        protected T target;
        private View clickView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mRecyclerViewFollow = finder.findRequiredViewAsType(source,
                    com.miravik.zj24h.R.id.recyclerview_myfollow, "field \'mRecyclerViewFollow\'", RecyclerView.class);
            // The edit button is looked up once as a plain View because it backs both a field and
            // a click handler; that same instance is cast for the field and kept for unbind.
            View  view = finder.findRequiredView(source, com.miravik.zj24h.R.id.btn_column_edit, "field \'btnColumnEdit\' and method \'onClick\'");
            target.btnColumnEdit = finder.castView(view, com.miravik.zj24h.R.id.btn_column_edit, "field \'btnColumnEdit\'");
            // Kept so unbind can remove the listener after the target's fields have been nulled.
            this.clickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.tvColumnMoreTip = finder.findRequiredViewAsType(source,
                    com.miravik.zj24h.R.id.tv_column_more_tip, "field \'tvColumnMoreTip\'", TextView.class);
            target.mRecyclerViewMoreColumn = finder.findRequiredViewAsType(source,
                    com.miravik.zj24h.R.id.recyclerview_morecolumn, "field \'mRecyclerViewMoreColumn\'", RecyclerView.class);
        }

        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mRecyclerViewFollow = null;
            target.btnColumnEdit = null;
            target.tvColumnMoreTip = null;
            target.mRecyclerViewMoreColumn = null;

            // Removing the listener drops the anonymous listener's reference to the target, so the
            // view no longer holds the activity through it.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            this.target = null;
        }
    }
}
