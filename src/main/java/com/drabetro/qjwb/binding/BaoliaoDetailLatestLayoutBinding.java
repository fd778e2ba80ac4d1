/*
 * Wraps R.layout.baoliao_detail_latest_layout in an object that holds typed references to its
 * ConstraintLayout root, a plain View named line and the tv_subtitle TextView. The inflate
 * overloads delegate to bind, which looks up both views and stops at the first one missing. It
 * then throws a NullPointerException with that id's resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class BaoliaoDetailLatestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private BaoliaoDetailLatestLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.baoliao_detail_latest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailLatestLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id being tried when one is missing is reported.
    int id;
    // Lookups run in a fixed order, line then tv_subtitle. If both are missing, only line is
    // reported because the first break ends the search.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new BaoliaoDetailLatestLayoutBinding((ConstraintLayout) rootView, line, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
