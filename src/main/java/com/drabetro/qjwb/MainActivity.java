/*
 * Hosts the main screen: five bottom tabs, each backed by a fragment that switchTab adds once
 * under its index as tag and afterwards only shows or hides. currentTabIndex and currentFragment
 * are the shared state that onClick, onNewIntent, onSaveInstanceState and switchTab read and
 * update. onCreate must inflate the binding before initMain, because initMain builds the red
 * packet presenter, navigation tab manager and first tab from binding views. onNewIntent copies
 * extras from later intents into WeekRedPacketViewModel before switching tabs. onEvent reads the
 * same view model, so it does nothing until onNewIntent has created the provider.
 */
package com.drabetro.qjwb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import community.ui.CommunityFragment;
import app.home.channel.HomeChannelFragment;
import app.redpacket.home.WeekRedPacketPresenter;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.binding.ActivityMainBinding;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.ServerStatusBiz;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.domain.NavigationTabBean;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.NavigationListRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.NavigationTabManager;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.startup.AdWindowTask;
import com.drabetro.qjwb.utils.startup.GuideTask;
import com.drabetro.qjwb.utils.startup.OfficialVersionTask;
import com.drabetro.qjwb.utils.startup.SplashIntentTask;
import com.drabetro.qjwb.utils.startup.UpdateTask;
import com.drabetro.qjwb.utils.startup.VersionCheckTask;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.core.audiomanager.AudioManager;
import com.h24.city_calendar.fragment.CityCalendarFragment;
import com.h24.common.activity.ActivityStack;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.activity.startup.StartupChain;
import com.h24.common.activity.startup.StartupChainBuilder;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.getui.service.GeTuiIntentService;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.me.bean.WeekTaskFinishBean;
import com.h24.me.fragment.MineFragment;
import com.h24.reporter.ReporterFragment;
import com.h24.reporter.detail.ReportGroupSelectActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements RecyclerItemListener {
    /**
     * Tab in view, 1 to 5 in the order news, city calendar, reporter, help, me; starts at 1 and is
     * kept across recreation through onSaveInstanceState.
     */
    private int currentTabIndex = 1;
    /**
     * Fragment last passed through switchTab; the next switch hides it, and it is null before the
     * first switch or after a switch to an index with no fragment.
     */
    public Fragment currentFragment;
    ActivityMainBinding binding;

    // 视图模型
    ViewModelProvider viewModelProvider;


    /** 启动页广告 */
    private SplashIntentTask adWindow;

    /**
     * initTabBarHelper runs before switchTab so that switchTab finds tabBarHelper set and applies
     * the red packet visibility to the first tab shown.
     */
    private void initMain() {
        //重置每日状态
        TimeFormatUtils.resetDailyStateIfNewDay();
        //初始化推送
        initPush();
        //首次安装时记录版本信息
        recordAppLaunch();

        //初始化插件任务列表
        initPlugins();
        //初始化周红包
        initTabBarHelper();
        //设置显示当前Tab
        switchTab(currentTabIndex);
        //设置栏目动态图标
        initNavigationTabs();
        //刷新用户状态
        refreshUserState();
        //上报设备Id
        AnalyticsTracker.reportDeviceId();

        ServerStatusBiz.init();

    }

    /**记录初始化数据*/
    private void recordAppLaunch() {
        // The flag defaults to true, so a missing key counts as the first open; writing it false
        // makes this block run only once per preference store.
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        // 新安装首次打开
        if (preferences.getBoolean(PrefKeys.isNewInstallOpen, true)) {
            // Stores the version code, clears the first-open flag and stores today's date in the
            // yyyyMMdd form, all in one apply.
            PreferencesHelper.getInstance().putValue("app_version_code", AppUtils.getVersionCode())
                    .putValue(PrefKeys.isNewInstallOpen, false)
                    .putValue("ad_window_last_shown_date", TimeFormatUtils.formatNow("yyyyMMdd")).apply();
        }
    }

    /**
     * Initialization and service registration use the application context, while the on/off switch
     * uses this activity and follows the stored push setting.
     */
    private void initPush() {
        // 初始化推送
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // 注册推送消息服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        // 是否开启推送
        if (AppSettings.getInstance().isPushEnabled()) {
            PushManager.getInstance().turnOnPush(this);
        } else {
            PushManager.getInstance().turnOffPush(this);
        }
    }


    /**
     * Null until initTabBarHelper runs; switchTab checks for null, onDestroy does not.
     */
    public WeekRedPacketPresenter tabBarHelper;

    /**
     * The presenter drives the binding.redPacket view; register here is paired with unregister in
     * onDestroy.
     */
    private void initTabBarHelper() {
        tabBarHelper = new WeekRedPacketPresenter(binding.redPacket);
        tabBarHelper.register();
    }

    /**
     * 底部导航栏的图标和文字，可由服务端配置
     */
    private void initNavigationTabs() {
        // Icons and texts are passed in the same tab order, news, city calendar, reporter, help,
        // me, so each icon lines up with its label; applyTabs shows the stored config right away,
        // before the request below answers.
        final NavigationTabManager manager = NavigationTabManager.getInstance()
                .setTabIconViews(
                    binding.mainTab.ivTabNews, binding.mainTab.ivTabCityCalendar, binding.mainTab.ivTabReporter, binding.mainTab.ivTabHelp, binding.mainTab.ivTabMe)
                .setTabTextViews(
                binding.mainTab.tvTabNews, binding.mainTab.tvTabCityCalendar, binding.mainTab.tvTabReporter, binding.mainTab.tvTabHelp, binding.mainTab.tvTabMe);
        manager.applyTabs();

        // Asynchronous request tagged with this activity; only its success callback is overridden
        // here.
        new NavigationListRequest(new BaseApiCallback<NavigationTabBean>() {
            @Override
            public void onSuccess(NavigationTabBean data) {
                // A null or unsuccessful response restores the default tabs and clears the stored
                // config, so a stale server config is not reused.
                if (data == null || !data.isSucceed()) {
                    manager.resetTabs();
                    manager.clearNavigationConfig();
                    return;
                }

                // An empty or missing list is treated the same as a failed response.
                List<NavigationTabBean.NavigationListBean> list = data.getNavigationList();
                if (list == null || list.isEmpty()) {
                    manager.resetTabs();
                    manager.clearNavigationConfig();
                } else {
                    //发送广播通知导航图标更新
                    manager.setNavigationList(list).refresh();
                    // Local broadcast with action nav_icon_update, received only by receivers
                    // inside this app process.
                    LocalBroadcastManager.getInstance(MainActivity.this.getActivity()).sendBroadcast(new Intent("nav_icon_update"));
                }
            }
        }).setTag(this).execute();
    }

    /**
     * 更换TabBar显示的选中状态
     *
     * @param index tab序号，用来确认选中状态
     */
    private void updateTabSelection(int index) {
        // Clearing every tab first leaves exactly one tab marked after the switch.
        resetTabSelection();
        switch (index) {
            case 1:
                binding.mainTab.tabMainNews.setSelected(true);
                break;
            case 2:
                binding.mainTab.tabMainCityCalendar.setSelected(true);
                break;
            case 3:
                // The reporter tab is not marked by setSelected; being current swaps its normal
                // layout for the large icon.
                binding.mainTab.ivTabReporterBig.setVisibility(View.VISIBLE);
                binding.mainTab.llTabReporter.setVisibility(View.GONE);
                break;
            case 4:
                binding.mainTab.tabMainHelp.setSelected(true);
                break;
            case 5:
                binding.mainTab.tabMainMe.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch first drops rapid clicks, so a dropped click neither switches nor sends
     * analytics.
     */
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.tab_main_news) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            // Tapping the tab already shown asks a refreshable fragment to refresh instead of
            // switching; if the fragment cannot refresh, switchTab re-shows the same fragment.
            if (currentTabIndex == 1 && currentFragment instanceof SwipeRefreshListener) {
                ((SwipeRefreshListener) currentFragment).onRefreshEnabled(true);
            } else {
                switchTab(1);
            }
            Analytics.create(this, "2008", "首屏", false).setEventName("点击首页").build().send();
        } else if (i == R.id.tab_main_city_calendar) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            if (currentTabIndex == 2 && currentFragment instanceof SwipeRefreshListener) {
                ((SwipeRefreshListener) currentFragment).onRefreshEnabled(true);
            } else {
                switchTab(2);
            }
            Analytics.create(this, "2009", "首屏", false).setEventName("点击城市日历").build().send();
        } else if (i == R.id.tab_main_reporter) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            // A second tap on the reporter tab opens the login screen when there is no login
            // session, or the report entry otherwise, and sends its own analytics event instead of
            // switching.
            if (currentTabIndex == 3) {
                if (!UserBiz.getInstance().isLoginSession()) {
                    view.getContext().startActivity(new Intent(view.getContext(), ZBLoginActivity.class));
                } else {
                    //报料
                    startActivity(ReportGroupSelectActivity.createIntent("", 0));
                }
                Analytics.create(this, "100004", "记者帮", false).setEventName("点击报料入口").build().send();
                return;
            }
            switchTab(3);
            Analytics.create(this, "2011", "首屏", false).setEventName("点击记者帮").build().send();
        } else if (i == R.id.tab_main_help) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            if (currentTabIndex == 4 && currentFragment instanceof SwipeRefreshListener) {
                ((SwipeRefreshListener) currentFragment).onRefreshEnabled(true);
            } else {
                switchTab(4);
            }
            Analytics.create(this, "2010", "首屏", false).setEventName("点击社区").build().send();
        } else if (i == R.id.tab_main_me) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            // The me tab always switches, even when it is already current.
            switchTab(5);
            Analytics.create(this, "2007", "首屏", false).setEventName("点击我的").build().send();
        }
    }

    @Override
    protected String getPageTitle() {
        return "主页";
    }

    /**
     * 启动流程处理
     * <p>
     * 主要处理启动页广告、版本更新相关;
     */
    private void initPlugins() {
        // Tasks are added in this order before start; the splash ad task is kept in adWindow so
        // onActivityResult can complete it.
        StartupChain chain = new StartupChainBuilder(this);
        //官媒
        chain.addTask(new OfficialVersionTask());
        //启动页广告结果
        adWindow = new SplashIntentTask();
        chain.addTask(adWindow);
        // 版本更新
        chain.addTask(new UpdateTask());
        // 版本数据结果
        chain.addTask(new VersionCheckTask());
        //引导页
        chain.addTask(new GuideTask());
        // 窗口数据结果
        chain.addTask(new AdWindowTask());
        //启动流程
        chain.start();
    }

    /**
     * 更新用户信息
     */
    private void refreshUserState() {
        // A logged-in session shows the dialog and tracks the user; without a session, a user id
        // of zero or less triggers a user info refresh, and a positive id is only tracked.
        if (UserBiz.getInstance().isLoginSession()) {
            AppUtils.showAlertDialog();
            AnalyticsTracker.trackUserEventD();
        } else {
            if (UserBiz.getInstance().getUserId() <= 0) {
                UserBiz.getInstance().refreshUserInfo();
            } else {
                AnalyticsTracker.trackUserEventD();
            }
        }
    }

    /**
     * Returns null for any index outside 1 to 5, and switchTab then adds nothing.
     */
    private Fragment createFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 1:
                fragment = new HomeChannelFragment();
                break;
            case 2:
                fragment = new CityCalendarFragment();
                break;
            case 3:
                fragment = new ReporterFragment();
                break;
            case 4:
                //社区
                fragment = new CommunityFragment();
                break;
            case 5:
                fragment = new MineFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * 页面切换，复原tab选中状态
     */
    private void resetTabSelection() {
        // Also returns the reporter tab to its normal layout and hides the large icon shown by
        // updateTabSelection for tab 3.
        binding.mainTab.tabMainNews.setSelected(false);
        binding.mainTab.tabMainCityCalendar.setSelected(false);
        binding.mainTab.tabMainHelp.setSelected(false);
        binding.mainTab.llTabReporter.setVisibility(View.VISIBLE);
        binding.mainTab.ivTabReporterBig.setVisibility(View.GONE);
        binding.mainTab.tabMainMe.setSelected(false);
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * 切换Tab
     *
     * @param index tab index
     */
    public void switchTab(@IntRange(from = 1, to = 5) int index) {
        // The index is stored before anything else, so getCurrentTabIndex and later clicks see the
        // new tab; tab 5 hides the red packet view, and any other tab lets the presenter decide.
        currentTabIndex = index;
        if (tabBarHelper != null) {
            if (index == 5) {
                tabBarHelper.hideView();
            } else {
                tabBarHelper.updateVisibility();
            }
        }
        updateTabSelection(index);
        // The tag is the index as text, so a tab switched to again finds its earlier fragment
        // instead of making a new one. Example: the first switch from 1 to 3 finds no fragment
        // tagged 3, creates a ReporterFragment, adds it, hides fragment 1 and makes it current.
        String tag = String.valueOf(index);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            fragment = createFragment(index);
            if (fragment != null) {
                transaction.add(R.id.fl_main_content, fragment, tag);
            }
        } else {
            transaction.show(fragment);
        }
        // Switching to the tab already shown leaves its fragment visible; for an index with no
        // fragment, the current fragment is hidden and currentFragment becomes null.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        // commitAllowingStateLoss lets a switch go through after the state is saved, for example
        // from onNewIntent, where commit would throw.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        // Request code 4 completes the splash ad task; the field is cleared so a later result with
        // that code cannot complete it twice.
        if (requestCode == 4 && adWindow != null) {
            adWindow.complete();
            adWindow = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, restores the saved tab, falling back to 1.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt(ExtraKeys.tabPosition, 1);
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mainTab.tabMainNews.setOnClickListener(this::onClick);
        binding.mainTab.tabMainCityCalendar.setOnClickListener(this::onClick);
        binding.mainTab.tabMainHelp.setOnClickListener(this::onClick);
        binding.mainTab.tabMainMe.setOnClickListener(this::onClick);
        binding.mainTab.tabMainReporter.setOnClickListener(this::onClick);

        // 页面禁止滑动返回
        setSwipeGestureEnabled(false);


        // Registered before initMain and unregistered in onDestroy; onEvent receives every
        // EventBase post while registered.
        EventBus.getDefault().register(this);

        initMain();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放音频
        AudioManager.getInstance(this).release();
        ActivityUtils.finishAndExit();
        tabBarHelper.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBase event) {
        // 周红包任务完成通知
        if (event instanceof WeekRedPacketFinishEvent) {
            // The provider is only created in onNewIntent, so this event is ignored until a new
            // intent has arrived.
            if (viewModelProvider == null) {
                return;
            }
            WeekRedPacketListBean.TaskListEntity e = viewModelProvider.get(WeekRedPacketViewModel.class).task.getValue();
            if (e != null) {
                // Uses the count sent with the event when present; without data, one completion is
                // added, so a count of 2 becomes 3.
                WeekTaskFinishBean info = (WeekTaskFinishBean) event.getData();
                if (info != null) {
                    e.setCompletedTimes(info.getCompletedTimes());
                } else {
                    e.setCompletedTimes(e.getCompletedTimes() + 1);
                }
            }
            // The entity is set back even when unchanged or null, so whatever reads task from the
            // view model gets the updated counts.
            viewModelProvider.get(WeekRedPacketViewModel.class).task.setValue(e);
        }
    }

    /**
     * 监听返回功能
     *
     * @param keyCode ：当前键
     * @param event   ：事件
     * @return true ：第一次点击返回，提示再按一次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //判读是否连续点击
            boolean onThousandMillSecondClicked = RateLimiter.isRapidClickWithin(1000L);
            // The first back press is consumed and only shows the hint; a press the limiter
            // reports as within 1000 ms finishes this activity and the activity stack before
            // passing the key on.
            if (!onThousandMillSecondClicked) {
                ToastUtils.showDefaultToast(this, "再按一次退出应用");
                return true;
            } else {
                finish();
                ActivityStack.getInstance().finishAllSafely();
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 如果首页已存在，把新周红包数据传给首页。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras fall back to tab 1 and top position 0.
        int tabIndex = intent.getIntExtra(ExtraKeys.tabPosition, 1);
        int tabTopPosition = intent.getIntExtra(ExtraKeys.tabTopPosition, 0);
        WeekRedPacketListBean.TaskListEntity task = (WeekRedPacketListBean.TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
        boolean isLoading = intent.getBooleanExtra(ExtraKeys.isShowGuide, false);
        /*接收新intent中的数据，发送到首页上。*/
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        // Tab 4 passes the plaza path string to the view model as its message.
        if (tabIndex == 4) {
            viewModelProvider.get(WeekRedPacketViewModel.class).message.setValue(AppUtils.getString(R.string.path_melrotix_plaza));
        }
        if (intent.getData() != null) {
            // A data URI whose path equals that same string sends the same message and forces tab
            // 4, overriding the tabPosition extra.
            if (AppUtils.getString(R.string.path_melrotix_plaza).equals(intent.getData().getPath())) {
                viewModelProvider.get(WeekRedPacketViewModel.class).message.setValue(AppUtils.getString(R.string.path_melrotix_plaza));
                tabIndex = 4;
            }
        }

        // The top position is only passed on when the news tab is the target.
        if (tabIndex == 1) {
            viewModelProvider.get(WeekRedPacketViewModel.class).code.setValue(tabTopPosition);
        }
        // task and loading are always written, so a new intent without those extras replaces
        // earlier values with null and false.
        viewModelProvider.get(WeekRedPacketViewModel.class).task.setValue(task);
        viewModelProvider.get(WeekRedPacketViewModel.class).loading.setValue(isLoading);
        // An index outside 1 to 5 from the intent reaches switchTab and leaves no fragment shown.
        switchTab(tabIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab index read back in onCreate; it is written before super so it goes into
        // the same bundle.
        outState.putInt(ExtraKeys.tabPosition, currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position) {
        switch (position) {
            case 0:
                // Position 0 animates the red packet from 61 dp to 0 and positions 1 and 2 from 0
                // to 61 dp, each only while the view is visible; any other position leaves it as
                // it is.
                if (binding.redPacket.getVisibility() == View.VISIBLE) {
                    binding.redPacket.scheduleAnimateTo(AppUtils.dpToPx(61f), 0f);
                }
                break;
            case 1:
            case 2:
                if (binding.redPacket.getVisibility() == View.VISIBLE) {
                    binding.redPacket.animateTo(0f, AppUtils.dpToPx(61f));
                }
                break;
            default:
                break;
        }
    }
}
