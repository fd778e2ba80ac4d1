/*
 * Binds an image-browsing layout with a LinearLayout root to four children: a back image, a
 * FitWindowsFrameLayout top container, an indicator text view and a HackyViewPager. bind resolves
 * them by id in that order and returns the binding only when all four exist. Otherwise the first
 * absent id is turned into its resource name and thrown inside a NullPointerException. Callers may
 * inflate through either overload or bind a view they already hold.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.activity_image_browse
 */
public final class ImageBrowseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView btnBack;

  @androidx.annotation.NonNull
  public final FitWindowsFrameLayout containerTop;

  @androidx.annotation.NonNull
  public final TextView indicator;

  @androidx.annotation.NonNull
  public final HackyViewPager pager;

  private ImageBrowseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView btnBack, @androidx.annotation.NonNull FitWindowsFrameLayout containerTop,
      @androidx.annotation.NonNull TextView indicator, @androidx.annotation.NonNull HackyViewPager pager) {
    this.root = root;
    this.btnBack = btnBack;
    this.containerTop = containerTop;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ImageBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageBrowseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout; when attachToParent
    // is true it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImageBrowseBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_top;
      // findViewById infers its return type from the variable, so a view of another class under
      // this id fails with ClassCastException at this assignment.
      FitWindowsFrameLayout containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ImageBrowseBinding((LinearLayout) rootView, btnBack, containerTop, indicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
