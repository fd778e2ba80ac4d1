/*
 * Holds typed references to the views of the calendar_item layout, whose root must be a
 * FrameLayout. inflate creates the root and passes it to bind. bind fetches the name text, the
 * selected background and the today icon by id, and throws naming the first id not found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Use the {@link CalendarItemBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root under a second name, so getRoot() and itemLayout return the identical
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedBackground;

  @NonNull
  public final ImageView todayIcon;

  private CalendarItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLayout,
      @NonNull TextView nameText, @NonNull ImageView selectedBackground, @NonNull ImageView todayIcon) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.selectedBackground = selectedBackground;
    this.todayIcon = todayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens by hand below,
    // and fails with NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      FrameLayout itemLayout = (FrameLayout) rootView;

      // Lookups run in the order calendar_item_name, calendar_item_selected_bg, iv_calendar_today.
      // For a root lacking the second and third, the message names calendar_item_selected_bg.
      id = R.id.calendar_item_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.calendar_item_selected_bg;
      ImageView selectedBackground = rootView.findViewById(id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.iv_calendar_today;
      ImageView todayIcon = rootView.findViewById(id);
      if (todayIcon == null) {
        break missingId;
      }

      return new CalendarItemBinding((FrameLayout) rootView, itemLayout, nameText,
          selectedBackground, todayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
