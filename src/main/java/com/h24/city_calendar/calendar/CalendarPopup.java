/*
 * A popup window that shows the date picker fragment found under R.id.calendar_fragment in the
 * activity's fragment manager. The constructor configures that fragment in a fixed order: the
 * all-dates flag first, then the listener, which forwards that flag to the pages, then the month
 * to show. The popup fills the screen width and the screen height minus sticky over a transparent
 * background. Clicking the content view dismisses it, and dismissing also removes the fragment.
 */
package com.h24.city_calendar.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drabetro.qjwb.R;

import java.util.Calendar;

public class CalendarPopup extends PopupWindow implements View.OnClickListener {
    private CalendarSelectDateFragment fragment;
    private AppCompatActivity activity;

    public CalendarPopup(AppCompatActivity activity, OnDateSelectListener listener, Calendar init, int sticky, boolean allSelected) {
        super(activity);
        this.activity = activity;

        //region build view
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_calendar, null);
        //endregion
        //region build popup
        fragment = (CalendarSelectDateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
        // This must come before setListener, which passes the current allSelected value on to the
        // month adapter and the all-dates tab.
        fragment.setAllSelected(allSelected);
        fragment.setListener(listener);
        fragment.scrollToMonth(init);

        // A background drawable is set so the popup has a fully transparent backing.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setContentView(content);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        // Example: a 2000 px tall screen with sticky 300 gives a popup 1700 px high.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels - sticky);
        setClippingEnabled(true);

        //endregion
        content.setOnClickListener(CalendarPopup.this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (activity != null) {
            // The fragment is removed so it is not left attached after the popup closes; commit
            // applies the removal asynchronously.
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
            if (f != null)
                activity.getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
    }

    /**
     * Dismisses this popup when its content view is clicked.
     *
     * @param v The clicked content view.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnDateSelectListener {
        void onDateSelected(CalendarItem.CalendarDay day);
    }
}
