/*
 * Provides typed access to a screen that pairs a TabLayout with a ViewPager and adds a separate
 * image view. The binding is built either by inflating through inflate or by binding an existing
 * root. bind resolves the three children in order and the private constructor stores them, so
 * callers get all three views or an exception naming the first absent ID. Nothing here connects
 * tabLayout to viewPager.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Wraps melrotix_activity_my_post, with a FrameLayout root holding iv_posting, tab_layout and
 * view_pager.
 */
public final class MyPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPosting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MyPostBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPosting,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivPosting = ivPosting;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and is added to parent only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.melrotix_activity_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPostBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so getResourceName below reports that exact
    // view. For example, a missing view_pager is reported after iv_posting and tab_layout have
    // both been found.
    missingId: {
      id = R.id.iv_posting;
      ImageView ivPosting = rootView.findViewById(id);
      if (ivPosting == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout comes from the Material Components library, so this binding depends on that
      // library being present.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new MyPostBinding((FrameLayout) rootView, ivPosting, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
