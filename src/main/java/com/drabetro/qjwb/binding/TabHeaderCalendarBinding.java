/*
 * Binds a tab header whose ConstraintLayout root holds a FitWindowsLinearLayout container, a
 * background ImageView, a right-hand icon ImageView and a LinearLayout search area. inflate builds
 * tab_header_calendar_layout and passes the root to bind. bind resolves the four children in order
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.drabetro.qjwb.R;

public final class TabHeaderCalendarBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Unlike the root, container is a child found through R.id.container and has its own type.
   */
  @androidx.annotation.NonNull
  public final FitWindowsLinearLayout container;

  @androidx.annotation.NonNull
  public final ImageView background;

  @androidx.annotation.NonNull
  public final ImageView rightIcon;

  @androidx.annotation.NonNull
  public final LinearLayout search;

  private TabHeaderCalendarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FitWindowsLinearLayout container,
      @androidx.annotation.NonNull ImageView background, @androidx.annotation.NonNull ImageView rightIcon,
      @androidx.annotation.NonNull LinearLayout search) {
    this.root = rootView;
    this.container = container;
    this.background = background;
    this.rightIcon = rightIcon;
    this.search = search;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TabHeaderCalendarBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findViewById checks the root itself and every descendant, so these views need not be
      // direct children.
      id = R.id.container;
      FitWindowsLinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the root cast then throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TabHeaderCalendarBinding((ConstraintLayout) rootView, container, background,
          rightIcon, search);
    }
    // For example, if iv_right_icon is absent, id still holds R.id.iv_right_icon, ll_search is
    // never looked up, and the message names iv_right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static TabHeaderCalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabHeaderCalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters at inflation; attaching happens below, so the
    // returned binding wraps the header root rather than the parent.
    View root = inflater.inflate(R.layout.tab_header_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
