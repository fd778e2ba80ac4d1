/*
 * Binds the activity_theme layout into final fields: a CoordinatorLayout holding an app bar, a
 * background image and view, four image buttons, a RecyclerView and a title text. inflate builds
 * the view tree and passes it to bind, which resolves the nine child views one by one. The lookups
 * run in a fixed order, and the first missing id stops the sequence and is named in a
 * NullPointerException. A layout missing several views therefore reports only the earliest one in
 * this order.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarTheme;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivNavBack;

  @NonNull
  public final ImageButton ivNavShare;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only stores references. Every null and type check happens in bind before this is called.
   */
  private ActivityThemeBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarTheme,
      @NonNull ImageView bgImg, @NonNull View bgView, @NonNull ImageButton ivBack,
      @NonNull ImageButton ivNavBack, @NonNull ImageButton ivNavShare,
      @NonNull ImageButton ivShare, @NonNull RecyclerView rvTheme, @NonNull TextView tvTopTitle) {
    this.root = root;
    this.appBarTheme = appBarTheme;
    this.bgImg = bgImg;
    this.bgView = bgView;
    this.ivBack = ivBack;
    this.ivNavBack = ivNavBack;
    this.ivNavShare = ivNavShare;
    this.ivShare = ivShare;
    this.rvTheme = rvTheme;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. The manual addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_theme;
      AppBarLayout appBarTheme = rootView.findViewById(id);
      if (appBarTheme == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // bg_view is typed only as View, so any view class with that id passes this lookup. In the
      // typed lookups around it, a view of the wrong class makes the assignment throw
      // ClassCastException.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageButton ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_share;
      ImageButton ivNavShare = rootView.findViewById(id);
      if (ivNavShare == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageButton ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      RecyclerView rvTheme = rootView.findViewById(id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type fails this cast with
      // ClassCastException even after every child was found.
      return new ActivityThemeBinding((CoordinatorLayout) rootView, appBarTheme, bgImg, bgView,
          ivBack, ivNavBack, ivNavShare, ivShare, rvTheme, tvTopTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, the name ends in id/rv_theme when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
