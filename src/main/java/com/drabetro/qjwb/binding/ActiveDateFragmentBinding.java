/*
 * Holds typed references to the views of the fragment_active_date layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind. bind looks up a tab layout, two text views and
 * a view pager by id under the root, and builds the binding only when all four are found. If any
 * is absent it throws, naming the first missing id. The public fields never change after
 * construction, and getRoot returns the same root that bind was given.
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatTabLayout;
import android.support.design.widget.CompatViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActiveDateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompatTabLayout tabLayout;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final CompatViewPager viewPager;

  private ActiveDateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CompatTabLayout tabLayout, @NonNull TextView tvActiveTime, @NonNull TextView tvClose,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvActiveTime = tvActiveTime;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the inflater take layout params from
    // the parent without adding the root to it. When attachToParent is true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_active_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDateFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run in field order and stop at the first null. For example, if tv_close and
    // view_pager are both absent, view_pager is never searched and only tv_close is reported.
    missingId: {
      id = R.id.tab_layout;
      CompatTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextView tvActiveTime = rootView.findViewById(id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActiveDateFragmentBinding((LinearLayout) rootView, tabLayout, tvActiveTime,
          tvClose, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
