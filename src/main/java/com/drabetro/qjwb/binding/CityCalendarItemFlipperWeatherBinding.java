/*
 * Binds city_calendar_item_flipper_weather, a LinearLayout with a single required text view for
 * the weather. inflate creates the tree and delegates to bind. bind fails with a
 * NullPointerException naming tv_weather if that child is absent, and otherwise returns an object
 * holding the root and that view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class CityCalendarItemFlipperWeatherBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvWeather;

  private CityCalendarItemFlipperWeatherBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.tvWeather = tvWeather;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CityCalendarItemFlipperWeatherBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CityCalendarItemFlipperWeatherBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, then added to by hand when asked. Asking with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.city_calendar_item_flipper_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CityCalendarItemFlipperWeatherBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out skips the return, so the error path runs only when tv_weather is not found.
    missingId: {
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type fails this cast.
      return new CityCalendarItemFlipperWeatherBinding((LinearLayout) rootView, tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
