/*
 * Exposes the four children of the melrotix_fragment_tab_gang layout as final fields, filled once
 * by bind. Both inflate overloads funnel into bind, which walks the ids iv_posting, iv_search,
 * tab_layout and view_pager in that order. It throws a NullPointerException naming the first one
 * it cannot find, so a binding object exists only when the whole set was resolved.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.drabetro.qjwb.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds melrotix_fragment_tab_gang, whose root is a FitWindowsFrameLayout holding two image buttons,
 * a TabLayout and a ViewPager.
 */
public final class MelrotixFragmentTabGangBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final ImageView posting;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private MelrotixFragmentTabGangBinding(@NonNull FitWindowsFrameLayout root, @NonNull ImageView posting,
      @NonNull ImageView search, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.root = root;
    this.posting = posting;
    this.search = search;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MelrotixFragmentTabGangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_posting;
      ImageView posting = rootView.findViewById(R.id.iv_posting);
      if (posting == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView search = rootView.findViewById(R.id.iv_search);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout must resolve to a TabLayout; a view of another type with that id makes this
      // assignment throw ClassCastException.
      TabLayout tabs = rootView.findViewById(R.id.tab_layout);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's root to be a FitWindowsFrameLayout.
      return new MelrotixFragmentTabGangBinding((FitWindowsFrameLayout) rootView, posting, search,
          tabs, viewPager);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MelrotixFragmentTabGangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixFragmentTabGangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the view is added
    // exactly once, by addView below. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.melrotix_fragment_tab_gang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
