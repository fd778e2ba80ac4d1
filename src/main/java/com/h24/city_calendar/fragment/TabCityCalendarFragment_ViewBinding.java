/*
 * Connects TabCityCalendarFragment's two view fields to views in its layout and clears them again.
 * The constructor looks up the list and the refresh layout by id and fails if either is absent.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.h24.city_calendar.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class TabCityCalendarFragment_ViewBinding implements Unbinder {
    private TabCityCalendarFragment target;

    @UiThread
    public TabCityCalendarFragment_ViewBinding(TabCityCalendarFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCityCalendarFragment target = this.target;
        // A second unbind finds target already null and throws, rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.refreshLayout = null;
    }
}
