/*
 * Gives typed access to the four id-bearing views in the item_city_calendar_weekday layout, whose
 * root is a LinearLayout. inflate creates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind resolves each child id in turn, then either returns a binding holding all
 * four views or throws, naming the first id it could not find. Fields are final and set only in
 * the private constructor, so a binding never changes which views it refers to.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class CityCalendarWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarSelectIcon;

  @NonNull
  public final ImageView calendarTodayIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekdayText;

  private CityCalendarWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarSelectIcon, @NonNull ImageView calendarTodayIcon, @NonNull TextView dateText,
      @NonNull TextView weekdayText) {
    this.rootView = rootView;
    this.calendarSelectIcon = calendarSelectIcon;
    this.calendarTodayIcon = calendarTodayIcon;
    this.dateText = dateText;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCalendarWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCalendarWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only provides layout params, and the
    // explicit addView does the attaching when requested.
    View root = inflater.inflate(R.layout.item_city_calendar_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCalendarWeekdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup the break lands after the return, at the throw. If tv_date is missing, both
    // icons were found, id equals R.id.tv_date and tv_weekday is never looked up.
    missingId: {
      id = R.id.iv_calendar_select;
      ImageView calendarSelectIcon = rootView.findViewById(id);
      if (calendarSelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_calendar_today;
      ImageView calendarTodayIcon = rootView.findViewById(id);
      if (calendarTodayIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView weekdayText = rootView.findViewById(id);
      if (weekdayText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new CityCalendarWeekdayBinding((LinearLayout) rootView, calendarSelectIcon,
          calendarTodayIcon, dateText, weekdayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
