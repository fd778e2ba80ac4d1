/*
 * Binds the news tab layout, fragment_tab_news. Its ConstraintLayout root holds two ImageViews, a
 * HeaderMenuLayout, a RedPacket, a CompatTabLayout and a NoAnimViewPager. bind resolves these six
 * in order, stores them in final fields, and stops with a NullPointerException at the first
 * missing ID. Both inflate overloads route through bind. The tab layout and view pager are exposed
 * side by side, and this class does not link them to each other.
 */
package com.drabetro.qjwb.binding;

import android.support.design.widget.CompatTabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.HeaderMenuLayout;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.RedPacket;

public final class FragmentTabNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under btn_channel_management, and ivReport below under btn_report, so these field
   * names do not follow their layout IDs.
   */
  @NonNull
  public final ImageView ivChannelManagement;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final HeaderMenuLayout headerMenu;

  @NonNull
  public final RedPacket redPacket;

  @NonNull
  public final CompatTabLayout tabLayout;

  @NonNull
  public final NoAnimViewPager viewPager;

  private FragmentTabNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelManagement, @NonNull ImageView ivReport,
      @NonNull HeaderMenuLayout headerMenu, @NonNull RedPacket redPacket,
      @NonNull CompatTabLayout tabLayout, @NonNull NoAnimViewPager viewPager) {
    this.rootView = rootView;
    this.ivChannelManagement = ivChannelManagement;
    this.ivReport = ivReport;
    this.headerMenu = headerMenu;
    this.redPacket = redPacket;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabNewsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If both red_packet and tab_layout were absent, the message
    // names red_packet, the earlier lookup.
    missingId: {
      id = R.id.btn_channel_management;
      ImageView ivChannelManagement = rootView.findViewById(R.id.btn_channel_management);
      if (ivChannelManagement == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView ivReport = rootView.findViewById(R.id.btn_report);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.header_menu;
      HeaderMenuLayout headerMenu = rootView.findViewById(R.id.header_menu);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.red_packet;
      RedPacket redPacket = rootView.findViewById(R.id.red_packet);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CompatTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoAnimViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The ID checks do not cover the root's type. A root other than ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentTabNewsBinding((ConstraintLayout) rootView, ivChannelManagement, ivReport,
          headerMenu, redPacket, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to size the root's LayoutParams. The flag below decides attachment and
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_tab_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
