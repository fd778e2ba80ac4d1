/*
 * Shows the user's follow feed in a RecyclerView. onViewCreated sets up the list and calls
 * loadFollowList, whose successful response goes to showFollowList: the first success builds the
 * adapter and later ones replace its data. A header pull, onRefreshEnabled(true) and login or
 * logout broadcasts all reload the list. onLoadMore requests further pages using the last item's
 * update time, and onLoadSuccess appends them. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package app.melrotix.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.FollowListBean;
import com.h24.melrotix.group.follow.FollowListAdapter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BindingListFragment;
import com.obribex.adapter.page.RefreshPage;
import com.h24.common.list.LoadMoreListener;

import community.ui.PraisePostUpdater;
import app.help.api.HelpFollowListRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

public class FollowListFragment extends BindingListFragment implements com.obribex.adapter.click.OnItemClickListener,
    SwipeRefreshListener,
        LoadMoreListener<FollowListBean> {
  /**
   * Null until the first successful load. onLoadMore and onLoadSuccess dereference it, so paging
   * depends on that load having completed.
   */
  FollowListAdapter followAdapter;
  /**
   * Created in the same step as the adapter. Its refresh callback calls loadFollowList(true)
   * directly, while loadMoreIfIdle marks it busy before loading.
   */
  RefreshPage loadMoreHelper;
  private LoadLayout loadingView;
  /**
   * Created anew by each registerLoginReceiver call and released in onDestroyView.
   */
  private BroadcastReceiver loginReceiver;

  /**
   * The first successful load builds the adapter and wires load-more, the empty holder and praise
   * updates. Later loads only replace the list through setData(..., true).
   */
  private void showFollowList(FollowListBean data) {
    if (followAdapter == null) {
      followAdapter = new FollowListAdapter(data.getMyFollowList(), this);
      PraisePostUpdater.create(this, followAdapter);
      loadMoreHelper = new RefreshPage(() -> loadFollowList(true));
      followAdapter.setHeaderRefresh(loadMoreHelper);
      followAdapter.setOnItemClickListener(this);
      followAdapter.setEmptyPage(new FollowEmptyHolder());
      // The adapter is attached last, after the helper exists. onRefreshEnabled therefore finds a
      // non-null loadMoreHelper whenever the recycler has an adapter.
      binding.recycler.setAdapter(followAdapter);
    } else {
      followAdapter.setData(data.getMyFollowList(), true);
    }
  }

  /**
   * Sets setRefreshing(true) before the request. onFinish of a load-more request sets it back
   * with setRefreshing(false). Nothing is requested while isRefreshing() is true.
   */
  private void loadMoreIfIdle() {
    if (!loadMoreHelper.isRefreshing()) {
      loadMoreHelper.setRefreshing(true);
      loadFollowList(true);
    }
  }

  /**
   * 监听登陆状态
   */
  private void registerLoginReceiver() {
    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Both login and logout reload the list, because the same feed changes with the session.
        if ("login_success".equals(intent.getAction())
                || "logout_success".equals(intent.getAction())) {
          // The broadcast can arrive when the recycler is gone. In that case nothing is scrolled
          // or loaded.
          if (binding.recycler == null) return;
          binding.recycler.smoothScrollToPosition(0);
          // Passing false shows loadingView and then replaces the whole list.
          loadFollowList(false);
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    filter.addAction("login_success");
    filter.addAction("logout_success");
    // Registered through LocalBroadcastManager with the application context, so only broadcasts
    // sent inside this process are received.
    LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, filter);
  }

  /**
   * 加载数据
   */
  private void loadFollowList(boolean fromLoadMore) {
    // A load-more request shows no loading view, and its onFinish clears the helper's busy flag.
    new HelpFollowListRequest(new BaseApiCallback<FollowListBean>() {
      @Override
      public void onFinish() {
        if (fromLoadMore) {
          if (loadMoreHelper != null) {
            loadMoreHelper.setRefreshing(false);
          }
        }
      }

      @Override
      public void onSuccess(FollowListBean data) {
        if(null != data && data.isSucceed()){
          if (fromLoadMore) {
            // Cancels other requests tagged with this fragment before the list is replaced. This
            // includes a paging request from onLoadMore, which also uses setTag(this).
            CallRegistry.getInstance().cancelAll(FollowListFragment.this);
          }
          showFollowList(data);
        }
      }
    }).setTag(this).setListener(fromLoadMore ? null : loadingView).setMinDelay(300L).execute();

  }

  @Override
  public void onItemClick(View view, int position) {
  }

  @Override
  public void onLoadMore(DetailedCallback<FollowListBean> callback) {
    // The last item's update time is the paging cursor. getLastUpdateAt returns null when the list
    // is empty.
    new HelpFollowListRequest(callback).setTag(this).execute(followAdapter.getLastUpdateAt());
  }

  @Override
  public void onLoadSuccess(FollowListBean data, com.obribex.adapter.page.LoadStateCallback result) {
    followAdapter.bindItem(data, result);
  }

  @Override
  public void onRefreshEnabled(boolean refresh) {
    // Acts only after the first successful load has attached an adapter. A true flag also starts a
    // reload unless one is already running.
    if (binding.recycler != null && binding.recycler.getAdapter() != null) {
      binding.recycler.smoothScrollToPosition(0);
      if(refresh){
        loadMoreIfIdle();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // When the binding is reused, the recycler keeps its layout manager, divider and adapter, so
    // setup and the first load are skipped. The receiver is still registered each time, because
    // onDestroyView unregisters it.
    if (!isBindingReused()) {
      binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.recycler.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext())
          .setColorRes(R.color.divider_f0f0f0)
          .setHeight(1.0F).build());
      loadingView = new LoadLayout(binding.recycler,null);
      loadFollowList(false);
    }
    registerLoginReceiver();
  }
}
