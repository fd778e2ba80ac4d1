/*
 * Hosts a two-page pager, plaza and onlookers, under a tab bar, plus a posting button and a
 * my-posts entry. onViewCreated builds the tabs first and then observes the GangViewModel scoped
 * to this fragment. A tab index from the model moves the pager, and each plaza response sets badge
 * levels on the my-posts label and on the second tab's title background. remindState keeps the
 * last onlookers badge level so that selecting that tab can clear it. Refresh requests, tab
 * reselection and a successful post result all act on whichever child page is current.
 */
package com.h24.melrotix;

import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.bean.DataPlazaList;
import com.h24.melrotix.plaza.PlazaFragment;
import com.h24.melrotix.post.MyPostActivity;
import com.h24.melrotix.post.PostActivity;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.watch.WatchFragment;
import app.detail.adapter.TabPagerAdapter;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.news.listener.TabSelectedListener;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

/**
 * 主页的「帮帮团」Tab页，包括广场，围观，以及进入我的发帖列表的按钮
 */
public class TabGangFragment extends BaseFragment implements SwipeRefreshListener {
    /**
     * Position of the onlookers page, matching the second addTab call in setupTabs.
     */
    private static final int WATCH_TAB_INDEX = 1;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_mine_post)
    TextView mTvMinePost;

    TabPagerAdapter pagerAdapter;

    /**
     * Written both by the plaza data observer and by tab selection; only the value 1 is cleared
     * when the onlookers tab is selected.
     */
    private int remindState; // 围观提醒状态

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.melrotix_fragment_tab_gang, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();

        // Scoped to this fragment, so PlazaFragment reaches the same instance through
        // getParentFragment(); observers bound to the view lifecycle stop when the view is
        // destroyed.
        GangViewModel viewModel = ViewModelProviders.of(this).get(GangViewModel.class);
        viewModel.getTabIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                moveToTab(integer);
            }

            /**
             * 切换到指定 Tab
             */
            public void moveToTab(@Nullable Integer index) {
                // Because setupWithViewPager links the tabs to the pager, changing the page also
                // selects the matching tab and runs onTabSelected.
                mViewPager.setCurrentItem(index);
            }
        });

        viewModel.getPlazaData().observe(getViewLifecycleOwner(), new Observer<DataPlazaList>() {
            @Override
            public void onChanged(@Nullable DataPlazaList data) {
                updateRemind(data);
            }

            /**
             * 更新帖子提醒
             */
            public void updateRemind(@Nullable DataPlazaList data) {
                if (data == null) {
                    return;
                }
                // Both remind values are used directly as drawable levels, so the background
                // drawable decides how each level looks.
                setMinePostRemind(data.getMyHelpRemind());

                // The assignment stores the level in remindState before applying it, so a later
                // selection of the onlookers tab knows whether there is a badge to clear.
                setWatchTabRemind(remindState = data.getOnlookersRemind());
            }
        });
    }

    // 设置是否显示围观Tab提醒
    private void setWatchTabRemind(int level) {
        // Reads the title view from the custom tab layout installed in setupTabs, so this needs
        // setupTabs to have run first.
        View tabView = mTabLayout.getTabAt(WATCH_TAB_INDEX).view;
        TextView tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
        tvTabTitle.getBackground().setLevel(level);
    }

    // 设置是否显示我的发帖Tab提醒
    private void setMinePostRemind(int level) {
        mTvMinePost.getBackground().setLevel(level);
    }

    private void setupTabs() {
        TabIndicatorHelper.setIndicatorPadding(mTabLayout, 10f);

        mTabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            // Previously selected tab, null until the first selection, used as the from-tab in
            // both switch events.
            TabLayout.Tab lastTab;
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换到围观Tab时去掉围观Tab提醒
                if (remindState == 1 && mTabLayout.getTabAt(WATCH_TAB_INDEX) == tab) {
                    // Only level 1 is cleared here; any other level stays on the tab.
                    setWatchTabRemind(remindState = 0);
                }

                // 首次选中不统计
                if (lastTab != null) {
                    ScStatistics.track(ScEventBuilder.create("ClassNavigationSwitch")
                            .setPageType(PostConstants.pageName).setFromTab(lastTab.getText().toString())
                            .setToTab(tab.getText().toString()));
                    WmStatistics.track(new WmEvent().setEventCode("9002")
                            .setEventName("广场-围观tab切换").setPageType(StatisticsConstants.PAGE_GANG)
                            .setFromTab(lastTab.getText().toString()).setToTab(tab.getText().toString()));
                }

                lastTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab does not reach onTabSelected, so it is handled here as a
                // forced refresh.
                onRefresh(true);
            }
        });

        // The order of addTab calls fixes the indexes: 0 is the plaza and 1 is the onlookers page,
        // matching WATCH_TAB_INDEX and the setCurrentItem(0) after posting.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getContext());
        pagerAdapter.addTab(PlazaFragment.class, "广场", null);
        pagerAdapter.addTab(WatchFragment.class, "围观", null);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views below
        // must be installed after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0, c = mTabLayout.getTabCount(); i < c; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Each tab gets the custom layout whose tv_tab_title carries the badge background that
            // setWatchTabRemind changes.
            View customView = AppUtils.inflateLayoutInGroup(R.layout.melrotix_tab_custom_item, mViewPager, false);
            TextView tvTabTitle = customView.findViewById(R.id.tv_tab_title);
            tvTabTitle.setText(tab.getText());
            tab.setCustomView(customView);
        }
    }

    @Override
    public void onRefreshEnabled(boolean force) {
        // Only the page currently shown is refreshed. A page that is not a SwipeRefreshListener is
        // skipped.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof SwipeRefreshListener) {
            ((SwipeRefreshListener) fragment).onRefreshEnabled(force);
        }
    }

    @OnClick({R.id.iv_posting, R.id.tv_mine_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_posting:
                // Request code 1 is the value onActivityResult checks to detect a finished post.
                startActivityForResult(new Intent(getContext(), PostActivity.class), 1);
                ScStatistics.track(ScEventBuilder.create("AppTabClick")
                        .setPageType(PostConstants.pageName).setClickName("我要发帖"));
                WmStatistics.track(new WmEvent().setEventCode("9003")
                        .setEventName("点击我要发帖").setPageType(StatisticsConstants.PAGE_GANG));
                break;
            case R.id.tv_mine_post:
                startActivity(new Intent(getContext(), MyPostActivity.class));
                // Opening the list clears the my-posts badge on screen only; remindState and the
                // model data are left unchanged.
                setMinePostRemind(0);
                ScStatistics.track(ScEventBuilder.create("AppTabClick")
                        .setPageType(PostConstants.pageName).setClickName("我的发帖"));
                WmStatistics.track(new WmEvent().setEventCode("9001")
                        .setEventName("点击我的发帖").setPageType(StatisticsConstants.PAGE_GANG));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful post the pager returns to the plaza page and refreshes it; mViewPager is
        // null once the view bindings have been cleared, hence the check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 发帖成功
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
                onRefresh(true);
            }
        }
    }
}
