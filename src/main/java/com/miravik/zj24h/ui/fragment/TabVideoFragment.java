/*
 * Hosts two VideoListFragment pages, "视频" and "直播", which differ only by "key_type" 0 or 1, in a
 * ViewPager linked to a TabLayout with custom tab views. Reselecting a tab asks the current page
 * to scroll to the top. The shelter view opens search, and expandAppBar expands the app bar while
 * fading the shelter out.
 */
package com.miravik.zj24h.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.AppBarResettable;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.ui.activity.SearchActivity;
import com.miravik.zj24h.ui.adapter.TabPagerAdapter;
import com.miravik.zj24h.utils.ViewUtils;

public class TabVideoFragment extends BaseFragment implements AppBarResettable {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_shelter)
    View viewShelter;
    @BindView(R.id.tablayout_home)
    TabLayout tabLayout;
    @BindView(R.id.pager_home)
    ViewPager pagerHome;
    private TabPagerAdapter pagerAdapter;

    private void initTabs() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getContext());
        pagerAdapter.setHost(this);
        Bundle args = new Bundle();
        args.putInt("key_type", 0);
        pagerAdapter.addTab(VideoListFragment.class, "视频", args);
        // A fresh Bundle for the second tab keeps each page's "key_type" separate instead of both
        // pages sharing one arguments object.
        args = new Bundle();
        args.putInt("key_type", 1);
        pagerAdapter.addTab(VideoListFragment.class, "直播", args);
        pagerHome.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pagerHome);
        // Runs after setupWithViewPager, which creates one tab per page. Each tab then gets a
        // custom view carrying the same title text.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = ViewUtils.inflate(R.layout.item_tab_indicator_layout, tabLayout, false);
                ((TextView) tabView.findViewById(R.id.tv_item_tab_title)).setText(tab.getText());
                tab.setCustomView(tabView);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a reselect acts; plain selection changes are left to the ViewPager.
                refreshCurrentPage();
            }
        });
    }


    @Override
    public void expandAppBar() {
        // Expands the bar with animation and fades the shelter to alpha 0 over 200 ms.
        appBar.setExpanded(true, true);
        viewShelter.animate().alpha(0f).setDuration(200L).start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_video);
        // Binding happens after setContentLayout so the @BindView ids resolve against the inflated
        // root, and initTabs needs those views.
        ButterKnife.bind(this, getRootView());
        initTabs();
    }

    @OnClick({R.id.view_shelter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_shelter:
                // Starts search with request code 3.
                startActivityForResult(new Intent(getActivity(), SearchActivity.class), 3);
                break;
            default:
                break;
        }
    }

    /**
     * Calls scrollToTop, not a reload, and only on pages that implement Refreshable; any other
     * page is ignored.
     */
    public void refreshCurrentPage() {
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).scrollToTop();

        }

    }

}
