/*
 * Screen listing the user's own posts in two ViewPager tabs: 报料, backed by MyPostedFragment, and
 * 帖子, backed by MyPostListFragment. Returning from the post editor with RESULT_OK refreshes the
 * current tab when it is the post list. Activity results are also passed to ShareDialogFragment. A
 * local broadcast receiver for nav_icon_update is registered on create and removed on destroy.
 */
package com.h24.melrotix.post;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drabetro.qjwb.binding.MyPostBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.news.util.TabSelectedAdapter;
import com.h24.reporter.forum.MyPostedFragment;

/**
 * 我的发帖页
 */
public class MyPostActivity extends BaseActivity {

    /**
     * Request code that pairs openPostEditor's launch with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_POST = 0x1;
    private MyPostBinding binding;

    TabFragmentAdapter pagerAdapter;
    private BroadcastReceiver updateReceiver;

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "我的发帖页";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "我发布的");

    }

    /**
     * ShareDialogFragment sees every result; only RESULT_OK for REQUEST_CODE_POST refreshes, and
     * only while the current fragment is MyPostListFragment, so a result that arrives while 报料 is
     * current triggers no refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_POST && resultCode == Activity.RESULT_OK) {
            Fragment current = pagerAdapter.getCurrentFragment();
            if (current instanceof MyPostListFragment) {
                ((MyPostListFragment) current).onRefresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The click handler is attached before initTabs, which hides the button.
        binding.ivPosting.setOnClickListener(v -> openPostEditor());
        initTabs();
        registerUpdateReceiver();
    }

    private void initTabs() {
        binding.ivPosting.setVisibility(View.GONE);
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4.0F);
        // Tab order follows addTab order: index 0 is MyPostedFragment and index 1 is
        // MyPostListFragment.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addTab(MyPostedFragment.class, "报料");
        pagerAdapter.addTab(MyPostListFragment.class, "帖子");
        binding.viewPager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so selecting either one moves the other.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {

            TabLayout.Tab tab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                this.tab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void registerUpdateReceiver() {
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                "nav_icon_update".equals(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("nav_icon_update");
        // Registered on the application context's LocalBroadcastManager; onDestroy unregisters
        // from the same singleton, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(updateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(updateReceiver);
    }

    public void openPostEditor() {
        // Launched for a result so onActivityResult can refresh the post list when the editor
        // returns RESULT_OK.
        Intent intent = PostActivity.newIntent(2);
        startActivityForResult(intent, REQUEST_CODE_POST);
    }
}
