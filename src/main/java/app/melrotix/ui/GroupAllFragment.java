/*
 * Lists all groups, with a GroupFocusHeaderHolder above them showing the user's followed groups.
 * loadGroups sends the request and passes successes to showGroups. The first success builds the
 * adapter, header, empty page and click analytics; later successes rebind the header and replace
 * the list. Follow changes arrive as GroupFocusRefreshEvent on the main thread and update both the
 * header and the matching row in place. Every resume after the first refetches the header's
 * followed groups when a login session exists. EventBus and the login receiver are registered in
 * onViewCreated and released in onDestroyView.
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

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupListRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BindingListFragment;
import com.obribex.adapter.page.RefreshPage;
import com.h24.common.list.LoadMoreListener;

import app.help.api.GroupListRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAllFragment extends BindingListFragment implements SwipeRefreshListener,
    LoadMoreListener<GroupContentBean> {

  private LoadLayout loadingView;
  GroupListAdapter groupAdapter;
  GroupFocusHeaderHolder headerHolder;
  private BroadcastReceiver loginReceiver;
  /**
   * True until the first onResume. onDestroyView resets it, so the first resume after the view is
   * recreated skips the extra header request.
   */
  private boolean firstResume = true;
  RefreshPage loadMoreHelper;

  /**
   * 展示数据
   */
  private void showGroups(GroupContentBean data) {
    if (groupAdapter == null) {
      groupAdapter = new GroupListAdapter(data.getGroupList(), this);
      loadMoreHelper = new RefreshPage(new com.obribex.adapter.page.RefreshPage.OnRefreshListener() {
        @Override
        public void onRefresh() {
          // The helper's own callback sets setRefreshing(true) before loading. onFinish of that
          // request sets setRefreshing(false).
          loadMoreHelper.setRefreshing(true);
          loadGroups(true);
        }
      });
      groupAdapter.setHeaderRefresh(loadMoreHelper);
      // The header is built against the recycler and bound with both the response and the adapter.
      headerHolder = new GroupFocusHeaderHolder(binding.recycler);
      headerHolder.bindContent(data, groupAdapter);
      GroupAllEmptyHolder emptyHolder = new GroupAllEmptyHolder();
      groupAdapter.setEmptyPage(emptyHolder);
      groupAdapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          GroupBean groupBean = groupAdapter.getData(position);
          // Each tap sends an analytics event carrying the tapped group's id and name.
          Analytics.create(getContext(), "9057", "社区", false)
                  .setEventName("点击全部群组列表")
                  .setColumnId(groupBean.getId())
                  .setColumnName(groupBean.getName())
                  .build()
                  .send();
        }
      });
      binding.recycler.setAdapter(groupAdapter);
    } else {
      // If the header already exists it is handed to removeHeader before being rebound with the new
      // data.
      if (headerHolder != null) {
        groupAdapter.removeHeader(headerHolder);
      } else {
        headerHolder = new GroupFocusHeaderHolder(binding.recycler);
      }
      headerHolder.bindContent(data, groupAdapter);
      groupAdapter.setData(data.getGroupList(), true);

    }

  }

  /**
   * 根据群组的id找到群组的index
   */
  private int indexOfGroup(List<GroupBean> groupBeans, int groupId) {
    // Linear scan that returns the first match, or -1 if none matches. For example, ids [5, 8, 9]
    // with groupId 8 return 1.
    for (int i = 0; i < groupBeans.size(); i++) {
      if (groupId == groupBeans.get(i).getId()) {
        return i;
      }
    }
    return -1;
  }

  private void updateFollowState(int groupId, int isFollow) {

    // Nothing is updated until a non-empty list exists.
    if (groupAdapter == null || groupAdapter.getData() == null
        || groupAdapter.getData().size() == 0) return;
    int index = indexOfGroup(groupAdapter.getData(), groupId);
    if (index < 0) return;
    // If the flag is unchanged, the method returns early and no rebind is triggered.
    if (groupAdapter.getData().get(index).getIsFollow() == isFollow) return;
    // The bean in the adapter's own list is changed. The notify below passes payload 1, so
    // GroupListAdapter.onBindViewHolder only calls refreshFollowState instead of doing a full
    // bind.
    groupAdapter.getData().get(index).setIsFollow(isFollow);
    // The data index is offset by getHeaderCount() to get the adapter position, e.g. index 2
    // with getHeaderCount() of 1 notifies position 3.
    groupAdapter.notifyItemChanged(index + groupAdapter.getHeaderCount(), 1);
  }

  /**
   * 监听登陆状态
   */
  private void registerLoginReceiver() {
    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if ("login_success".equals(intent.getAction())
            || "logout_success".equals(intent.getAction())) {
          if (binding.recycler == null) return;
          binding.recycler.smoothScrollToPosition(0);
          // Detaching and nulling the adapter makes the next showGroups build a new adapter,
          // header, empty page and helper from the reloaded data.
          binding.recycler.setAdapter(null);
          groupAdapter = null;
          loadGroups(false);
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    filter.addAction("login_success");
    filter.addAction("logout_success");
    LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, filter);
  }

  /**
   * 加载数据
   */
  private void loadGroups(boolean fromLoadMore) {
    // Also cancels onLoadMore's paging request and onResume's header request, because both are
    // tagged with this fragment.
    CallRegistry.getInstance().cancelAll(this);
    new GroupListRequest(new BaseApiCallback<GroupContentBean>() {
      @Override
      public void onFinish() {
        if (fromLoadMore) {
          if (loadMoreHelper != null) {
            loadMoreHelper.setRefreshing(false);
          }
        }
      }


      @Override
      public void onSuccess(GroupContentBean data) {
        if (null != data && data.isSucceed()) {
          if (fromLoadMore) {
            // A load-more success cancels paging requests started while it was in flight, before
            // the list is replaced.
            CallRegistry.getInstance().cancelAll(GroupAllFragment.this);
          }
          showGroups(data);
        }
      }

      @Override
      public void onError(String errMsg, int code) {
        super.onError(errMsg, code);
        String error = "onError: " + errMsg + " - " + code;
      }
    }).setTag(this).setListener(fromLoadMore ? null : loadingView).setMinDelay(300L).execute();
  }

  @Override
  public void onLoadMore(DetailedCallback callback) {
    // The last group's sort number is the paging cursor. It is null when the list is empty.
    new GroupListRequest(callback).setTag(this).execute(groupAdapter.getLastSortNum());
  }


  @Override
  public void onLoadSuccess(GroupContentBean data, com.obribex.adapter.page.LoadStateCallback result) {
    groupAdapter.bindItem(data, result);
  }

  @Override
  public void onRefreshEnabled(boolean refresh) {
    // Only scrolls to the top; unlike FollowListFragment, this never starts a load.
    if (binding.recycler != null && binding.recycler.getAdapter() != null) {
      binding.recycler.smoothScrollToPosition(0);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    firstResume = true;
    // onViewCreated registers with EventBus on every view creation. Unregistering here keeps that
    // balanced, because EventBus rejects registering a subscriber twice.
    EventBus.getDefault().unregister(this);
    LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (!isBindingReused()) {
      binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
      loadingView = new LoadLayout(binding.recycler,null);
      loadGroups(false);
    }
    EventBus.getDefault().register(this);
    registerLoginReceiver();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GroupFocusRefreshEvent event) {
    // A null recycler or one with no parent means the view is detached, and the event is ignored.
    if (binding.recycler != null && binding.recycler.getParent() != null) {
      DataFollowGroup dataFollowGroup = event.getData();
      if (headerHolder != null && dataFollowGroup != null) {
        headerHolder.showGroups(dataFollowGroup.getFollowList(),
            dataFollowGroup.getFollowCount(),
            dataFollowGroup.getFollowUpdateRemind());
      }
      updateFollowState(event.groupId, event.isFollow);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume is skipped because the initial load already provides header data. The
    // refetch runs only in a login session.
    if (!firstResume && UserBiz.getInstance().isLoginSession()) {
      new FollowGroupListRequest(new SimpleApiCallback<DataFollowGroup>() {
        @Override
        public void onSuccess(DataFollowGroup data) {
          if (headerHolder != null && data != null) {
            headerHolder.showGroups(data.getFollowList(), data.getFollowCount(),
                data.getFollowUpdateRemind());
          }
        }

      }).setTag(this).addHeader("follow_list_header", "follow_list_header_value").execute();
    }
    firstResume = false;
  }
}
