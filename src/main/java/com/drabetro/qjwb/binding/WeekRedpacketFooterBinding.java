/*
 * Binds the week_redpacket_footer layout, whose one required child is a View with id temp_view
 * under a ConstraintLayout root. inflate builds the layout and passes it to bind, which returns
 * the binding or throws if temp_view is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;

public final class WeekRedpacketFooterBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so only its absence can make bind fail on this lookup.
   */
  @androidx.annotation.NonNull
  public final View tempView;

  private WeekRedpacketFooterBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull View tempView) {
    this.root = root;
    this.tempView = tempView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static WeekRedpacketFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WeekRedpacketFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the footer root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.week_redpacket_footer, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WeekRedpacketFooterBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only id the error can name is temp_view.
    missingId: {
      id = R.id.temp_view;
      View tempView = rootView.findViewById(R.id.temp_view);
      if (tempView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new WeekRedpacketFooterBinding((ConstraintLayout) rootView, tempView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
