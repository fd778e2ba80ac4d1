/*
 * Hosts the home screen's channel tabs: a TabLayout bound to a ViewPager whose ChannelPagerAdapter
 * shows only the channels marked selected. On view creation it attaches tab listeners, starts the
 * floating red-packet and reporter entries, reads cached channels, then requests the channel list
 * from the server; either result rebuilds the pager and re-selects selectedTabIndex after a posted
 * layout pass. Tab selection drives click analytics, per-channel dwell-time tracking and the
 * reporter icon's visibility. The suppressTabCallback, skipTabNotify and refreshPending flags stop
 * programmatic tab changes from triggering refreshes or loading resets. Channel edits come back
 * from ManageChannelActivity through onActivityResult and are saved to the server and the cache.
 */
package app.home.channel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.FragmentTabNewsBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.OpenRedPacketEvent;
import com.drabetro.qjwb.ui.widget.dialog.PostDialog;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.core.network.api.ApiRequest;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.bean.IntQuad;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.news.bean.ChannelBean;
import com.h24.news.bean.HelpHomeSwitchBean;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.channel.ManageChannelActivity;
import com.h24.news.widget.FloatReporterIcon;

import app.news.NewsViewModel;
import app.news.list.ChannelPagerAdapter;
import app.channel.data.TabChannelDao;
import app.redpacket.home.RedPacketPresenter;
import app.channel.request.ChannelRequest;
import app.channel.request.ChannelUpdateRequest;
import app.channel.request.HelpHomepageSwitchRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives list scroll states through RecyclerItemListener.onItemClick and refresh-enable requests
 * through SwipeRefreshListener, passing the first on to the activity and the second on to the
 * current page.
 */
public class HomeChannelFragment extends BaseFragment implements RecyclerItemListener, SwipeRefreshListener {
    //无tab，-1与0是等效的
    private static final int NO_TAB_INDEX = 0;
    /**
     * Starting value of selectedTabIndex, so the first selection after channels load is the first
     * tab.
     */
    private static final int INITIAL_TAB_INDEX = NO_TAB_INDEX;
    /**
     * 爆料频道ID
     */
    private static final int HELP_CHANNEL_ID = 6;
    private FragmentTabNewsBinding binding;
    /**
     * Channel of the last selected tab, or null when that position has no channel;
     * startChannelAnalytics reads it to name the dwell-time event.
     */
    private TabChannelBean currentChannel;
    private TabChannelDao channelRepository;
    /**
     * Target position that selectCurrentTab applies; it is also set from the shared
     * WeekRedPacketViewModel code value and from onActivityResult.
     */
    public int selectedTabIndex = INITIAL_TAB_INDEX;
    /**
     * Full channel list including unselected entries; it is handed to ManageChannelActivity and
     * replaced by the cache, the server reply or the activity result.
     */
    private List<TabChannelBean> channels = new ArrayList<>();
    /**
     * In-flight channel request; requestChannels cancels it before sending another, and onFinish
     * clears it.
     */
    private ApiRequest channelRequest;
    /**
     * Only the channels whose isSelected is true, in list order; tab positions index into it
     * through channelAt.
     */
    private List<TabChannelBean> selectedChannels = new ArrayList<>();
    private ChannelPagerAdapter pagerAdapter;
    private FloatReporterIcon navIcon;
    private BroadcastReceiver iconUpdateReceiver;
    /**
     * 调整tab时是否不触发回调
     */
    private boolean suppressTabCallback = false;
    /**
     * 爆料入口是否打开
     */
    private boolean helpSwitchOpen = false;
    /**
     * Dwell-time event built when a channel becomes visible and sent with its duration when timing
     * stops; null means no timing is running.
     */
    private Analytics pageAnalytics;
    /**
     * Mirrors onHiddenChanged so onResume does not start timing for a hidden fragment.
     */
    private boolean hidden;
    /**
     * Set by refreshTabs; while true, the next onTabSelected skips setting loading to false and
     * then clears it.
     */
    private boolean refreshPending;
    private PostDialog reportDialog;
    private RedPacketPresenter helpEntry;
    /**
     * Starts true, so the first onTabReselected call after the fragment is created returns early, just as
     * it does after a channel-list change.
     */
    private boolean skipTabNotify = true;

    private void showChannels(List<TabChannelBean> selectedChannels) {
        // A recreated view has a pager with no adapter even when pagerAdapter survives from the
        // previous view, so both are checked.
        if (pagerAdapter == null || binding.viewPager.getAdapter() == null) {
            // The adapter is created once per view. Later channel lists reuse it through setChannels
            // and a data-set change.
            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), selectedChannels);
            //设置tabLayout和viewPager
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // The tab layout is linked before the adapter is set, so it picks up the adapter and
            // builds one tab per channel.
            binding.viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setChannels(selectedChannels);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a tab position to its selected channel, returning null for -1 (no selected tab) or any
     * position past the end, e.g. position 5 with 5 channels gives null.
     */
    private TabChannelBean channelAt(int position) {
        if (position < 0 || position >= selectedChannels.size()) {
            return null;
        }
        return selectedChannels.get(position);
    }

    /**
     * Creates the DAO on first use and reuses it for both loading and saving.
     */
    private TabChannelDao getChannelRepository() {
        if (channelRepository == null) {
            channelRepository = new TabChannelDao();
        }
        return channelRepository;
    }

    /**
     * Copies the channels whose isSelected is true into a new list in the same order; a null input
     * yields an empty list.
     */
    private List<TabChannelBean> filterSelected(List<TabChannelBean> channels) {
        List<TabChannelBean> selected = new ArrayList<>();
        if (channels != null) {
            for (TabChannelBean channel : channels) {
                if (channel.isSelected()) {
                    selected.add(channel);
                }
            }
        }
        return selected;
    }

    /**
     * Reporter icon setup: hidden at first, loaded now and reloaded on each local nav_icon_update
     * broadcast, then shown only when the server switch is open and the current tab is the help
     * channel.
     */
    private void initHelpEntry() {
        binding.ivReport.setVisibility(View.GONE);
        navIcon = new FloatReporterIcon(binding.ivReport);
        // 加载悬浮小记者图标
        navIcon.loadReporterIcon();
        // 注册刷新小记者图标广播
        iconUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("nav_icon_update".equals(intent.getAction())) {
                    navIcon.loadReporterIcon();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nav_icon_update");
        // The receiver is unregistered in onDestroyView, so each view holds one registration.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(iconUpdateReceiver, intentFilter);
        new HelpHomepageSwitchRequest(new BaseApiCallback<HelpHomeSwitchBean>() {
            @Override
            public void onSuccess(HelpHomeSwitchBean bean) {
                if (bean != null) {
                    helpSwitchOpen = bean.isOpen();
                    // The switch reply can arrive after a tab is selected, so visibility is
                    // recomputed for the current tab; with no tab yet, channelAt(-1) gives null
                    // and onTabSelected applies it later.
                    TabChannelBean tabChannelBean = channelAt(binding.tabLayout.getSelectedTabPosition());
                    if (tabChannelBean != null) {
                        updateHelpVisibility(tabChannelBean.getId());
                    }
                }
            }
        }).setTag(this).execute();
    }

    /**
     * Binds the red-packet presenter to its view; this register pairs with unregister in
     * onDestroyView.
     */
    private void initFloatingEntry() {
        helpEntry = new RedPacketPresenter(binding.redPacket);
        helpEntry.register();
    }

    /**
     * Lets other screens pick a home channel by posting a tab index into the activity-scoped
     * WeekRedPacketViewModel; observation follows the view lifecycle.
     */
    private void observeSelectedTab() {
        //选中其他页面指定的频道
        new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class).code.observe(getViewLifecycleOwner(), code -> {
            // An equal value is ignored, so re-posting the current index does not reselect the
            // tab.
            if (code == selectedTabIndex) {
                return;
            }
            selectedTabIndex = code;
            // Passing true marks a refresh as pending, so the next onTabSelected skips posting loading =
            // false.
            refreshTabs(true);
        });
    }

    private void setupTabListeners() {
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4.0F);
        binding.viewPager.setTarget(this);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Text of the previously selected tab; it becomes the source tag of the next switch
            // event and is replaced only after that event is sent.
            String tabTag;

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //如果需要调整tab，不触发tab超过选中时的回调
                if (suppressTabCallback) {
                    suppressTabCallback = false;
                    return;
                }
                //切换频道列表成功后，不需要请求feed流
                if (skipTabNotify) {
                    skipTabNotify = false;
                    return;
                }
                // A real reselect of the current tab asks the visible page to enable refresh, when
                // that page supports it.
                if (pagerAdapter != null && pagerAdapter.getPrimaryFragment() instanceof SwipeRefreshListener) {
                    ((SwipeRefreshListener) pagerAdapter.getPrimaryFragment()).onRefreshEnabled(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A change of tab ends any pending suppression, so a flag set for a click that
                // selected a new tab cannot swallow a later reselect.
                suppressTabCallback = false;
                currentChannel = channelAt(tab.getPosition());
                if (currentChannel != null) {
                    // The switch event is sent only when the position maps to a channel.
                    Analytics.create(getContext(), "3077", "首页", false)
                            .setEventName("点击频道切换tab")
                            .setObjectId(String.valueOf(currentChannel.getId()))
                            .setObjectName(currentChannel.getName())
                            .setSourceTag(tabTag)
                            .setTargetName(currentChannel.getName())
                            .build()
                            .send();
                    updateHelpVisibility(currentChannel.getId());
                }
                // The old channel's timing is sent before the new one starts, because both use the
                // single pageAnalytics field.
                stopChannelAnalytics();
                startChannelAnalytics();
                tabTag = (String) tab.getText();
                selectedTabIndex = tab.getPosition();
                // Loading is reset only for selections not requested through refreshTabs(true);
                // the pending flag covers exactly one selection.
                if (!refreshPending) {
                    ViewModelProviders.of(getActivity()).get(WeekRedPacketViewModel.class).loading.setValue(Boolean.FALSE);
                }
                refreshPending = false;
            }
        });
        binding.ivReport.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Each layout change of the reporter icon publishes its bounds to NewsViewModel as
                // left, top, right, bottom.
                ViewModelProviders.of(getActivity()).get(NewsViewModel.class).postArticle(new IntQuad(left, top, right, bottom));
            }
        });
    }


    /**
     * Reads channels from the local cache and applies them only if the cache is non-empty and
     * nothing is loaded yet, so a server result that arrived first is not overwritten.
     */
    private void loadChannels() {
        getChannelRepository().loadChannelsAsync(new TabChannelDao.LoadCallback<List<TabChannelBean>>() {
            @Override
            public void onSuccess(List<TabChannelBean> data) {
                if (!ListUtils.isEmpty(data) && ListUtils.isEmpty(channels)) {
                    // The callback can run after the fragment is detached; the binding and child
                    // fragment manager are then not touched.
                    if (!ActivityUtils.isFragmentAdded(HomeChannelFragment.this)) {
                        return;
                    }
                    channels = data;
                    selectedChannels = filterSelected(channels);
                    showChannels(selectedChannels);
                    selectCurrentTab();
                }
            }
        });

    }

    /**
     * Fetches channels from the server, comparing the full list and the visible list separately,
     * so the pager is rebuilt only when the selected channels differ; e.g. a change to an
     * unselected channel updates the cache but not the tabs.
     */
    private void requestChannels() {
        if (channelRequest != null) {
            channelRequest.cancel();
            channelRequest = null;
        }
        channelRequest = new ChannelRequest(new BaseApiCallback<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                if (result != null && result.isSucceed()) {
                    List<TabChannelBean> newChannels = result.getChannel();
                    if (newChannels != null && !channels.equals(newChannels)) {
                        channels = newChannels;
                        cacheChannelsIfEmpty(newChannels);
                    }

                    List<TabChannelBean> selected = filterSelected(newChannels);
                    if (selected != null && !selectedChannels.equals(selected)) {
                        selectedChannels = selected;
                        showChannels(selected);
                        selectCurrentTab();
                    }
                    // The red-packet event is posted on each successful reply, whether or not the
                    // channels changed.
                    EventBus.getDefault().post(new OpenRedPacketEvent());
                }
            }

            @Override
            public void onFinish() {
                channelRequest = null;
            }
        }).setTag(this).execute();
    }

    /**
     * Writes the list to the local cache when it has at least one entry; a null or empty list
     * leaves the cache unchanged.
     */
    private void cacheChannelsIfEmpty(List<TabChannelBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            getChannelRepository().saveChannels(list);
        }
    }

    private void selectCurrentTab() {
        // Selection is posted so it runs after the tabs for a new adapter exist; an index outside
        // the tabs gives a null tab and nothing is selected.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedTabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /**
     * Records whether the next selection should skip the loading reset, then reselects
     * selectedTabIndex.
     */
    private void refreshTabs(boolean refreshTabContent) {
        refreshPending = refreshTabContent;
        selectCurrentTab();
    }

    /**
     * 页面onPause或页面隐藏时调用，停止页面停留时长
     */
    private void stopChannelAnalytics() {
        if (pageAnalytics != null) {
            pageAnalytics.sendWithDuration();
            pageAnalytics = null;
        }
    }

    private void showReportDialog() {
        reportDialog = new PostDialog(getActivity());
        reportDialog.show();
    }

    /**
     * Handles the result of ManageChannelActivity, started with request code 0 in onClick: an
     * edited list under channel_manage_channels, a clicked channel under channel_click, or both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("channel_manage_channels")) {
                channels = data.getParcelableArrayListExtra("channel_manage_channels");
                List<TabChannelBean> selected = new ArrayList<>();
                // Ids are joined with commas for saveChannelOrder, e.g. selected 1 and 6 with
                // unselected 3 give "1,6" and "3".
                StringBuilder selectedStringBuilder = new StringBuilder();
                StringBuilder unSelectedStringBuilder = new StringBuilder();
                for (int i = 0; i < channels.size(); i++) {
                    TabChannelBean channel = channels.get(i);
                    if (channel.isSelected()) {
                        selected.add(channel);
                        if (selectedStringBuilder.length() > 0) {
                            selectedStringBuilder.append(",");
                        }
                        selectedStringBuilder.append(channel.getId());
                    } else {
                        if (unSelectedStringBuilder.length() > 0) {
                            unSelectedStringBuilder.append(",");
                        }
                        unSelectedStringBuilder.append(channel.getId());
                    }
                }
                if (!selectedChannels.equals(selected)) {
                    // The channel shown before the edit is read from the old list before
                    // selectedChannels is replaced, then found by equality in the new list; if it
                    // was removed, the first tab is used.
                    TabChannelBean currentChannel = binding.tabLayout.getSelectedTabPosition() >= 0 ? selectedChannels.get(binding.tabLayout.getSelectedTabPosition()) : null;
                    selectedTabIndex = selected.indexOf(currentChannel);
                    if (selectedTabIndex < 0) {
                        selectedTabIndex = NO_TAB_INDEX;
                    }
                    selectedChannels = selected;
                    //并不是上移到指定tab，此时调整tab不需要触发tab的callback
                    skipTabNotify = true;
                    showChannels(selected);
                    //如果是频道点击事件，不能执行下面的方法
                    if (!data.hasExtra("channel_click")) {
                        selectCurrentTab();
                    }
                    // The order is sent only when the selected set changed; the cache is written
                    // after the server accepts it.
                    saveChannelOrder(selectedStringBuilder.toString(), unSelectedStringBuilder.toString());
                }
            }

            // 频道点击
            if (data.hasExtra("channel_click")) {
                TabChannelBean tabChannelBean = data.getParcelableExtra("channel_click");
                if (tabChannelBean != null) {
                    // The tab change from this click should not trigger the onTabReselected refresh path.
                    suppressTabCallback = true;
                    // A channel not among the selected ones gives -1, and then no tab is selected.
                    selectedTabIndex = selectedChannels.indexOf(tabChannelBean);
                    selectCurrentTab();
                }
            }
        }
    }

    /**
     * Builds, but does not send, the dwell-time event for currentChannel; stopChannelAnalytics
     * sends it with the elapsed duration. With no current channel nothing is timed.
     */
    private void startChannelAnalytics() {
        if (currentChannel == null) {
            return;
        }
        pageAnalytics = Analytics.create(getContext(), "APS0021", "C90", true)
                .setEventName("频道停留时长")
                .setObjectId(String.valueOf(currentChannel.getId()))
                .setObjectName(currentChannel.getName())
                .setPageType("C90")
                .build();
    }

    /**
     * With the switch open the icon shows only on channel HELP_CHANNEL_ID, e.g. id 6 is visible
     * and id 7 hidden; with it closed the icon stays hidden.
     */
    private void updateHelpVisibility(Long channelId) {
        if (helpSwitchOpen) {
            binding.ivReport.setVisibility(channelId == HELP_CHANNEL_ID ? View.VISIBLE : View.GONE);
        } else {
            binding.ivReport.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the comma-joined selected and unselected ids to the server and, on success, caches the
     * current full channel list.
     */
    private void saveChannelOrder(String checkedIds, String unCheckedIds) {
        new ChannelUpdateRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                if (result != null && result.isSucceed()) {
                    cacheChannelsIfEmpty(channels);
                }
            }
        }).setTag(this).execute(checkedIds, unCheckedIds);
    }

    /**
     * Passes the request on to the page the pager currently shows, if that page handles it.
     */
    @Override
    public void onRefreshEnabled(boolean enabled) {
        if (pagerAdapter != null && pagerAdapter.getPrimaryFragment() instanceof SwipeRefreshListener) {
            ((SwipeRefreshListener) pagerAdapter.getPrimaryFragment()).onRefreshEnabled(enabled);
        }
    }

    /**
     * For id btn_channel_management, opens channel management with the full list and request code
     * 0, which onActivityResult checks; for id btn_report, shows the post dialog.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_channel_management) {
            startActivityForResult(ManageChannelActivity.createIntent((ArrayList<TabChannelBean>) channels), 0);
            Analytics.create(getContext(), "3076", "首页", false)
                    .setEventName("点击频道管理icon")
                    .build()
                    .send();
        } else if (id == R.id.btn_report) {
            Analytics.create(getContext(), "210001", "首页", false)
                    .setEventName("点击发帖报料浮框")
                    .build()
                    .send();
            showReportDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the binding and routes clicks on the management and reporter icons through
        // onClick.
        binding = FragmentTabNewsBinding.inflate(inflater, container, false);
        binding.ivChannelManagement.setOnClickListener(this::onClick);
        binding.ivReport.setOnClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onViewCreated, initFloatingEntry and initHelpEntry, so
        // a recreated view does not register twice.
        super.onDestroyView();
        helpEntry.unregister();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(iconUpdateReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            stopChannelAnalytics();
        } else {
            startChannelAnalytics();
        }
    }

    @Subscribe
    public void onLoginStateChange(LoginStateEvent event) {
        selectedTabIndex = NO_TAB_INDEX;
        selectCurrentTab();
        requestChannels();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timing is stopped here only for a visible fragment, since a hidden one already stopped
        // it in onHiddenChanged.
        if (isVisible()) {
            stopChannelAnalytics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts timing for the current channel unless the fragment is hidden.
        if (!hidden) {
            startChannelAnalytics();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Tab listeners are attached before any channels load, so the first selection reaches
        // onTabSelected. The cache is read before the network request is sent.
        setupTabListeners();
        initFloatingEntry();
        initHelpEntry();
        loadChannels();
        requestChannels();
        // When the fragment outlives its view, an adapter from the earlier view exists;
        // showChannels then builds a new one because the new pager has none.
        if (pagerAdapter != null) {
            showChannels(selectedChannels);
        }
        observeSelectedTab();
    }

    /**
     * Receives a list's scroll state: dragging or settling slides the red packet by 61dp and the
     * reporter icon by 50dp, and idle slides both back after a delay.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, int newState) {
        // 列表滚动时移开悬浮图标，停止后移回
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (binding.redPacket.getVisibility() == View.VISIBLE) {
                binding.redPacket.slideAwayDelayed(AppUtils.dpToPx(61.0F), 0.0F);
            }
            navIcon.slideAfterDelay(AppUtils.dpToPx(50.0F), 0.0F);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (binding.redPacket.getVisibility() == View.VISIBLE) {
                binding.redPacket.slideAway(0.0F, AppUtils.dpToPx(61.0F));
            }
            navIcon.slideTo(0.0F, AppUtils.dpToPx(50.0F));
        }
        // The same scroll state is then forwarded to the activity when it also implements
        // RecyclerItemListener.
        if (getActivity() != null && getActivity() instanceof RecyclerItemListener) {
            ((RecyclerItemListener) getActivity()).onItemClick(recyclerView, newState);
        }
    }
}
