/*
 * Builds the city calendar home screen: a refresh layout with a second-floor header, a
 * RecyclerView whose one header holder shows the home page sections, and a tab pager of classify
 * lists. loadHomePage requests the home page and creates CalendarHeaderHolder on the first
 * success, then only rebinds it on later successes. It also places a DayLabelFragment in the
 * refresh header's container once and starts loadClassify to rebuild the tabs. Login and logout
 * broadcasts, refresh callbacks and the activity-scoped WeekRedPacketViewModel all lead back to
 * scrolling to the top or reloading. binding exists only from onCreateView to onDestroyView, and
 * the receiver and visibility watcher are torn down there as well.
 */
package com.h24.city_calendar.fragment;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.FragmentTabCityCalendarNewBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.ViewVisibilityWatcher;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.google.android.material.tabs.TabLayout;
import com.h24.city_calendar.bean.CalendarClassifyListBean;
import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.h24.city_calendar.widget.RefreshLoadable;
import com.h24.city_calendar.widget.SecondFloorRefreshHeader;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.news.util.TabSelectedAdapter;

import app.util.DayChecker;
import app.calendar.adapter.StringAdapter;
import app.calendar.api.CityCalendarHomeRequest;
import app.calendar.api.ClassifyListRequest;
import app.calendar.header.CalendarHeaderHolder;
import app.redpacket.home.WeekRedPacketPresenter;
import app.network.request.BaseRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CityCalendarFragment extends BaseFragment implements RefreshLoadable, SwipeRefreshListener, DayLabelFragment.DayLabelCallback, CalendarHeaderHolder.DateClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the delayed runnable in onRecommendImage
     * checks it for null before use.
     */
    private FragmentTabCityCalendarNewBinding binding;

    /**
     * Created on the first loadHomePage call and kept afterwards; homeAdapter is added to it as a
     * header only once, on the first successful response.
     */
    private StringAdapter        mainAdapter;
    private CalendarHeaderHolder homeAdapter;
    private BroadcastReceiver    loginReceiver;
    /**
     * Tag used to find an already attached DayLabelFragment, so repeated home page loads reuse it
     * instead of adding a second one.
     */
    public static final String   DAY_LABEL_TAG = "tag_label_fragment";
    /**
     * Taken from the refresh layout in initViews; it supplies the container id for the
     * DayLabelFragment and shows the recommend background image.
     */
    SecondFloorRefreshHeader header;
    TabFragmentAdapter pagerHelper;
    DayLabelFragment dayLabelFragment;
    ViewVisibilityWatcher statsTracker;
    /**
     * Kept in a field so setupTabs can remove it before adding it again, leaving exactly one
     * registration and so one analytics event per tab switch.
     */
    private TabSelectedAdapter tabSelectedListener;

    /**
     * showLoading true puts a LoadLayout over the refresh layout; false, used for silent reloads,
     * sets a 1000 ms minimum delay instead. The adapter assignment and loadClassify run right away
     * and do not wait for the response.
     */
    private void loadHomePage(boolean showLoading) {
        if (mainAdapter == null) {
            mainAdapter = new StringAdapter(null);
        }
        BaseRequest request = new CityCalendarHomeRequest(new BaseApiCallback<CityCalendarHomePageBean>() {
            @Override
            public void onError(String message, int status) {

            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the refresh animation always stops.
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public void onSuccess(CityCalendarHomePageBean bean) {
                // A null or unsuccessful bean leaves the current content as it is, but the day
                // label step below still runs.
                if (bean != null && bean.isSucceed()) {
                    //首次加载
                    if (homeAdapter == null) {
                        // The holder is built once, against headerList and the child fragment
                        // manager, and then reused by every later refresh.
                        homeAdapter = new CalendarHeaderHolder(binding.headerList, getChildFragmentManager());
                        homeAdapter.setDateClickListener(CityCalendarFragment.this);
                        // jumpToTop shows the guide only once homeAdapter is non-null, so when the
                        // holder finishes creating, this repeats the red packet check that
                        // observeRedPacket performs.
                        homeAdapter.setCreateListener(new CalendarHeaderHolder.CreateListener() {
                            @Override
                            public void onCreate() {
                                // The provider is scoped to the activity, so this is the same
                                // model instance that observeRedPacket observes.
                                WeekRedPacketViewModel model = new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class);
                                WeekRedPacketListBean.TaskListEntity taskBean = model.task.getValue();

                                if (model.loading.getValue() != null && model.loading.getValue() &&
                                        taskBean != null && taskBean.getJumpType() == 2) {
                                    CityCalendarFragment.this.jumpToTop();
                                }
                            }
                        });
                        bindHomePage(bean);
                        mainAdapter.addHeader(homeAdapter);
                    } else {
                        //刷新数据
                        bindHomePage(bean);
                    }
                }
                // The first call creates the fragment for today as an eight-digit yyyyMMdd string
                // and registers this fragment as its callback; later calls find it by tag and skip
                // this.
                dayLabelFragment = (DayLabelFragment) getChildFragmentManager().findFragmentByTag(DAY_LABEL_TAG);
                if (dayLabelFragment == null) {
                    dayLabelFragment = DayLabelFragment.newInstance(TimeFormatUtils.formatWithPattern(new Date().getTime(), "yyyyMMdd"), false);
                    CityCalendarFragment.this.dayLabelFragment.setCallback(CityCalendarFragment.this);
                    // commitAllowingStateLoss keeps the commit from throwing if the response
                    // arrives after the fragment's state has been saved.
                    getChildFragmentManager().beginTransaction().replace(header.getContainerId(), dayLabelFragment, DAY_LABEL_TAG).commitAllowingStateLoss();
                }

            }
        });
        if (showLoading) {
            request.setListener(new LoadLayout(binding.refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(this).execute();


        // On the first call mainAdapter has no header yet; the header is added later in onSuccess.
        binding.headerList.setAdapter(mainAdapter);

        // Classify tabs are requested alongside the home page on every load, silent or not.
        loadClassify();

    }

    /**
     * On a login or logout local broadcast, scrolls the sticky nav to the top and, unless a
     * refresh is already running, starts the refresh animation together with a silent reload. The
     * receiver is unregistered in onDestroyView.
     */
    private void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String broadName = intent.getAction();
                if ("login_success".equals(broadName) || "logout_success".equals(broadName)) {
                    if (binding.stickyNav == null) {
                        return;
                    }
                    //让主页回到顶部
                    binding.stickyNav.scrollTo(0, 0);
                    if (!binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.autoRefresh();
                        loadHomePageSilently();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        intentFilter.addAction("logout_success");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * Only a non-empty classify list rebuilds the tabs; an empty list, a null bean or a failure
     * keeps the tabs already shown.
     */
    private void loadClassify() {
        new ClassifyListRequest(new BaseApiCallback<CalendarClassifyListBean>() {
            @Override
            public void onSuccess(CalendarClassifyListBean bean) {
                if (bean != null && ListUtils.isNotEmpty(bean.getClassifyList())) {
                    setupTabs(bean.getClassifyList());
                }
            }
        }).execute();
    }

    /**
     * Needs homeAdapter to be non-null; onSuccess creates it before the first call.
     */
    private void bindHomePage(final CityCalendarHomePageBean bean) {
        homeAdapter.bindDailyCard(bean.getDailyCard());
        homeAdapter.bindBanner(bean.getFocusImageList());
        homeAdapter.setupCalendar();
        homeAdapter.bindPublicServices(bean.getPublicServicesList());
        homeAdapter.bindSubject(bean.getSubject());
        homeAdapter.bindGroups(bean.getHelpList(), bean.getGroupId());
        homeAdapter.bindAd(bean.getRecommend());
    }

    /**
     * Works only when the context resolves to MainActivity with a non-null tabBarHelper: true
     * calls updateVisibility, false hides that view. In any other case nothing happens.
     */
    private void setMainRefreshEnabled(boolean enabled) {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity instanceof MainActivity) {
            WeekRedPacketPresenter tabBarHelper = ((MainActivity) activity).tabBarHelper;
            if (tabBarHelper != null) {
                if (enabled) {
                    tabBarHelper.updateVisibility();
                } else {
                    tabBarHelper.hideView();
                }
            }
        }
    }

    /**
     * Each call builds a new pager adapter, and setupWithViewPager recreates the tabs from the
     * adapter's titles.
     */
    private void setupTabs(List<CalendarClassifyListBean.ClassifyListBean> classifyList) {
        pagerHelper = new TabFragmentAdapter(getChildFragmentManager(), getContext());
        binding.viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), buildFragments(classifyList), buildTitles(classifyList)));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (tabSelectedListener == null) {
            tabSelectedListener = new TabSelectedAdapter() {
                @Override
                public void onTabSelected(TabLayout.Tab tabItem) {
                    Analytics.create(getContext(), "5024", "城市日历", false)
                            .setEventName("点击切换分类tab")
                            .setClassifyName(tabItem.getText().toString())
                            .build().send();
                }
            };
        }
        // Removing before adding keeps a single registration when setupTabs runs again on a later
        // refresh.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Null entries are skipped here and in buildTitles alike, so fragments and titles stay aligned
     * index for index.
     */
    private List<Fragment> buildFragments(List<CalendarClassifyListBean.ClassifyListBean> classifyList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i) != null) {
                ClassifyListFragment listFragment = ClassifyListFragment.newInstance(classifyList.get(i).getClassifyId(), classifyList.get(i).getClassifyName());
                fragmentList.add(listFragment);
            }

        }
        return fragmentList;
    }


    private List<String> buildTitles(List<CalendarClassifyListBean.ClassifyListBean> classifyList) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i) != null) {
                // Titles are cut to their first five characters, so a seven-character name shows
                // only its first five.
                titles.add(classifyList.get(i).getClassifyName().length() > 5 ? classifyList.get(i).getClassifyName().substring(0, 5) : classifyList.get(i).getClassifyName());
            }
        }
        return titles;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabCityCalendarNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with attach and registerReceiver in onViewCreated, so the watcher and the receiver
        // live only as long as the view.
        statsTracker.detach();
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because loadHomePage and its callback use refreshLayout,
        // headerList and header.
        initViews();
        loadHomePage(true);

        // When the view becomes visible, a duration-tracking Analytics object is built; when it is
        // hidden, that object is sent with the time elapsed since then.
        statsTracker = new ViewVisibilityWatcher(view, new ViewVisibilityWatcher.VisibilityListener() {
            Analytics stayAnalytics;
            @Override
            public void onVisibilityChanged(boolean isVisibleIf) {
                if (isVisibleIf) {
                    stayAnalytics = Analytics.create(getContext(), "APS0050", "城市日历", true)
                            .setPageCode("A0010").setEventName("城市日历停留时长").build();
                } else {
                    if (stayAnalytics != null) {
                        stayAnalytics.sendWithDuration();
                    }
                }
            }
        });

        statsTracker.attach();
        registerLoginReceiver();
        observeRedPacket();
    }

    /**
     * The observer is bound to the view lifecycle, so it stops after onDestroyView. A loading
     * value of true together with a task whose jump type is 2 scrolls to the top.
     */
    private void observeRedPacket() {
        WeekRedPacketViewModel model = new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class);

        model.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null && isLoading) {
                WeekRedPacketListBean.TaskListEntity taskBean = model.task.getValue();
                if (taskBean != null &&
                        taskBean.getJumpType() == 2) {
                    jumpToTop();
                }
            }
        });
    }

    private void initViews() {

        // Enables the second floor and routes refresh callbacks to this fragment.
        binding.refreshLayout.setSecondFloorEnable(true);
        binding.refreshLayout.setOnRefreshCallback(this);
        binding.headerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.headerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are passed to the activity through onItemClick, but only if
                // the activity implements RecyclerItemListener.
                if (getActivity() != null && getActivity() instanceof RecyclerItemListener) {
                    ((RecyclerItemListener) getActivity()).onItemClick(recyclerView, newState);
                }
            }
        });
        header = (SecondFloorRefreshHeader) binding.refreshLayout.getHeaderView();
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4f);
    }

    /**
     * 跳转到首页顶部
     */
    public void jumpToTop() {
        // Closes an open second floor through onBack, scrolls to the top, then after 600 ms shows
        // the guide, but only if MainActivity's current tab index is 2 at that moment.
        if (binding.refreshLayout == null) {
            return;
        }
        if (binding.refreshLayout.secondFloorOpened) {
            onBack();
        }
        binding.stickyNav.scrollTo(0, 0);
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity instanceof MainActivity && homeAdapter != null) {
            AppUtils.postDelayedToMainThread(()->{
                if (((MainActivity) activity).getCurrentTabIndex() == 2) {
                    homeAdapter.showGuide();
                }
            },600);
        }
    }

    /**
     * Shows the red packet view on MainActivity again.
     */
    @Override
    public void finishRefresh() {
        setMainRefreshEnabled(true);
    }

    @Override
    public void loadHomePageSilently() {
        loadHomePage(false);
    }

    /**
     * Called by DayLabelFragment after it binds a card. If SHOW_DAILY_CARD is set (default true)
     * and DayChecker reports no day change, the second floor opens after 500 ms, unless the view
     * is gone by then or the guide is showing.
     */
    @Override
    public void onRecommendImage(String recommendImage) {
        if (header != null) {
            header.loadBackgroundImage(recommendImage);
        }
        if (PreferencesHelper.getInstance().getBoolean(PrefKeys.SHOW_DAILY_CARD, true) && !DayChecker.checkDayChanged()) {
            AppUtils.postDelayedToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (binding == null || (homeAdapter != null && homeAdapter.isGuideShowing())) {
                        return;
                    }
                    binding.refreshLayout.openSecondFloor();
                }
            }, 500);
        }
    }

    /**
     * Opens the second floor and sends the click event.
     */
    @Override
    public void onDateClick() {
        binding.refreshLayout.openSecondFloor();
        Analytics.create(getContext(), "5021", "城市日历", false).setEventName("点击每日资讯").build().send();
    }

    /**
     * If the second floor is open it is closed through onBack. Otherwise the page scrolls to the
     * top and, only when enabled is true and no refresh is running, starts a refresh and a silent
     * reload.
     */
    @Override
    public void onRefreshEnabled(boolean enabled) {
        if (binding.refreshLayout.secondFloorOpened) {
            onBack();
        } else {
            if (binding.stickyNav == null) {
                return;
            }
            binding.stickyNav.scrollTo(0, 0);
            if (!enabled) {
                return;
            }
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.autoRefresh();
                loadHomePageSilently();
            }
        }
    }

    /**
     * Reloads the day label for today's date and hides the red packet view on MainActivity.
     */
    @Override
    public void finishLoadMore() {
        if (dayLabelFragment != null) {
            dayLabelFragment.refresh();
        }
        setMainRefreshEnabled(false);
    }

    /**
     * Used by the day label's back button and by jumpToTop and onRefreshEnabled when the second
     * floor is open; it calls header.openSecondFloor.
     */
    @Override
    public void onBack() {
        if (header != null) {
            header.openSecondFloor();
        }
    }

}
