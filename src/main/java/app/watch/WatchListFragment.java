/*
 * Lists the user's favorited posts and falls back to recommended posts when there are none.
 * fetchWatchList loads one DataWatchList. showData picks favorites when that list is non-empty and
 * the hot list otherwise, swapping the RecyclerView's adapter only when its type changes and
 * dropping the other adapter's state. For later pages, the favorites adapter calls back into
 * onLoadMore and onLoadSuccess. Pull-to-refresh, login events and onRefreshEnabled all lead to
 * fetchWatchList(true).
 */
package app.watch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.WatchFragmentBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.melrotix.bean.DataWatchList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;

import app.help.api.OnlookersHelpListRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import community.ui.PraisePostUpdater;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchListFragment extends BaseFragment
        implements LoadMoreListener<DataWatchList>, OnItemClickListener, SwipeRefreshListener {

    private WatchFragmentBinding binding;
    /**
     * After the first show call, whichever of hotAdapter and favoriteAdapter is not attached to
     * the recycler is null.
     */
    WatchHotAdapter hotAdapter;
    FavoriteListAdapter favoriteAdapter;
    private PraisePostUpdater stateHelper;
    /**
     * Header and footer rows of the hot adapter. Null means not currently added, which
     * updateHeaderFooter relies on to avoid adding them twice.
     */
    private PageItem headerView;
    private PageItem footerView;

    private void showHotList(List<PostBean> list) {
        if (binding.recycler.getAdapter() instanceof WatchHotAdapter) {
            updateHeaderFooter(list);
            hotAdapter.setData(list, true);
        } else {
            hotAdapter = new WatchHotAdapter(list);
            hotAdapter.setEmptyPage(new EmptyPageHolder("空空如也，我来发帖吧", R.mipmap.icon_empty_lively));

            updateHeaderFooter(list);
            binding.recycler.setAdapter(hotAdapter);

            // Leaving the favorites view releases and drops the PraisePostUpdater that was created
            // for the favorites adapter.
            favoriteAdapter = null;
            if (stateHelper != null) {
                stateHelper.release();
                stateHelper = null;
            }
        }
    }

    private void showFavoriteList(List<PostBean> list) {
        if (binding.recycler.getAdapter() instanceof FavoriteListAdapter) {
            favoriteAdapter.setData(list, true);
        } else {
            favoriteAdapter = new FavoriteListAdapter(list, this);
            stateHelper = PraisePostUpdater.create(this, favoriteAdapter);
            favoriteAdapter.setOnItemClickListener(this);
            binding.recycler.setAdapter(favoriteAdapter);

            // The hot list's header and footer are forgotten along with its adapter, so the next
            // hot adapter builds fresh rows instead of assuming the old ones are attached to it.
            hotAdapter = null;
            footerView = null;
            headerView = null;
        }
    }

    private void updateHeaderFooter(List<PostBean> list) {
        // An empty hot list gets neither header nor footer. For example, going from 5 posts to 0
        // removes both rows, and going back to 3 creates and adds new ones.
        if (ListUtils.isEmpty(list)) {
            if (headerView != null) {
                hotAdapter.removeHeader(headerView);
            }
            if (footerView != null) {
                hotAdapter.removeFooter(footerView);
            }
            footerView = null;
            headerView = null;
        } else {
            if (headerView == null) {
                headerView = new PageItem(binding.recycler, R.layout.melrotix_watch_hot_header_layout);
                hotAdapter.addHeader(headerView);
            }
            if (footerView == null) {
                footerView = new WatchFooterViewHolder(binding.recycler);
                hotAdapter.addFooter(footerView);
            }
        }
    }

    private void showData(DataWatchList data) {
        List<PostBean> list = data.getOnlookersHelpList();
        // A null or empty favorites list falls back to the hot list even when that is empty too,
        // which then relies on the empty-page holder.
        if (list != null && !list.isEmpty()) {
            showFavoriteList(list);
        } else {
            showHotList(data.getHopHelpList());
        }
    }

    private void refreshIfNeeded() {
        // Skips when a refresh is already running, so repeated login events or enable calls don't
        // stack requests.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.startRefresh();
            fetchWatchList(true);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<DataWatchList> callback) {
        // Only reached through favoriteAdapter, which is created with this fragment as its
        // listener. The request is tagged with this so that a successful refresh's cancelAll also
        // drops a pending page load.
        new OnlookersHelpListRequest(callback).setTag(this)
                .execute(favoriteAdapter.getLastUpdateTime());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The guard skips analytics if the favorites adapter has already been swapped out.
        if (favoriteAdapter != null) {
            PostBean item = favoriteAdapter.getData(position);
            Analytics.create(getContext(), "7051", "我的收藏", false)
                    .setEventName("点击进入详情页").setObjectIDString(String.valueOf(item.getId())).setObjectName(item.getTitle())
                    .setUrl(item.getImageUrl()).build().send();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WatchFragmentBinding.inflateWithParent(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().register(this);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1.0F).build());


        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshCallback(new com.welveria.refresh.callback.OnRefreshCallback() {
            @Override
            public void onRefresh() {
                fetchWatchList(true);
            }
        });

        fetchWatchList(false);
    }

    @Override
    public void onDestroyView() {
        // Header and footer hold views of this binding, so they are dropped with it; a recreated
        // view finds no adapter and builds a fresh one.
        headerView = null;
        footerView = null;
        binding = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Login changes trigger LoadStateCallback refresh, which shows favorites or the hot list for the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        // Refresh only while the list is attached to a parent
        if (binding.recycler != null && binding.recycler.getParent() != null) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onLoadSuccess(DataWatchList data, LoadStateCallback loadState) {
        // Passes a loaded page to the favorites adapter, which appends it or sets the error or
        // no-more state.
        favoriteAdapter.bindItem(data, loadState);
    }

    public void fetchWatchList(final boolean refresh) {
        if (!refresh) {
            // The initial load disables pull-to-refresh until it succeeds and shows a LoadLayout
            // over the list instead of the refresh header.
            binding.refreshLayout.setRefreshEnable(false);
        }
        new OnlookersHelpListRequest(new BaseApiCallback<DataWatchList>() {
            @Override
            public void onSuccess(DataWatchList data) {
                if (data.isSucceed()) {
                    if (refresh) {
                        // A successful refresh cancels the other requests tagged with this
                        // fragment, such as an in-flight next-page load whose cursor belongs to
                        // the data being replaced.
                        CallRegistry.getInstance().cancelAll(WatchListFragment.this);
                    } else {
                        binding.refreshLayout.setRefreshEnable(true);
                    }
                    showData(data);
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    // Only a refresh has the header spinning, so only a refresh stops it here.
                    binding.refreshLayout.stopRefresh();
                }
            }
        }).setTag(this)
                .setListener(!refresh ? new LoadLayout(binding.recycler, null) : null)
                .setMinDelay(300L).execute();
    }

    @Override
    public void onRefreshEnabled(boolean enable) {
        // Scrolls to the top whenever a list adapter is attached; with enable true it also starts
        // a refresh unless one is already running.
        if (binding.recycler != null && binding.recycler.getAdapter() != null) {
            binding.recycler.smoothScrollToPosition(0);
            if (enable) {
                refreshIfNeeded();
            }
        }
    }
}
