/*
 * Hosts the news home screen: a tab strip bound to a pager whose pages are the user's subscribed
 * channels, plus a floating red packet and a report button. On view creation it registers for bus
 * events, wires the tab listener, starts the red packet, asks the server whether the report button
 * is enabled, fills the pager from the cached channel list and then refreshes that list from the
 * server. All channels live in mChannels and the subscribed subset in mSelectedChannels. Every
 * path that changes the subset rebuilds the pager through setupPager, and mSelectedTabIndex holds
 * the tab to reselect after that rebuild. Channel management results come back through
 * onActivityResult and are saved to the server; on success they are also saved to the cache.
 */
package com.h24.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.common.listener.ScrollStateListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.OpenRedPacketEvent;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.RedPacket;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ListUtils;
import com.core.network.api.ApiCall;
import com.h24.melrotix.post.PostActivity;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.c.TabLayoutHelper;
import com.h24.news.a.ChannelPagerAdapter;
import com.h24.news.bean.ChannelBean;
import com.h24.news.bean.HelpHomeSwitchBean;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.c.ChannelRepository;
import com.h24.news.channel.ManageChannelActivity;
import com.h24.news.e.RedPacketPresenter;
import com.h24.news.f.ChannelListRequest;
import com.h24.news.f.ChannelSelectionRequest;
import com.h24.news.f.HelpSwitchRequest;
import com.h24.news.h.ReportButtonAnimator;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：首页
 */
public class TabNewsFragment extends BaseFragment implements RefreshListener, ScrollStateListener {

    /**
     * Request code for the channel management screen; onActivityResult acts only on results that
     * carry this code together with RESULT_OK.
     */
    private static final int REQUEST_MANAGE_CHANNEL = 0;

    private static final int DEFAULT_TAB_INDEX = 1; //默认选中的Tab位置

    /**
     * The four views below are assigned by the TabNewsFragment_ViewBinding constructor and set
     * back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    NoAnimViewPager mViewPager;

    @BindView(R.id.red_packet)
    RedPacket redPacket;

    @BindView(R.id.btn_report)
    ImageView btnReport;

    /**
     * Replaced on every setupPager call and null until the first channel list arrives, which is
     * why both refresh paths check it before use.
     */
    private ChannelPagerAdapter mPagerAdapter;

    /**
     * Tab that selectCurrentTab moves to after a pager rebuild; it falls back to DEFAULT_TAB_INDEX
     * on a login change or when the previously shown channel cannot be found.
     */
    private int mSelectedTabIndex = DEFAULT_TAB_INDEX;

    private ChannelRepository mChannelRepository;

    private RedPacketPresenter mRedPacketPresenter;

    /**
     * Channel list request still in flight; refreshChannels cancels it before starting another,
     * and onFinish clears it.
     */
    private ApiCall mChannelRequest;

    /**
     * 所有频道
     */
    private List<TabChannelBean> mChannels = new ArrayList<>();

    /**
     * 订阅频道
     */
    private List<TabChannelBean> mSelectedChannels = new ArrayList<>();

    /**
     * 是否忽略下一次的Tab重选
     */
    private boolean mIgnoreTabSelect = false;

    /**
     * Set from the help-switch response; while it is false the report button stays hidden on every
     * tab.
     */
    private boolean mReportEnabled = false;

    /**
     * Created in loadHelpSwitch, so onScrollStateChanged depends on onViewCreated having already
     * run.
     */
    private ReportButtonAnimator mReportButtonAnimator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so login events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        initTabLayout();

        initRedPacket();

        loadHelpSwitch();

        // Cached channels are shown first; refreshChannels then replaces them only if the server
        // list differs.
        loadChannels();

        refreshChannels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter was created in initRedPacket during onViewCreated, so it is released
        // together with the view.
        mRedPacketPresenter.destroy();

        EventBus.getDefault().unregister(this);
    }

    private void initTabLayout() {
        TabLayoutHelper.adjustTabSpacing(mTabLayout, 4.0F);

        mViewPager.setScrollStateListener(this);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Text of the tab just left, used as the origin channel in tracking; TabLayout reports
            // the unselect before the select, so this is set when onTabSelected reads it, and it
            // is null on the first switch.
            private String mLastTabText;

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Every real switch clears the flag, so a stale value cannot swallow a later
                // reselect.
                mIgnoreTabSelect = false;
                TabChannelBean channel = getChannelAt(tab.getPosition());
                if (channel != null) {
                    WmStatistics.track(new WmEvent().eventCode("3077").eventName("点击频道切换tab").pageType("新闻").classId(channel.getId()).className(channel.getName()).fromChannel(mLastTabText).toChannel(channel.getName()));
                    ScStatistics.track(ScEventBuilder.create("ClassNavigationSwitch").classId(channel.getId()).className(channel.getName()).pageType("新闻").fromChannel(mLastTabText).toChannel(channel.getName()).clickContent("切换栏目导航"));
                    // The report button appears only on the 热点 channel, and only when the server
                    // has enabled it.
                    updateReportVisibility(channel.getName());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Remembered as the origin channel for the next onTabSelected tracking event.
                mLastTabText = (String) tab.getText();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Set by onActivityResult after a channel title was tapped, so that a programmatic
                // selection does not trigger a refresh.
                if (mIgnoreTabSelect) {
                    mIgnoreTabSelect = false;
                    return;
                }

                // Tapping the current tab again asks its page for a forced refresh, but only if
                // the page implements RefreshListener.
                if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() instanceof RefreshListener) {
                    ((RefreshListener) mPagerAdapter.getCurrentFragment()).onRefresh(true);
                }
            }
        });
    }

    /**
     * Called both on a tab switch and when the help-switch response arrives, because either one
     * can happen first.
     */
    private void updateReportVisibility(String selectedName) {
        if (mReportEnabled) {
            btnReport.setVisibility("热点".equals(selectedName) ? View.VISIBLE : View.GONE);
        } else {
            btnReport.setVisibility(View.GONE);
        }
    }

    @Nullable
    private TabChannelBean getChannelAt(int position) {
        // The bounds check covers -1 from getSelectedTabPosition when no tab is selected, and
        // positions past the list; for example, position 3 with two subscribed channels gives
        // null.
        return (position >= 0 && position < mSelectedChannels.size()) ? mSelectedChannels.get(position) : null;
    }

    private void loadHelpSwitch() {
        // Hidden until the server answers; if the request fails, mReportEnabled stays false and
        // the button stays hidden.
        btnReport.setVisibility(View.GONE);

        mReportButtonAnimator = new ReportButtonAnimator(btnReport);

        new HelpSwitchRequest(new ApiCallback2<HelpHomeSwitchBean>() {
            @Override
            public void onSuccess(HelpHomeSwitchBean data) {
                if (data != null) {
                    mReportEnabled = data.isOpen();
                    // Channels may already be on screen when this answer arrives, so the
                    // visibility for the current tab is worked out again at once.
                    TabChannelBean selectedChannel = getChannelAt(mTabLayout.getSelectedTabPosition());
                    if (selectedChannel != null) {
                        updateReportVisibility(selectedChannel.getName());
                    }
                }
            }
        }).setTag(this).execute();
    }

    private void initRedPacket() {
        mRedPacketPresenter = new RedPacketPresenter(redPacket);
        mRedPacketPresenter.init();
    }

    private void loadChannels() {
        //先从缓存中读取频道
        getChannelRepository().loadChannels(new ChannelRepository.DataCallback<List<TabChannelBean>>() {
            @Override
            public void onLoaded(List<TabChannelBean> data) {
                // The cache is applied only while the fragment has no channels yet, so a server
                // list that arrived earlier is not replaced by older cached data.
                if (!ListUtils.isEmpty(data) && ListUtils.isEmpty(mChannels)) {
                    mChannels = data;
                    mSelectedChannels = filterSelectedChannels(mChannels);
                    setupPager(mSelectedChannels);
                }
            }
        });
    }

    private void refreshChannels() {
        if (mChannelRequest != null) {
            mChannelRequest.cancel();
            mChannelRequest = null;
        }

        mChannelRequest = new ChannelListRequest(new ApiCallback2<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean data) {
                // Only a successful response changes anything; otherwise the cached channels stay
                // on screen.
                if (data != null && data.isSucceed()) {
                    List<TabChannelBean> channels = data.getChannel();
                    //接口返回了所有频道信息，则保存下来
                    if (channels != null && !mChannels.equals(channels)) {
                        // Because the lists are compared with equals, the cache is written only
                        // when the server list differs from the one held.
                        mChannels = channels;
                        saveChannels(channels);
                    }

                    List<TabChannelBean> selectedChannels = filterSelectedChannels(channels);
                    // The pager is rebuilt only when the subscribed subset changes, so an
                    // identical refresh keeps the current pages and their state.
                    if (selectedChannels != null && !mSelectedChannels.equals(selectedChannels)) {
                        mSelectedChannels = selectedChannels;
                        setupPager(selectedChannels);
                    }

                    // Posted after every successful load, even when nothing changed.
                    EventBus.getDefault().post(new OpenRedPacketEvent());
                }
            }

            @Override
            public void onFinish() {
                // Cleared on finish so that the next refreshChannels does not cancel a call that
                // has already completed.
                mChannelRequest = null;
            }
        }).setTag(this).execute();
    }

    private void saveChannels(List<TabChannelBean> channels) {
        // Empty lists are never written, so the cache keeps its last non-empty channel list.
        if (ListUtils.isNotEmpty(channels)) {
            getChannelRepository().saveChannels(channels);
        }
    }

    /**
     * Created lazily; the cache load and every save share this one instance.
     */
    private ChannelRepository getChannelRepository() {
        if (mChannelRepository == null) {
            mChannelRepository = new ChannelRepository();
        }
        return mChannelRepository;
    }

    private void setupPager(List<TabChannelBean> selectedChannels) {
        // A fresh adapter is made on each call. The tab layout is bound before the adapter is set,
        // and it follows adapter changes on the pager, so the tabs are rebuilt from the new pages.
        mPagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), selectedChannels);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mPagerAdapter);

        selectCurrentTab();
    }

    private void selectCurrentTab() {
        //仅在位置变化时切换，选中操作延迟到下一次消息循环执行
        if (mSelectedTabIndex != mTabLayout.getSelectedTabPosition()) {
            // Posting lets the tab layout finish rebuilding its tabs before the selection. For
            // example, with mSelectedTabIndex at 1 and tab 0 auto-selected after a rebuild, tab 1
            // is selected on the next message loop.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = mTabLayout.getTabAt(mSelectedTabIndex);
                    // getTabAt gives null for an index outside the current tabs, such as -1, and
                    // then the selection stays as it is.
                    if (tab != null) {
                        tab.select();
                    }
                }
            });
        }
    }

    /**
     * Keeps the input order and never returns null; a null input gives an empty list.
     */
    private List<TabChannelBean> filterSelectedChannels(List<TabChannelBean> channels) {
        List<TabChannelBean> selectedChannels = new ArrayList<>();
        if (channels != null) {
            for (TabChannelBean channel : channels) {
                if (channel.isSelected()) {
                    selectedChannels.add(channel);
                }
            }
        }
        return selectedChannels;
    }

    @OnClick({R.id.btn_channel_management, R.id.btn_report})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_channel_management:
                // Passes every channel, subscribed or not, so the management screen can edit both
                // sets; its result returns through onActivityResult.
                startActivityForResult(ManageChannelActivity.createIntent((ArrayList<TabChannelBean>) mChannels), REQUEST_MANAGE_CHANNEL);

                WmStatistics.track(new WmEvent().eventCode("3076").eventName("点击频道管理icon").pageType("新闻"));
                ScStatistics.track(ScEventBuilder.create("AppTabClick").pageType("新闻").clickContent("频道管理"));
                break;
            case R.id.btn_report:
                // Opens the posting screen directly, with no result expected.
                startActivity(new Intent(getContext(), PostActivity.class));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // On idle, both views slide back to offset 0, from 72dp and 50dp below; the red
                // packet moves only while it is visible.
                if (redPacket.getVisibility() == View.VISIBLE) {
                    redPacket.animateIn(ViewInflater.dp2px(72.0F), 0.0F);
                }
                mReportButtonAnimator.animateIn(ViewInflater.dp2px(50.0F), 0.0F);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Dragging and settling slide both views out by the same distances, so they stay
                // clear of the scrolling content.
                if (redPacket.getVisibility() == View.VISIBLE) {
                    redPacket.animateOut(0.0F, ViewInflater.dp2px(72.0F));
                }
                mReportButtonAnimator.animateOut(0.0F, ViewInflater.dp2px(50.0F));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MANAGE_CHANNEL && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("channel_manage_channels")) {
                //先把频道管理返回的频道保存为所有频道
                mChannels = data.getParcelableArrayListExtra("channel_manage_channels");

                //再从所有频道中，筛选出订阅的频道
                List<TabChannelBean> selectedChannels = new ArrayList<>();
                // Comma-joined id strings for the server; for example, ids 3 and 7 subscribed and
                // 5 not give "3,7" and "5".
                StringBuilder selectedIds = new StringBuilder();
                StringBuilder unselectedIds = new StringBuilder();
                for (int i = 0; i < mChannels.size(); i++) {
                    TabChannelBean channel = mChannels.get(i);
                    if (channel.isSelected()) {
                        selectedChannels.add(channel);
                        // The comma goes before every id except the first, so there is no leading
                        // or trailing separator.
                        if (selectedIds.length() > 0) {
                            selectedIds.append(",");
                        }
                        selectedIds.append(channel.getId());
                    } else {
                        if (unselectedIds.length() > 0) {
                            unselectedIds.append(",");
                        }
                        unselectedIds.append(channel.getId());
                    }
                }

                //订阅频道如果有变化，则设置默认Tab，并重新渲染
                if (!mSelectedChannels.equals(selectedChannels)) {
                    //尽量保持当前选中的频道
                    mSelectedTabIndex = selectedChannels.indexOf(mTabLayout.getSelectedTabPosition() < 0 ? null : mSelectedChannels.get(mTabLayout.getSelectedTabPosition()));
                    // The index comes from finding the previously shown channel in the new list,
                    // and is -1 if that channel was dropped or no tab was selected. For example,
                    // if old tab 2 is now the fourth subscribed channel, index 3 is kept;
                    // otherwise DEFAULT_TAB_INDEX is used.
                    if (mSelectedTabIndex < 0) {
                        mSelectedTabIndex = DEFAULT_TAB_INDEX;
                    }
                    mSelectedChannels = selectedChannels;
                    setupPager(mSelectedChannels);

                    // The server save happens only when the subscription changed; its success
                    // callback then writes mChannels to the cache.
                    saveChannelSelection(selectedIds.toString(), unselectedIds.toString());
                }
            }

            //点击频道标题后，显示对应频道
            if (data.hasExtra("channel_click")) {
                TabChannelBean channel = data.getParcelableExtra("channel_click");
                if (channel != null) {
                    // Marks the next reselect as programmatic so that it does not refresh the
                    // page.
                    mIgnoreTabSelect = true;
                    // indexOf relies on the bean's equals; a channel that is not subscribed gives
                    // -1, and selectCurrentTab then selects nothing.
                    mSelectedTabIndex = mSelectedChannels.indexOf(channel);
                    selectCurrentTab();
                }
            }
        }
    }

    private void saveChannelSelection(String selectedIds, String unselectedIds) {
        new ChannelSelectionRequest(new ApiCallback2<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null && data.isSucceed()) {
                    // The cache is updated only after the server accepts the selection, so a
                    // failed save leaves the previously cached list in place.
                    saveChannels(mChannels);
                }
            }
        }).setTag(this).execute(selectedIds, unselectedIds);
    }

    @Subscribe
    public void onLoginStateChange(LoginStateEvent event) {
        // A login change returns to the default tab and fetches the channel list again; the pager
        // is rebuilt only if the subscribed subset differs.
        mSelectedTabIndex = DEFAULT_TAB_INDEX;
        selectCurrentTab();
        refreshChannels();
    }

    @Override
    public void onRefresh(boolean forcibly) {
        // Passes the call on to the visible page, always asking for a forced refresh whatever
        // value forcibly has.
        if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() instanceof RefreshListener) {
            ((RefreshListener) mPagerAdapter.getCurrentFragment()).onRefresh(true);
        }
    }
}
