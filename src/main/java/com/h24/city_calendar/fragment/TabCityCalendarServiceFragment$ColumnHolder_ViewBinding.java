/*
 * Fills ColumnHolder's icon and title fields from its item view by id, failing when either view is
 * absent. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.h24.city_calendar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabCityCalendarServiceFragment$ColumnHolder_ViewBinding implements Unbinder {
    private TabCityCalendarServiceFragment.ColumnHolder target;

    @UiThread
    public TabCityCalendarServiceFragment$ColumnHolder_ViewBinding(TabCityCalendarServiceFragment.ColumnHolder target, View source) {
        this.target = target;

        // Both ids must exist in the item layout that ColumnHolder inflates.
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", ImageView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCityCalendarServiceFragment.ColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call hits the exception above.
        this.target = null;

        target.btn1 = null;
        target.tvName1 = null;
    }
}
