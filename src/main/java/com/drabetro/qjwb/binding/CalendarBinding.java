/*
 * Gives typed, non-null access to the views of the fragment_calendar layout, which has a
 * LinearLayout root holding a month label, a month ViewPager and tv_all_date. Either inflate
 * overload creates the layout and then passes its root to bind. bind is also the entry point for a
 * view tree inflated elsewhere. It looks up each child by ID in a fixed order and builds the
 * binding only once all three are found, so an instance never holds a null view field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarCurMonth;

  @NonNull
  public final ViewPager calendarMonthViewPager;

  @NonNull
  public final TextView tvAllDate;

  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView calendarCurMonth,
      @NonNull ViewPager calendarMonthViewPager, @NonNull TextView tvAllDate) {
    this.rootView = rootView;
    this.calendarCurMonth = calendarCurMonth;
    this.calendarMonthViewPager = calendarMonthViewPager;
    this.tvAllDate = tvAllDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent without adding the view to it. The add happens below only when asked for, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor. id still holds the ID
    // of the lookup that failed, so the error names the first missing view. For example, a layout
    // lacking tv_all_date fails with that ID after the other two lookups succeed.
    missingId: {
      id = R.id.calendar_cur_month;
      TextView calendarCurMonth = rootView.findViewById(id);
      if (calendarCurMonth == null) {
        break missingId;
      }

      id = R.id.calendar_month_ViewPager;
      ViewPager calendarMonthViewPager = rootView.findViewById(id);
      if (calendarMonthViewPager == null) {
        break missingId;
      }

      id = R.id.tv_all_date;
      TextView tvAllDate = rootView.findViewById(id);
      if (tvAllDate == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new CalendarBinding((LinearLayout) rootView, calendarCurMonth, calendarMonthViewPager,
          tvAllDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
