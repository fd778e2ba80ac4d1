/*
 * Holds typed references to the views of fragment_tab_city_calendar_new, a screen made of a header
 * menu, a refresh layout, a header RecyclerView, a sticky container, a ViewPager and a TabLayout.
 * Both inflate methods inflate the layout and pass its root to bind. bind looks up six ids in
 * order and builds the binding only if all six are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.google.android.material.tabs.TabLayout;
import com.h24.city_calendar.widget.CalendarHeaderMenuLayout;
import com.h24.city_calendar.widget.SecondFloorRefreshLayout;
import com.h24.city_calendar.widget.StickyNavLayout;

public final class FragmentTabCityCalendarNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;


  @NonNull
  public final CalendarHeaderMenuLayout headerMenu;


  @NonNull
  public final SecondFloorRefreshLayout refreshLayout;


  /**
   * Found under the id rvHeader.
   */
  @NonNull
  public final RecyclerView headerList;


  @NonNull
  public final ViewPager viewPager;


  @NonNull
  public final StickyNavLayout stickyNav;


  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only stores what bind found. It performs no lookups or checks.
   */
  private FragmentTabCityCalendarNewBinding(@NonNull FrameLayout root,
      @NonNull CalendarHeaderMenuLayout headerMenu,
      @NonNull SecondFloorRefreshLayout refreshLayout, @NonNull RecyclerView headerList,
      @NonNull ViewPager viewPager, @NonNull StickyNavLayout stickyNav,
      @NonNull TabLayout tabLayout) {
    this.root = root;
    this.headerMenu = headerMenu;
    this.refreshLayout = refreshLayout;
    this.headerList = headerList;
    this.viewPager = viewPager;
    this.stickyNav = stickyNav;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static FragmentTabCityCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCityCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned and parent only provides
    // layout params. The attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_city_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCityCalendarNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Ids are used exactly as the layout names them, in mixed snake_case and camelCase, so
    // renaming an id there means changing the matching constant here. The first absent id in this
    // order is the one reported.
    missingId: {
      id = R.id.header_menu;
      CalendarHeaderMenuLayout headerMenu = rootView.findViewById(id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SecondFloorRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView headerList = rootView.findViewById(id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.sl_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.stick_layout;
      StickyNavLayout stickyNav = rootView.findViewById(id);
      if (stickyNav == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast to FrameLayout happens here.
      return new FragmentTabCityCalendarNewBinding((FrameLayout) rootView, headerMenu, refreshLayout,
          headerList, viewPager, stickyNav, tabLayout);
    }
    // id holds the id whose lookup returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
