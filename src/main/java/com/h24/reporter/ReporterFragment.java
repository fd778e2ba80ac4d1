/*
 * Shows a pull-to-refresh list of reports under a header of banner and group rows, fetched through
 * HomepageHelpListRequest. onViewCreated sets up the list and starts the first load. It also times
 * how long the view stays visible, listens for login and logout broadcasts, and observes two view
 * models. The first successful response builds the adapter chain, and later responses rebind the
 * same header and adapter. Pull-to-refresh, onRefreshEnabled and login changes all end in dismiss,
 * which reloads in refresh mode, and onDestroyView releases what onViewCreated and bindReportList
 * set up.
 */
package com.h24.reporter;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.FragmentTabReporterBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ViewVisibilityWatcher;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.bean.DataReportListBean;
import com.h24.reporter.help.HomepageHelpListRequest;
import com.h24.reporter.list.ForumListAdapter;
import com.h24.reporter.state.ReporterStateViewModel;
import com.h24.widget.RecyclerViewUtils;
import com.h24.widget.guideview.GuideView;
import com.welveria.refresh.callback.Dismissible;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

public class ReporterFragment extends BaseFragment implements SwipeRefreshListener, Dismissible,
        LoadMoreListener<DataForumList>, OnItemClickListener {
    private FragmentTabReporterBinding binding;
    private ReporterHeaderHolder headerAdapter;
    private ForumListAdapter forumAdapter;
    /**
     * Created in onViewCreated and detached in onDestroyView, so it lives exactly as long as the
     * view.
     */
    ViewVisibilityWatcher stayTimeTracker;
    /**
     * Created lazily by whichever of bindReportList or observeRedPacketTask runs first. Both scope
     * it to this fragment, so they get the same ReporterStateViewModel.
     */
    ViewModelProvider viewModelProvider;
    private BroadcastReceiver loginReceiver;

    /**
     * forumAdapter being null is the switch between building and rebinding. The scroll listener,
     * header and dispatcher registrations are therefore added once per view, and onDestroyView
     * clears forumAdapter so a recreated view builds a fresh chain.
     */
    private void bindReportList(DataReportListBean reportListBean) {
        if (forumAdapter == null) {
            // 报料Adapter
            forumAdapter = new ForumListAdapter(reportListBean.getForumList(), this, "记者帮");
            forumAdapter.setOnItemClickListener(this);
            // 添加头部
            headerAdapter = new ReporterHeaderHolder(binding.recyclerView);
            headerAdapter.bindReport(reportListBean);
            forumAdapter.addHeader(headerAdapter);
            forumAdapter.setEmptyPage(new EmptyPageHolder("暂无报料", R.mipmap.ic_empty_page_post));
            binding.recyclerView.setAdapter(forumAdapter);
            // Forwards each scroll state change to the activity when it implements
            // RecyclerItemListener. It does nothing once the fragment is detached.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity() instanceof RecyclerItemListener) {
                        ((RecyclerItemListener) getActivity()).onItemClick(recyclerView, newState);
                    }
                }
            });
            // The same adapter instance is removed from both dispatchers in onDestroyView before
            // forumAdapter is cleared.
            ItemDispatcher.getInstance().addListener(forumAdapter);
            ChangeDispatcher.getInstance().addListener(forumAdapter);
            if (viewModelProvider == null) {
                viewModelProvider = new ViewModelProvider(this);
            }
            ReporterStateViewModel model = viewModelProvider.get(ReporterStateViewModel.class);
            // Marks the list as built, which lets the observer in observeRedPacketTask show the
            // guide if the red packet task arrived before the list.
            model.resultState.setValue(true);
        } else {
            // On later loads only the data changes: the header gets the new banner and groups, and
            // the adapter gets the new forum list.
            headerAdapter.bindReport(reportListBean);
            forumAdapter.setData(reportListBean.getForumList(), true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabReporterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        stayTimeTracker.detach();
        ItemDispatcher.getInstance().removeListener(forumAdapter);
        ChangeDispatcher.getInstance().removeListener(forumAdapter);
        forumAdapter = null;
        headerAdapter = null;
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerBuilder(getContext()).setColorRes(R.color.divider_f5f5f5).setHeight(8.0F).build());
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        // Pulling to refresh calls dismiss, which reloads with refresh set to true.
        binding.refreshLayout.setOnRefreshCallback(this::dismiss);
        // The first load is not a refresh, so a LoadLayout over the list shows its progress
        // instead of the refresh header.
        loadReports(false);
        // Each time the view becomes visible a new analytics event is built, and when it is hidden
        // that event is sent with its duration. A hide before any show sends nothing because
        // analytics is still null.
        stayTimeTracker = new ViewVisibilityWatcher(view, new ViewVisibilityWatcher.VisibilityListener() {
            Analytics analytics;

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    analytics = Analytics.create(getContext(), "APS0040",
                            "记者帮", true)
                            .setEventName("记者帮停留时长").build();
                } else {
                    if (analytics != null) analytics.sendWithDuration();
                }
            }
        });
        stayTimeTracker.attach();
        registerLoginReceiver();
        observeRedPacketTask();
    }

    /**
     * 监听周周领现金任务，如果可领金额，则弹出引导气泡提示
     */
    private void observeRedPacketTask() {
        // This view model is scoped to the activity, so its loading and task values are shared
        // beyond this fragment.
        WeekRedPacketViewModel model = new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class);
        // Handles the red packet data arriving after the list. The guide appears only when loading
        // is true, a task is present and its jump type is 5.
        model.loading.observe(getViewLifecycleOwner(), isGet -> {
            if (isGet == null || !isGet) return;
            WeekRedPacketListBean.TaskListEntity taskListEntity = model.task.getValue();
            if (taskListEntity == null) return;
            if (taskListEntity.getJumpType() == 5) {
                showGuideOverlay();
            }
        });
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        ReporterStateViewModel stateViewModel = viewModelProvider.get(ReporterStateViewModel.class);
        // Handles the opposite order, where the list is built after the red packet data. The same
        // three checks are read from the activity-scoped model before showing the guide.
        stateViewModel.resultState.observe(getViewLifecycleOwner(), v -> {
            if (v == null || !v) return;
            if (model.loading.getValue() == null || !model.loading.getValue()) return;
            WeekRedPacketListBean.TaskListEntity taskListEntity = model.task.getValue();
            if (taskListEntity == null) return;
            if (taskListEntity.getJumpType() == 5) {
                showGuideOverlay();
            }
        });
    }

    /**
     * 加载报料列表
     */
    private void loadReports(final boolean refresh) {
        // The request is tagged with this fragment so cancelAll below can find it. A refresh
        // passes a null listener because the refresh header already shows progress.
        new HomepageHelpListRequest(new BaseApiCallback<DataReportListBean>() {
            @Override
            public void onSuccess(DataReportListBean reportListBean) {
                // A null or unsuccessful result leaves the current list untouched. onFinish still
                // stops a running refresh.
                if (reportListBean == null || !reportListBean.isSucceed()) {
                    return;
                }
                if (refresh) {
                    // After a successful refresh, every call tagged with this fragment is
                    // cancelled, including load-more requests from onLoadMore. This stops an older
                    // page from being bound on top of the new list.
                    CallRegistry.getInstance().cancelAll(ReporterFragment.this);
                }
                bindReportList(reportListBean);
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    // Only refresh mode started the refresh header, so only it needs stopping.
                    // This runs after both success and failure.
                    binding.refreshLayout.stopRefresh();
                }
            }
        }).setListener(!refresh ? new LoadLayout(binding.recyclerView, null) : null).setTag(this).execute();
    }

    @Override
    public void dismiss() {
        loadReports(true);
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Nothing happens before the first successful load, because there is no list to scroll or
        // reload.
        if (forumAdapter == null) {
            return;
        }
        binding.recyclerView.smoothScrollToPosition(0);
        // With enabled false the list only scrolls to the top. The isRefreshing check keeps a
        // second reload from starting while one is running.
        if (enabled && !binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.startRefresh();
            dismiss();
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<DataForumList> callback) {
        // The next page is requested by passing the adapter's getUpdateAt value, and it is tagged
        // so a refresh can cancel it.
        new HomepageHelpListRequest(callback).setTag(this).execute(forumAdapter.getUpdateAt());
    }

    @Override
    public void onLoadSuccess(DataForumList data, LoadStateCallback attach) {
        forumAdapter.bindItem(data, attach);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    private void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Login and logout both trigger the same path: scroll to top, start the refresh
                // header and reload, provided a list already exists.
                if ("login_success".equals(intent.getAction()) || "logout_success".equals(intent.getAction())) {
                    onRefreshEnabled(true);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        intentFilter.addAction("logout_success");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * 显示引导覆层
     */
    public void showGuideOverlay() {
        FragmentActivity activity = getActivity();
        // The guide needs MainActivity for the tab check and a built adapter for the guide
        // position.
        if (!(activity instanceof MainActivity) || forumAdapter == null) {
            return;
        }
        binding.recyclerView.smoothScrollToPosition(0);
        // Scrolls to the top first, then waits 600 ms before looking up the target row, giving the
        // smooth scroll time to run.
        AppUtils.postDelayedToMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked again after the delay: the guide is shown only if the activity's current
                // tab index is still 3 and the fragment is visible.
                if (((MainActivity) activity).getCurrentTabIndex() != 3 || !isVisible()) {
                    return;
                }
                GuideView guide = new GuideView(getActivity(), true);
                guide.setText("点击进入报料详情，浏览报料领红包");
                View target = RecyclerViewUtils.findViewByPosition(binding.recyclerView, forumAdapter.getGuidePosition());
                // findViewByPosition gives null when the guide row is not laid out, and then no
                // guide is shown.
                if (target == null) {
                    return;
                }
                TextView tvContent = target.findViewById(R.id.tv_content);
                // Anchors the guide on the row's tv_content with offsets of 55 dp and the
                // content's measured height minus 10 dp.
                guide.show(tvContent, AppUtils.dpToPx(55.0F), tvContent.getMeasuredHeight() - AppUtils.dpToPx(10.0F));
            }
        }, 600);
    }
}
