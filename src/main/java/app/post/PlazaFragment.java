/*
 * Shows the community plaza list: a first request fills the screen, refreshes replace its
 * contents, and load-more pages append through PlazaAdapter. The first successful response builds
 * the adapter, the banner header and the empty page, and each response is also posted to a parent
 * fragment's PlazaViewModel. Two view models gate a guide over the first post: the plaza-loaded
 * flag in WatchViewModel and the activity-wide week red packet task. loadState tracks refreshing,
 * and the EventBus registration made in onViewCreated is undone in onDestroyView.
 */
package app.post;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.RefreshPage;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ViewVisibilityWatcher;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPlazaList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BindingListFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.widget.RecyclerViewUtils;
import com.h24.widget.guideview.GuideView;

import community.ui.PlazaViewModel;
import community.ui.PraisePostUpdater;
import app.help.api.HelpHomepageListRequest;
import app.viewmodel.WatchViewModel;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlazaFragment extends BindingListFragment
        implements OnItemClickListener, SwipeRefreshListener, LoadMoreListener<DataPlazaList>,
        RefreshPage.OnRefreshListener {

    PlazaAdapter adapter;
    PlazaHeader header;
    ViewVisibilityWatcher visibilityWatcher;

    /**
     * Its refreshing flag lets refreshIfNeeded skip starting a second refresh while one is still
     * running.
     */
    RefreshPage loadState = new RefreshPage(this);

    /**
     * The first call builds the adapter from this page and wires praise updates, the
     * pull-to-refresh header and click handling. It also attaches the banner header and sets the
     * flag that the guide observer waits for. Later calls swap the banners and replace the list
     * data in place, keeping the existing adapter and header.
     */
    private void showPlaza(DataPlazaList data) {
        if (adapter == null) {
            adapter = new PlazaAdapter(data.getHelpList(), this);
            PraisePostUpdater.create(this, adapter);
            adapter.setHeaderRefresh(loadState);
            adapter.setOnItemClickListener(this);
            header = new PlazaHeader(binding.recycler);
            header.setBanners(data.getFocusImageList(), adapter);
            adapter.setEmptyPage(new EmptyPageHolder("还没有内容喔\n去关注更多感兴趣的群组吧~", R.mipmap.icon_empty_plaza));
            binding.recycler.setAdapter(adapter);
            // 标记广场列表已加载，用于显示红包引导
            WatchViewModel watchViewModel = ViewModelProviders.of(this).get(WatchViewModel.class);
            watchViewModel.booleanState.setValue(true);
        } else {
            header.setBanners(data.getFocusImageList(), adapter);
            adapter.setData(data.getHelpList(), true);
        }

        // The data is shared with the parent's PlazaViewModel only when this fragment is nested. A
        // top-level fragment skips this step.
        if (getParentFragment() != null) {
            ViewModelProvider provider = new ViewModelProvider(getParentFragment());
            provider.get(PlazaViewModel.class).postPlaza(data);
        }
    }

    private void observeViewModels() {

        // 周红包任务状态改变
        WeekRedPacketViewModel weekRedPacketViewModel = new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class);
        // Runs when the activity-scoped loading value changes. A guide is shown only when the
        // value is true and the current task has jump type 4.
        weekRedPacketViewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading != null && isLoading) {
                WeekRedPacketListBean.TaskListEntity task = weekRedPacketViewModel.task.getValue();
                if (task != null && task.getJumpType() == 4) {
                    showRedPacketGuide();
                }
            }
        });

        // 广场列表加载完成后，检查红包任务并显示引导
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        WatchViewModel watchViewModel = viewModelProvider.get(WatchViewModel.class);
        // This is the same WatchViewModel that showPlaza sets to true, so it covers the other
        // order. If the task loading value was already true before the list loaded, the guide
        // appears once the list first loads.
        watchViewModel.booleanState.observe(getViewLifecycleOwner(), hasLogin -> {
            if (hasLogin != null && hasLogin) {
                if (weekRedPacketViewModel.loading.getValue() != null && weekRedPacketViewModel.loading.getValue()) {
                    WeekRedPacketListBean.TaskListEntity task = weekRedPacketViewModel.task.getValue();
                    if (task != null && task.getJumpType() == 4) {
                        showRedPacketGuide();
                    }
                }
            }
        });
    }

    ViewModelProvider viewModelProvider;

    /**
     * Starts a refresh only when none is running. It marks the state as refreshing first, so a
     * second call made before the response arrives is ignored.
     */
    private void refreshIfNeeded() {
        if (!loadState.isRefreshing()) {
            loadState.setRefreshing(true);
            requestPlaza(true);
        }
    }

    /**
     * With refresh true, a successful response first cancels other calls tagged with this
     * fragment, such as a pending load-more, and then replaces the data; the refreshing state is
     * cleared when the call finishes. With refresh false, this is the initial load shown through a
     * LoadLayout over the list, and the refresh state is left untouched. Null or unsuccessful
     * responses leave the list unchanged.
     */
    private void requestPlaza(boolean refresh) {
        new HelpHomepageListRequest(new BaseApiCallback<DataPlazaList>() {
            @Override
            public void onSuccess(DataPlazaList data) {
                if (data != null && data.isSucceed()) {
                    if (refresh) {
                        CallRegistry.getInstance().cancelAll(PlazaFragment.this);
                    }

                    showPlaza(data);
                }
            }

            @Override
            public void onFinish() {
                if (refresh && loadState != null) {
                    loadState.setRefreshing(false);
                }
            }
        }).setTag(this).setListener(!refresh ? new LoadLayout(binding.recycler, null) : null).setMinDelay(300L).execute();
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPlazaList> callback) {
        // Requests the next page using the last item's update time and the current item count as
        // paging arguments.
        new HelpHomepageListRequest(callback).setTag(this).execute(adapter.lastUpdateTime(), adapter.getDataSize());
    }

    @Override
    public void onRefresh() {
        // This is the pull-to-refresh path; it calls requestPlaza directly, without the
        // refreshIfNeeded guard.
        requestPlaza(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only records an analytics event with the post's id, title, author and group.
        PostBean post = adapter.getData(position);
        Analytics.create(getContext(), "9005", "社区", false).setEventName("社区广场-进入帖子详情页")
                .setObjectID(post.getId()).setObjectName(post.getTitle()).setObjectType("C61")
                .setCreatorID(post.getCreateBy()).setCreatorName(post.getUserNickname())
                .setColumnID(post.getGroupId()).setColumnName(post.getGroupName())
                .build().send();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Ignored until the first load has built the adapter.
        if (adapter == null) {
            return;
        }

        // 滚动到顶部
        binding.recycler.smoothScrollToPosition(0);

        // Every call scrolls to the top, but a refresh starts only when refreshing is enabled and
        // none is already running.
        if (enabled) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) { // 登录状态改变时通知刷新
        // Refreshes only while the list view is still attached to a parent, so events that arrive
        // without a live list are dropped.
        if (binding.recycler != null && binding.recycler.getParent() != null) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused binding already has its layout manager and divider. Adding them again would
        // stack a second divider decoration.
        if (!isBindingReused()) {
            binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recycler.addItemDecoration(new DividerBuilder(getContext()).setColorRes(R.color.divider_f0f0f0).setSpace(1.0F).build());
        }

        requestPlaza(false);

        // Paired with unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        observeViewModels();
    }

    @Override
    public void onLoadSuccess(DataPlazaList data, com.obribex.adapter.page.LoadStateCallback loader) {
        // Load-more results go to the adapter, which appends them and sets the loader's state.
        adapter.bindItem(data, loader);
    }

    /**
     * 显示浏览帖子领红包的引导
     */
    public void showRedPacketGuide() {
        // Checking the current tab needs a MainActivity host, and finding a post row needs an
        // adapter. Both must be present before anything scrolls.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // Scrolls to the top first, then checks again after 600 ms, once the scroll has had time
        // to settle.
        binding.recycler.smoothScrollToPosition(0);
        AppUtils.postDelayedToMainThread(new Runnable() {
            @Override
            public void run() {
                // The guide shows only if the host is still on tab index 4 and this fragment is
                // visible when the delay ends.
                if (((MainActivity) activity).getCurrentTabIndex() == 4 && isVisible()) {
                    GuideView guideView = new GuideView(getActivity());
                    guideView.setText("点击进入帖子详情，浏览帖子领红包");

                    // The position equals the header count, so this is the first post row just
                    // after any header; with the banner header attached, it is position 1. If that
                    // row is not found, the guide is skipped.
                    View childAt = RecyclerViewUtils.findViewByPosition(binding.recycler, adapter.getHeaderCount());
                    if (childAt == null) {
                        return;
                    }

                    TextView mTvContent = childAt.findViewById(R.id.tv_content);
                    // Anchors the guide on the first post's content text, passing 48 dp and the
                    // text's measured height minus 10 dp as offsets.
                    guideView.show(mTvContent, AppUtils.dpToPx(48.0F), mTvContent.getMeasuredHeight() - AppUtils.dpToPx(10.0F));
                }

            }
        }, 600L);
    }
}
