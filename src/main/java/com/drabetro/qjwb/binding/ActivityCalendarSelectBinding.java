/*
 * Gives typed access to the views of R.layout.activity_calendar_select, so callers read final
 * fields instead of repeating findViewById. Both inflate overloads inflate the layout and pass its
 * root to bind. bind searches ten child ids in a fixed order and throws on the first one that is
 * absent. The constructor is private, so bind is the only way to get an instance, and any instance
 * it returns has every field set.
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCalendarSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and read through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView editInput;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final FrameLayout inputSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendarDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDividerTab;

  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the arguments as given and
   * does not check them.
   */
  private ActivityCalendarSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView editInput, @NonNull FrameLayout flSelect, @NonNull FrameLayout inputSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalendarDate, @NonNull TabLayout tabLayout,
      @NonNull View viewBg, @NonNull View viewDividerTab, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.editInput = editInput;
    this.flSelect = flSelect;
    this.inputSearch = inputSearch;
    this.ivBack = ivBack;
    this.ivCalendarDate = ivCalendarDate;
    this.tabLayout = tabLayout;
    this.viewBg = viewBg;
    this.viewDividerTab = viewDividerTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take its layout params from it. Passing false makes inflate
   * return the layout root itself rather than parent, so bind always gets the layout root. The
   * root is then attached by hand. If attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, and id still holds the id it was searching for.
    // For example, if barrier is found but edit_input is not, the code below reports
    // R.id.edit_input, and the remaining eight ids are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.edit_input;
      TextView editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = rootView.findViewById(id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.input_search;
      FrameLayout inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar_date;
      ImageView ivCalendarDate = rootView.findViewById(id);
      if (ivCalendarDate == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider_tab;
      View viewDividerTab = rootView.findViewById(id);
      if (viewDividerTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCalendarSelectBinding((ConstraintLayout) rootView, barrier, editInput,
          flSelect, inputSearch, ivBack, ivCalendarDate, tabLayout, viewBg, viewDividerTab,
          viewPager);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
