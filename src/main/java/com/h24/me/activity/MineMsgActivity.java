/*
 * Shows the user's messages in three tabs (messages, notices, activities) and puts an unread-count
 * badge on each tab. setupViewPager builds the adapter and tabs, and setupTabViews gives each tab
 * a custom view. loadUnReadMsgNum then fetches the counts and writes them into those custom views.
 * It runs once on create and again on every MsgEvent received through EventBus. Because the badge
 * code looks tabs up by index and reads their custom views, it must run only after setupViewPager
 * has finished.
 */
package com.h24.me.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MineMsgActivityBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.miravik.zj24h.domain.UnReadMsgNumBean;
import com.drabetro.qjwb.domain.eventbus.MsgEvent;
import com.drabetro.qjwb.net.request.UnreadMsgNumRequest;
import com.drabetro.qjwb.storage.BundleUtils;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.me.fragment.MessageListFragment;
import com.h24.news.util.TabSelectedAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 - 消息
 */
public class MineMsgActivity extends BaseActivity {

    /**
     * Passed under "fragment_args" to each MessageListFragment, so the same fragment class knows
     * which category a tab lists.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_ACTIVITY = 3;

    private MineMsgActivityBinding binding;

    //未读消息数
    private int unReadMessageCount;
    //未读通知数
    private int unReadNoticeCount;
    //未读活动数
    private int unReadActivityCount;
    /**
     * Set in setupViewPager; loadUnReadMsgNum loops over its count, so it must exist before any
     * load starts.
     */
    TabFragmentAdapter pagerAdapter;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbarRes(
                this,
                toolbar,
                R.string.label_mine_msg);
    }

    /**
     * 读取未读消息数
     */
    private void loadUnReadMsgNum() {
        // The request is tagged with this activity before it runs.
        new UnreadMsgNumRequest(new BaseApiCallback<UnReadMsgNumBean>() {
            @Override
            public void onSuccess(UnReadMsgNumBean data) {
                // Counts and badges change only when the bean reports success; otherwise the
                // previous values stay.
                if (data.isSucceed()) {
                    unReadMessageCount = data.getUnReadMsgNumForMessage();
                    unReadNoticeCount = data.getUnReadMsgNumForNotice();
                    unReadActivityCount = data.getUnReadMsgNumForActivity();
                    // The tab index picks the count: 0 is messages, 1 is notices, any other index
                    // is activities. This mapping must match the order of the addTabWithArgs
                    // calls.
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        // Relies on the custom view installed by setupTabViews; the badge TextView
                        // lives inside it.
                        View customView = binding.tabLayout.getTabAt(i).getCustomView();
                        TextView textView = customView.findViewById(R.id.tv_tab_num);
                        if (i == 0) {
                            // The badge is hidden at zero or below and shows at most two digits: 7
                            // gives "7", 150 gives "99+".
                            textView.setVisibility(unReadMessageCount > 0 ? View.VISIBLE : View.GONE);
                            textView.setText(unReadMessageCount > 99 ? "99+" : String.valueOf(unReadMessageCount));
                        } else if (i == 1) {
                            textView.setVisibility(unReadNoticeCount > 0 ? View.VISIBLE : View.GONE);
                            textView.setText(unReadNoticeCount > 99 ? "99+" : String.valueOf(unReadNoticeCount));
                        } else {
                            textView.setVisibility(unReadActivityCount > 0 ? View.VISIBLE : View.GONE);
                            textView.setText(unReadActivityCount > 99 ? "99+" : String.valueOf(unReadActivityCount));
                        }
                    }
                }
            }
        }).setTag(this).execute();
    }


    /**
     * Delivered on the main thread, so the badge views can be updated directly; each MsgEvent
     * triggers a fresh count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMsgEvent(MsgEvent event) {
        loadUnReadMsgNum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineMsgActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it exists.
        EventBus.getDefault().register(this);
        // Must come before loadUnReadMsgNum, which reads pagerAdapter and the tabs' custom views.
        setupViewPager();
        loadUnReadMsgNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
        // All three tabs use the same fragment class and differ only in the type in their
        // arguments bundle.
        pagerAdapter.addTabWithArgs(MessageListFragment.class, "消息", BundleUtils.create("fragment_args", TYPE_MESSAGE));
        pagerAdapter.addTabWithArgs(MessageListFragment.class, "通知", BundleUtils.create("fragment_args", TYPE_NOTICE));
        pagerAdapter.addTabWithArgs(MessageListFragment.class, "活动", BundleUtils.create("fragment_args", TYPE_ACTIVITY));
        binding.viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page using the page titles; setupTabViews relies on these
        // tabs already existing.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sends an analytics event with the selected tab's text each time a tab is
                // selected.
                Analytics.create(getActivity(), "7070", "我的消息", false)
                        .setEventName("我的消息切换分类标签")
                        .setEventDetail(tab.getText().toString())
                        .build()
                        .send();
            }
        });
        setupTabViews();
    }

    /**
     * 设置tab自定义view
     */
    private void setupTabViews() {
        for (int i=0; i<pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Inflated with the ViewPager only as the parent for layout params (attach is false);
            // setCustomView attaches it afterwards.
            View customView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_tab_item_mine_msg, binding.viewPager, false);
            TextView textView = customView.findViewById(R.id.tv_tab_title);
            textView.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(customView);

            // After setCustomView the custom view has a parent inside the tab, and that parent
            // gets the selector background. The instanceof check also rules out null.
            ViewParent layout = customView.getParent();
            if(layout != null && layout instanceof ViewGroup) {
                ((ViewGroup)layout).setBackgroundResource(R.drawable.sl_tab_bg_mine_msg);
            }
        }
    }

    @Override
    protected String getPageTitle() {
        // Page name handed to BaseActivity.
        return "我的消息页";
    }

    @Override
    protected String getPageParams() {
        // Parameter text for the page's stay-duration record.
        return "我的消息页停留时长";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
