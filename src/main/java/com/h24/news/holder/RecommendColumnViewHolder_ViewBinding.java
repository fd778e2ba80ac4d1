/*
 * Connects RecommendColumnViewHolder's fields and click handler to a source view. tv_column_name
 * is both a field and a click target, btn_see_more is only a click target, and recycler is only a
 * field. Each clickable view is kept so that unbind can remove its listener.
 */
package com.h24.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class RecommendColumnViewHolder_ViewBinding implements Unbinder {
    private RecommendColumnViewHolder target;

    private View tvColumnNameView;
    private View btnSeeMoreView;

    @UiThread
    public RecommendColumnViewHolder_ViewBinding(final RecommendColumnViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView is followed by castView, instead of findRequiredViewAsType, because the
        // same View is needed both for the typed field and for setting the listener.
        view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'tvColumnName' and method 'onViewClicked'");
        target.tvColumnName = Utils.castView(view, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        tvColumnNameView = view;
        // The debounced listener forwards the clicked view, so onViewClicked can tell the two
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // btn_see_more has no field in the holder and is looked up only to receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_see_more, "method 'onViewClicked'");
        btnSeeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendColumnViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvColumnName = null;
        target.recycler = null;

        // Listeners are cleared before the stored views are dropped, so the anonymous listeners,
        // which hold target, are released.
        tvColumnNameView.setOnClickListener(null);
        tvColumnNameView = null;
        btnSeeMoreView.setOnClickListener(null);
        btnSeeMoreView = null;
    }
}
