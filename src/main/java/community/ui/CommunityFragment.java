/*
 * Hosts the community screen: a three-tab pager of child fragments, a posting button and a search
 * button. onViewCreated wires everything in order, binding first because every later step reads
 * it. onDestroyView removes the EventBus subscription and the local broadcast receiver. Tab dwell
 * time lives in one Analytics field: endTabAnalytics sends and clears it, and startTabAnalytics
 * rebuilds it on tab changes, pause/resume and hide/show. A post type that needs a login is kept
 * in pendingLoginType across the login screen and replayed in onActivityResult.
 */
package community.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.MelrotixFragmentTabGangBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.h24.melrotix.bean.DataPostConfig;
import com.h24.melrotix.post.PostActivity;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.news.util.TabSelectedAdapter;
import com.h24.search.SearchActivity;
import com.h24.search.SearchTab;

import app.help.api.GroupDefaultRequest;
import app.melrotix.ui.FollowListFragment;
import app.melrotix.ui.GroupAllFragment;
import app.post.PlazaFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment implements SwipeRefreshListener, View.OnClickListener, RecyclerItemListener {
    /**
     * Request code for the PostActivity launch. onClick and onActivityResult use the value 1
     * directly, so it must stay equal to them.
     */
    private static final int REQUEST_PUBLISH = 1;
    /**
     * Created in setupViews. onRefreshEnabled reads its current fragment, so it is null until the
     * view exists.
     */
    TabFragmentAdapter pagerAdapter;
    private BroadcastReceiver navIconReceiver;
    /**
     * Post type waiting for a login to finish, with 0 meaning none. Every selectTypeWithLogin call
     * clears it first.
     */
    private int pendingLoginType;
    private PlazaViewModel viewModel;
    /**
     * Dwell-time event for the tab being timed, or null when nothing is being timed.
     */
    private Analytics analytics;
    /**
     * Set by the tab listener. While it is null, startTabAnalytics does nothing.
     */
    private TabLayout.Tab selectedTab;
    private MelrotixFragmentTabGangBinding binding;
    /**
     * Mirrors onHiddenChanged so onResume does not start timing a hidden fragment.
     */
    private boolean hidden;

    private void setupViews() {
        this.binding.posting.setOnClickListener(this);
        this.binding.search.setOnClickListener(this);
        TabIndicatorHelper.setIndicatorInset(this.binding.tabs, 4.0f);
        this.pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), getContext());
        this.pagerAdapter.addTab(FollowListFragment.class, "关注");
        this.pagerAdapter.addTab(PlazaFragment.class, "广场");
        this.pagerAdapter.addTab(GroupAllFragment.class, "群组");
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.tabs.setupWithViewPager(this.binding.viewPager);
        // Posted to the view's queue, so it runs after the listener below is registered. Selecting
        // index 1 therefore reaches onTabSelected and makes the second tab the initial one.
        this.binding.tabs.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = CommunityFragment.this.binding.tabs.getTabAt(1);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        this.binding.tabs.addOnTabSelectedListener(new TabSelectedAdapter() {
            // Previous tab. It is null on the first selection, so no switch event is sent then.
            TabLayout.Tab lastTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommunityFragment.this.selectedTab = tab;
                // Matched by label text, so renaming the third tab in addTab must be mirrored here
                // or the posting button stays visible on it.
                if (TextUtils.equals(tab.getText(), "群组")) {
                    CommunityFragment.this.binding.posting.setVisibility(View.GONE);
                } else {
                    CommunityFragment.this.binding.posting.setVisibility(View.VISIBLE);
                }
                // The old tab's timing must be sent before the new one starts, because both share
                // the single analytics field.
                CommunityFragment.this.endTabAnalytics();
                CommunityFragment.this.startTabAnalytics();
                if (this.lastTab != null) {
                    Analytics.create(CommunityFragment.this.getContext(), "9002", "社区", false).setEventName("广场-群组tab切换").setObjectName(tab.getText().toString()).setFromName(this.lastTab.getText().toString()).setToName(tab.getText().toString()).build().send();
                }
                this.lastTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupViewModel() {
        // Scoped to this fragment, so a CommunityPopup built with this fragment reads the same
        // instance.
        this.viewModel = ViewModelProviders.of(this).get(PlazaViewModel.class);
        // Activity-scoped model. A message equal to the plaza path resource switches the pager to
        // the second tab. The observer is bound to the view lifecycle and ends with the view.
        new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class).message.observe(getViewLifecycleOwner(), path -> {
            if (AppUtils.getString(R.string.path_melrotix_plaza).equals(path)) {
                this.binding.viewPager.setCurrentItem(1);
            }
        });
    }

    private void loadNavIcon() {
        new GroupDefaultRequest(new SimpleApiCallback<DataPostConfig>() {
            @Override
            public void onSuccess(DataPostConfig result) {
                if (result != null && result.isSucceed()) {
                    // A group id of 1 picks one stored icon URL key and any other id picks the
                    // other. The same bundled icon serves as placeholder and error image.
                    Glide.with(AppUtils.getContext()).load(PreferencesHelper.getInstance().getString(result.getGroupId() == 1 ? "nav_icon_report" : "nav_icon_group_ordinary", "")).placeholder(R.mipmap.melrotix_icon_help_posting).error(R.mipmap.melrotix_icon_help_posting).into(CommunityFragment.this.binding.posting);
                }
            }
        }).setTag(this).execute(2);
    }

    /**
     * Types 257 (TYPE_ALL) and 259 (TYPE_COLLECT) apply at once, while 258 and 260 need a login
     * session. Without one, the type is stored and the login screen opens with the type as its
     * request code. Example: choosing 260 while logged out stores 260 and launches login with
     * request code 260.
     */
    private void selectTypeWithLogin(int type) {
        this.pendingLoginType = 0;
        if (type == 257) {
            this.viewModel.postRemind(type);
        } else if (type == 259) {
            this.viewModel.postRemind(type);
        } else if (UserBiz.getInstance().isLoginSession()) {
            this.viewModel.postRemind(type);
        } else {
            this.pendingLoginType = type;
            startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), type);
        }
    }

    private void registerNavIconReceiver() {
        // Reloads the icon on each local broadcast with this action. It is registered on the app
        // context and removed in onDestroyView.
        this.navIconReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("nav_icon_update".equals(intent.getAction())) {
                    CommunityFragment.this.loadNavIcon();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nav_icon_update");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(this.navIconReceiver, intentFilter);
    }

    private void endTabAnalytics() {
        Analytics analytics = this.analytics;
        if (analytics != null) {
            analytics.sendWithDuration();
            // Clearing the field stops a second call from sending the same duration twice.
            this.analytics = null;
        }
    }

    private void startTabAnalytics() {
        if (this.selectedTab == null) {
            return;
        }
        // Only built here. The event is sent later, when endTabAnalytics calls sendWithDuration.
        this.analytics = Analytics.create(getContext(), "APS0050", this.selectedTab.getText().toString(), true).setClassId("A0010").setObjectName(this.selectedTab.getText().toString()).setClassName(this.selectedTab.getText().toString()).setEventName("社区停留时长").build();
    }

    @Override
    public void onRefreshEnabled(boolean flag) {
        // Forwards only when the visible child implements SwipeRefreshListener.
        Fragment fragment = this.pagerAdapter.getCurrentFragment();
        if (fragment instanceof SwipeRefreshListener) {
            ((SwipeRefreshListener) fragment).onRefreshEnabled(flag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the publish screen. Codes 257 to 260 come from login launches in
        // selectTypeWithLogin.
        if (requestCode != 1) {
            switch (requestCode) {
                case 257:
                case 258:
                case 259:
                case 260:
                    // Replays the stored type only if the login actually produced a session.
                    // selectTypeWithLogin resets pendingLoginType first, so the replay happens
                    // once.
                    if (UserBiz.getInstance().isLoginSession() && this.pendingLoginType != 0) {
                        selectTypeWithLogin(this.pendingLoginType);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (resultCode == Activity.RESULT_OK && this.binding.viewPager != null) {
            // After a successful publish, shows the second tab and re-enables refresh.
            this.binding.viewPager.setCurrentItem(1);
            onRefreshEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_posting:
                // Launched for result with code 1, so a successful publish is handled in
                // onActivityResult.
                startActivityForResult(PostActivity.newIntent(2), 1);
                Analytics.create(getContext(), "9003", "社区", false).setEventName("点击我要报料").build().send();
                return;
            case R.id.iv_search:
                SearchTab tab = SearchTab.POST;
                // SearchActivity receives the tab as the ordinal of SearchTab.POST.
                startActivity(new Intent(SearchActivity.newIntent(tab.ordinal())));
                Analytics.create(getContext(), "9052", "社区", false).setEventName("点击搜索标识").build().send();
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.melrotix_fragment_tab_gang, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations made in onViewCreated, so they follow the view, not the
        // fragment.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(this.navIconReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        Integer value;
        // After a logout, a current filter that needs login (258 follow or 260 post) falls back to
        // 257, which needs none. Other values, including null, are left alone.
        if (!UserBiz.getInstance().isLoginSession() && (value = this.viewModel.getRemindLiveData().getValue()) != null) {
            int i = value.intValue();
            if (i == 258 || i == 260) {
                selectTypeWithLogin(257);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Hiding sends the running duration and showing starts a new one.
        if (hidden) {
            endTabAnalytics();
        } else {
            startTabAnalytics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment already sent its timing in onHiddenChanged, so only a visible one ends
        // it here.
        if (isVisible()) {
            endTabAnalytics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips restarting while hidden, matching onHiddenChanged.
        if (!this.hidden) {
            startTabAnalytics();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, because setupViews, setupViewModel and loadNavIcon all read binding.
        // The EventBus registration is undone in onDestroyView.
        this.binding = MelrotixFragmentTabGangBinding.bind(view);
        EventBus.getDefault().register(this);
        setupViews();
        setupViewModel();
        loadNavIcon();
        registerNavIconReceiver();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position) {
        // Passes item clicks up to the host activity when it implements RecyclerItemListener;
        // otherwise they are dropped.
        if (getActivity() != null && (getActivity() instanceof RecyclerItemListener)) {
            ((RecyclerItemListener) getActivity()).onItemClick(recyclerView, position);
        }
    }
}
