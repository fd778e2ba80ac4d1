/*
 * Gives typed access to item_tab_city_calendar_cloumn, a LinearLayout root holding an image view
 * btn1 and a text view tv_name1. Both inflate forms end in bind. bind returns a binding only when
 * both ids exist under the root, and otherwise throws naming the first missing one.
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

public final class TabCityCalendarColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn1 is looked up as an ImageView, so a view of another class under that id causes
   * ClassCastException in bind rather than the missing-view message.
   */
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final TextView tvName1;

  private TabCityCalendarColumnBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn1,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCityCalendarColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCityCalendarColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. When attachToParent is true it is added afterwards, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_tab_city_calendar_cloumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCityCalendarColumnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn1;
      ImageView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      // btn1 is checked first, so if both ids are missing only btn1 is reported. A root that is
      // not a LinearLayout fails this cast.
      return new TabCityCalendarColumnBinding((LinearLayout) rootView, btn1, tvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
