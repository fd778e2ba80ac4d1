/*
 * Binds a LinearLayout-rooted screen holding a NoAnimViewPager and a CompatTabLayout. inflate
 * builds fragment_tab_video and passes the root to bind. bind looks up the pager, then the tab
 * layout, and throws naming whichever ID is absent.
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatTabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;

public final class FragmentTabVideoBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final NoAnimViewPager pager;

  @androidx.annotation.NonNull
  public final CompatTabLayout tabLayout;

  private FragmentTabVideoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull NoAnimViewPager pager, @androidx.annotation.NonNull CompatTabLayout tabLayout) {
    this.root = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentTabVideoBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the error reports pager_home.
      id = R.id.pager_home;
      NoAnimViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tablayout_home;
      CompatTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Both children are found before the root is cast; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new FragmentTabVideoBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static FragmentTabVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentTabVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_video, parent, false);
    // With attachToParent true, parent must be non-null; the view is added after inflation, so the
    // returned binding still wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
