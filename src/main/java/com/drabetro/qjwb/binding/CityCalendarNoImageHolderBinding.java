/*
 * Holds typed references to the four views of city_calendar_no_image_holder_layout under a
 * RelativeLayout root. bind looks each view up in a fixed order and stops at the first one that is
 * absent. Both inflate overloads expand the layout and route through bind, so either entry point
 * gets the same checks.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class CityCalendarNoImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID tv_info, so the field name does not match its layout ID.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private CityCalendarNoImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout info, @NonNull TextView tvRead, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.info = info;
    this.tvRead = tvRead;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CityCalendarNoImageHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run top to bottom. If, say, tv_read is absent, id still holds R.id.tv_read
      // when the block is left. Only that first gap is reported, even if later views are also
      // absent.
      id = R.id.tv_info;
      LinearLayout info = rootView.findViewById(R.id.tv_info);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CityCalendarNoImageHolderBinding((RelativeLayout) rootView, info, tvRead,
          tvStartTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CityCalendarNoImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCalendarNoImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the parent, while
    // the explicit addView below keeps attaching optional.
    View root = inflater.inflate(R.layout.city_calendar_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
