/*
 * Hosts a pager with two VideoListFragment tabs, video and live, that differ only by the KEY_TYPE
 * value in their arguments. initTabs builds the pager adapter, links it to the tab layout, selects
 * the first tab after setup and sends an analytics event on each tab change. Reselecting a tab
 * refreshes its list. onRefreshEnabled forwards refresh requests to whichever page is current.
 */
package app.video.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.binding.FragmentTabVideoBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.news.util.TabSelectedAdapter;

/**
 * @Desciption 视频合集
 */

public class VideoTabFragment extends BaseFragment implements SwipeRefreshListener {

    private TabFragmentAdapter pagerAdapter;
    private FragmentTabVideoBinding binding;

    private void initTabs() {
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4.0F);
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), getContext());

        // A fresh Bundle for the second tab keeps the two tabs from sharing arguments.
        Bundle bundle = new Bundle();
        bundle.putInt(VideoListFragment.KEY_TYPE, VideoListFragment.TYPE_VIDEO);
        pagerAdapter.addTabWithArgs(VideoListFragment.class, "视频", bundle);

        bundle = new Bundle();
        bundle.putInt(VideoListFragment.KEY_TYPE, VideoListFragment.TYPE_LIVE);
        pagerAdapter.addTabWithArgs(VideoListFragment.class, "直播", bundle);

        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.pager);

        // Posted, so the selection runs on a later pass of the message queue rather than during
        // setup.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new
                TabSelectedAdapter() {
            // Set in onTabUnselected and read in onTabSelected, so onTabSelected sends the title
            // onTabUnselected stored last, or null if it has not run yet.
            private String currentTitle;

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again refreshes the current list through
                // onRefreshEnabled.
                onRefreshEnabled(true);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Analytics.create(getActivity(), "16008", "视频", false).setEventName("导航标签切换").setEventDetail(tab.getText().toString()).setFromName(currentTitle)
                        .setToName(tab.getText().toString()).build().send();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                currentTitle = tab.getText().toString();
            }
        });
    }


    @Override
    public void onRefreshEnabled(boolean enabled) {
        // pagerAdapter is created in initTabs, so this must not run before onViewCreated. The
        // current page is told only if it implements SwipeRefreshListener, as VideoListFragment
        // does.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof SwipeRefreshListener) {
            ((SwipeRefreshListener) fragment).onRefreshEnabled(enabled);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for initTabs, which reads the tab layout and pager from it.
        binding = FragmentTabVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTabs();
    }
}
