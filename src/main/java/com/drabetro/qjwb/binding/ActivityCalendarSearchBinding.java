/*
 * Wraps the activity_calendar_search layout and holds typed references to its ConstraintLayout
 * root and thirteen child views. Callers either use one of the two inflate overloads, both of
 * which end in bind, or call bind on a view that is already inflated. bind looks up each child by
 * id in a fixed order. It either builds the instance with every reference set or throws, naming
 * the first id it could not find, so a returned binding never holds a null view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ActivityCalendarSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout result;

  @NonNull
  public final FlexboxLayout history;

  @NonNull
  public final FlexboxLayout hot;

  @NonNull
  public final LinearLayout idle;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView hint;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final View translucent;

  /**
   * Only stores references, because every null check has already happened in bind before this
   * runs.
   */
  private ActivityCalendarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText input, @NonNull FrameLayout result, @NonNull FlexboxLayout history,
      @NonNull FlexboxLayout hot, @NonNull LinearLayout idle, @NonNull FrameLayout search,
      @NonNull ImageView clear, @NonNull RecyclerView hint, @NonNull TextView hotTitle,
      @NonNull TextView cancel, @NonNull TextView historyTitle, @NonNull View historyDivider,
      @NonNull View translucent) {
    this.rootView = rootView;
    this.input = input;
    this.result = result;
    this.history = history;
    this.hot = hot;
    this.idle = idle;
    this.search = search;
    this.clear = clear;
    this.hint = hint;
    this.hotTitle = hotTitle;
    this.cancel = cancel;
    this.historyTitle = historyTitle;
    this.historyDivider = historyDivider;
    this.translucent = translucent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand means parent only supplies layout params;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported; for example,
      // with both edit_input and tv_hot_title missing, the message names edit_input.
      EditText input = rootView.findViewById(R.id.edit_input);
      if (input == null) {
        id = R.id.edit_input;
        break missingId;
      }

      FrameLayout result = rootView.findViewById(R.id.fl_result);
      if (result == null) {
        id = R.id.fl_result;
        break missingId;
      }

      FlexboxLayout history = rootView.findViewById(R.id.flex_history);
      if (history == null) {
        id = R.id.flex_history;
        break missingId;
      }

      FlexboxLayout hot = rootView.findViewById(R.id.flex_hot);
      if (hot == null) {
        id = R.id.flex_hot;
        break missingId;
      }

      LinearLayout idle = rootView.findViewById(R.id.idle_layout);
      if (idle == null) {
        id = R.id.idle_layout;
        break missingId;
      }

      FrameLayout search = rootView.findViewById(R.id.input_search);
      if (search == null) {
        id = R.id.input_search;
        break missingId;
      }

      ImageView clear = rootView.findViewById(R.id.iv_clear);
      if (clear == null) {
        id = R.id.iv_clear;
        break missingId;
      }

      RecyclerView hint = rootView.findViewById(R.id.recycler_hint);
      if (hint == null) {
        id = R.id.recycler_hint;
        break missingId;
      }

      TextView hotTitle = rootView.findViewById(R.id.tv_hot_title);
      if (hotTitle == null) {
        id = R.id.tv_hot_title;
        break missingId;
      }

      TextView cancel = rootView.findViewById(R.id.tv_search_cancel);
      if (cancel == null) {
        id = R.id.tv_search_cancel;
        break missingId;
      }

      TextView historyTitle = rootView.findViewById(R.id.tv_title_history);
      if (historyTitle == null) {
        id = R.id.tv_title_history;
        break missingId;
      }

      View historyDivider = rootView.findViewById(R.id.view_divider_history);
      if (historyDivider == null) {
        id = R.id.view_divider_history;
        break missingId;
      }

      View translucent = rootView.findViewById(R.id.view_translucent);
      if (translucent == null) {
        id = R.id.view_translucent;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityCalendarSearchBinding((ConstraintLayout) rootView, input, result, history,
          hot, idle, search, clear, hint, hotTitle, cancel, historyTitle, historyDivider,
          translucent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
