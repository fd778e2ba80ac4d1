/*
 * Gives typed access to the two views of column_plaza_channel_holder_layout: a name TextView and
 * an indicator held as a plain View. An instance comes from either inflate overload, which
 * inflates unattached and then calls bind, or from bind on an existing view.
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
import com.drabetro.qjwb.R;

public final class ColumnPlazaChannelHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  /**
   * Typed as View, so any widget under R.id.indicator is accepted, and only its absence makes bind
   * throw.
   */
  @NonNull
  public final View indicator;

  private ColumnPlazaChannelHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull View indicator) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnPlazaChannelHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnPlazaChannelHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_plaza_channel_holder_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnPlazaChannelHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_view;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ColumnPlazaChannelHolderBinding((LinearLayout) rootView, nameView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
