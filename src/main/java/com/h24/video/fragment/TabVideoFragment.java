/*
 * Hosts two pages in a ViewPager, a video list and a live list, each a VideoListFragment told its
 * type through a KEY_TYPE argument. setupTabs builds the adapter, links the tab strip to the pager
 * and records every tab switch with two analytics calls. Reselecting the current tab, or a
 * refreshPage call from outside, is passed on to the page on screen if that page supports
 * RefreshListener.
 */
package com.h24.video.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.h24.common.adapter.TabPagerAdapter;
import com.h24.common.base.BaseFragment;
import com.h24.common.util.TabLayoutHelper;
import com.h24.news.listener.TabSelectedListener;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

/**
 * 视频栏目
 */
public class TabVideoFragment extends BaseFragment implements RefreshListener {

  @BindView(R.id.tablayout_home)
  TabLayout tabLayout;
  @BindView(R.id.pager_home)
  ViewPager pagerHome;

  /**
   * Set only in setupTabs, so refreshPage depends on the view having been created first.
   */
  private TabPagerAdapter pagerAdapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tab_video, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupTabs uses tabLayout and pagerHome, so it has to run once the view exists.
    setupTabs();
  }

  private void setupTabs() {
    TabLayoutHelper.setupTabLayout(tabLayout, 4f);

    // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getContext());

    // Tab order is fixed: index 0 is video and index 1 is live. VideoListFragment.readArguments
    // reads each bundle's KEY_TYPE.
    Bundle bundleVideo = new Bundle();
    bundleVideo.putInt(VideoListFragment.KEY_TYPE, VideoListFragment.TYPE_VIDEO);
    pagerAdapter.addTab(VideoListFragment.class, "视频", bundleVideo);

    Bundle bundleLive = new Bundle();
    bundleLive.putInt(VideoListFragment.KEY_TYPE, VideoListFragment.TYPE_LIVE);
    pagerAdapter.addTab(VideoListFragment.class, "直播", bundleLive);

    pagerHome.setAdapter(pagerAdapter);
    // setupWithViewPager builds the tabs from the adapter's page titles.
    tabLayout.setupWithViewPager(pagerHome);

    // 首次定位到第一个tab
    tabLayout.post(new Runnable() {
      @Override
      public void run() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
          tab.select();
        }
      }
    });

    tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // A null title counts as video, and spaces are removed before the title is compared. For
        // example, "直 播" becomes "直播", which logs code 16006 with the previous tab set to video.
        String tabTitle = tab.getText() == null ? "视频" : tab.getText().toString().replace(" ","");
        // The previous tab is always taken to be the other tab, which is correct only because
        // there are exactly two.
        WmStatistics.track(new WmEvent().eventCode("视频".equals(tabTitle) ? "16007" : "16006")
                .eventName("视频".equals(tabTitle) ? "直播tag切换至视频" : "视频tag切换至直播").pageType("视频")
                .previousTab("视频".equals(tabTitle) ? "直播" : "视频").currentTab(tabTitle));
        ScStatistics.track(ScEventBuilder.create("ClassNavigationSwitch").pageType("视频").previousTab("视频".equals(tabTitle) ? "直播" : "视频")
          .currentTab(tabTitle).clickName(tabTitle.equals("视频") ? "直播切换" : "视频切换"));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab that is already selected reloads that page.
        refreshPage(true);
      }
    });
  }

  @Override
  public void refreshPage(boolean scrollTop) {
    // The scrollTop argument is ignored, and the child always gets true. A page that does not
    // implement RefreshListener is skipped.
    Fragment fragment = pagerAdapter.getCurrentFragment();
    if (fragment instanceof RefreshListener) {
      ((RefreshListener)fragment).refreshPage(true);
    }
  }
}
