/*
 * Binds the activity_search layout, collecting eighteen children under a ConstraintLayout root.
 * These include the search input, history and hot-topic flex containers, a hint list, a tab
 * layout, a view pager and several plain views. inflate creates the view tree and delegates to
 * bind, and bind looks up every child by id and builds the binding in one step, so a partially
 * filled binding never exists. Callers reach the root only through getRoot, while each child is a
 * public final field fixed at construction.
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatViewPager;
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and the Group below are ConstraintLayout helper views. They are found by id like any
   * other child, so they must be present in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final FlexboxLayout flexHistory;

  @NonNull
  public final FlexboxLayout flexHot;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final LinearLayout idleLayout;

  @NonNull
  public final FrameLayout inputSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerHint;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTitleHistory;

  /**
   * viewBg, the two dividers and viewTranslucent are typed as plain View, so any view class
   * carrying these ids satisfies their lookups.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDividerHistory;

  @NonNull
  public final View viewDividerTab;

  /**
   * The view_pager lookup is assigned to CompatViewPager. A view with that id of an unrelated
   * class makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final View viewTranslucent;

  private ActivitySearchBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull EditText editInput, @NonNull FlexboxLayout flexHistory,
      @NonNull FlexboxLayout flexHot, @NonNull Group groupResult, @NonNull LinearLayout idleLayout,
      @NonNull FrameLayout inputSearch, @NonNull ImageView ivClear,
      @NonNull RecyclerView recyclerHint, @NonNull TabLayout tabLayout,
      @NonNull TextView tvHotTitle, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvTitleHistory, @NonNull View viewBg, @NonNull View viewDividerHistory,
      @NonNull View viewDividerTab, @NonNull CompatViewPager viewPager,
      @NonNull View viewTranslucent) {
    this.root = root;
    this.barrier = barrier;
    this.editInput = editInput;
    this.flexHistory = flexHistory;
    this.flexHot = flexHot;
    this.groupResult = groupResult;
    this.idleLayout = idleLayout;
    this.inputSearch = inputSearch;
    this.ivClear = ivClear;
    this.recyclerHint = recyclerHint;
    this.tabLayout = tabLayout;
    this.tvHotTitle = tvHotTitle;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTitleHistory = tvTitleHistory;
    this.viewBg = viewBg;
    this.viewDividerHistory = viewDividerHistory;
    this.viewDividerTab = viewDividerTab;
    this.viewPager = viewPager;
    this.viewTranslucent = viewTranslucent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the layout params. addView below
    // attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups follow the constructor's argument order. A missing view_pager, for instance, is
    // reported only after the sixteen earlier lookups have succeeded, and view_translucent is then
    // never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = rootView.findViewById(id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.flex_history;
      FlexboxLayout flexHistory = rootView.findViewById(id);
      if (flexHistory == null) {
        break missingId;
      }

      id = R.id.flex_hot;
      FlexboxLayout flexHot = rootView.findViewById(id);
      if (flexHot == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = rootView.findViewById(id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.idle_layout;
      LinearLayout idleLayout = rootView.findViewById(id);
      if (idleLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      FrameLayout inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.recycler_hint;
      RecyclerView recyclerHint = rootView.findViewById(id);
      if (recyclerHint == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_history;
      TextView tvTitleHistory = rootView.findViewById(id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider_history;
      View viewDividerHistory = rootView.findViewById(id);
      if (viewDividerHistory == null) {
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

      id = R.id.view_translucent;
      View viewTranslucent = rootView.findViewById(id);
      if (viewTranslucent == null) {
        break missingId;
      }

      // All eighteen children are known to be non-null here; the cast requires the root view
      // itself to be a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, barrier, editInput, flexHistory,
          flexHot, groupResult, idleLayout, inputSearch, ivClear, recyclerHint, tabLayout,
          tvHotTitle, tvSearchCancel, tvTitleHistory, viewBg, viewDividerHistory, viewDividerTab,
          viewPager, viewTranslucent);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
