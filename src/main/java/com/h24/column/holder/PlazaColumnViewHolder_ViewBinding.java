/*
 * Wires PlazaColumnViewHolder's four view fields to views found by id under the given source view,
 * and routes subscribe-button clicks to its onClick. The constructor fails on any missing or
 * wrongly typed view; unbind() reverses every assignment and can run only once.
 */
package com.h24.column.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PlazaColumnViewHolder_ViewBinding implements Unbinder {
    private PlazaColumnViewHolder target;

    /**
     * Kept so unbind can detach the click listener after the target's field is cleared.
     */
    private View subscribeView;

    @UiThread
    public PlazaColumnViewHolder_ViewBinding(final PlazaColumnViewHolder target, View source) {
        this.target = target;

        target.column_icon = Utils.findRequiredViewAsType(source, R.id.ic_column, "field 'column_icon'", ImageView.class);
        target.column_name = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'column_name'", TextView.class);
        target.column_description = Utils.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'column_description'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'column_subscribe_look' and method 'onClick'");
        target.column_subscribe_look = Utils.castView(view, R.id.tv_subscribe, "field 'column_subscribe_look'", TextView.class);
        subscribeView = view;
        // The debouncing listener drops clicks that arrive before it resets, limiting rapid repeat
        // taps on the subscribe button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlazaColumnViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.column_icon = null;
        target.column_name = null;
        target.column_description = null;
        target.column_subscribe_look = null;

        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
