/*
 * Binds TabCityCalendarServiceFragment's grid field to the rv_column view, failing if the layout
 * lacks it. unbind nulls the field again.
 */
package com.h24.city_calendar.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabCityCalendarServiceFragment_ViewBinding implements Unbinder {
    private TabCityCalendarServiceFragment target;

    @UiThread
    public TabCityCalendarServiceFragment_ViewBinding(TabCityCalendarServiceFragment target, View source) {
        this.target = target;

        target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCityCalendarServiceFragment target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvColumn = null;
    }
}
