/*
 * Lists the user's posts in a RecyclerView and keeps them refreshed. requestPosts fetches the list
 * with PostListRequest and passes a successful result to showPosts. On first use showPosts builds
 * the adapter, refresh header and empty page; after that it only replaces the data. Later pages
 * come through onLoadMore, which requests posts after the adapter's last id, and onLoadMoreSuccess
 * appends them. Pull and forced refreshes go through requestPosts(true) and drive the header's
 * spinner.
 */
package com.h24.melrotix.post;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.constant.PostSource;
import com.h24.melrotix.request.PostListRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import core.ui.list.paging.RefreshHeader;

public class MyPostFragment extends BaseFragment
    implements LoadMoreListener<DataPostList>, com.obribex.adapter.click.OnItemClickListener, com.obribex.adapter.page.RefreshPage.OnRefreshListener,
    SwipeRefreshListener {

  @BindView(R.id.recycler)
  RecyclerView mRecycler;

  PostAdapter adapter;

  /**
   * Created together with the adapter in showPosts, so it is null until the first successful load.
   */
  RefreshHeader refreshHelper;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.melrotix_fragment_my_post, container, false);
  }

  @Override
  public void onRefresh() {
    refreshHelper.setRefreshing(true);
    requestPosts(true);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecycler.addItemDecoration(
        new com.obribex.adapter.divider.DividerBuilder(getContext()).b(R.color.divider_f0f0f0).e(1.0F).a());

    // The first load shows a LoadLayout over the list. Pull refreshes pass null and rely on
    // the header spinner.
    requestPosts(false);
  }

  /**
   * When isPullRefresh is true, the header spinner is already showing and is stopped in onFinish.
   * When it is false, this is the first load, shown with a LoadLayout.
   */
  public void requestPosts(boolean isPullRefresh) {
    new PostListRequest(new BaseApiCallback<DataPostList>() {

      @Override
      public void onFinish() {
        if (isPullRefresh) {
          refreshHelper.setRefreshing(false);
        }
      }

      @Override
      public void onSuccess(DataPostList data) {
        if (isPullRefresh) {
          CallRegistry.get().finish(this);
        }
        // A response whose isSucceed() is false leaves the list as it was.
        if (data.isSucceed()) {
          showPosts(data);
        }
      }
    }).setTag(this).setListener(isPullRefresh ? null : new LoadLayout(mRecycler, null)).execute();
  }

  private void showPosts(DataPostList data) {
    // The first success builds the adapter and header once. Later successes reuse them and only
    // swap in the new data.
    if (adapter == null) {
      adapter = new PostAdapter(data.getMyHelpList(), this);
      adapter.setOnItemClickListener(this);
      refreshHelper = new RefreshHeader(this);
      adapter.addHeaderView(refreshHelper);
      adapter.setEmptyPage(
          new EmptyPageHolder("你还没有任何发帖哦\n赶紧发一个吧", R.mipmap.icon_empty_gesture));
      mRecycler.setAdapter(adapter);
    } else {
      adapter.setData(data.getMyHelpList(), true);
      // Reattaches the adapter if the RecyclerView no longer holds it.
      if (mRecycler.getAdapter() != adapter) {
        mRecycler.setAdapter(adapter);
      }
    }
  }

  @Override
  public void a(View itemView, int position) {
    // The position goes straight to adapter.getData. The tap only sends an analytics event with
    // the post's id, title, group and author.
    PostBean item = adapter.getData(position);
    // 帖子详情埋点
    WmStatistics.report(new WmEvent()
        .setEventCode("9009")
        .setEventName("社区我的发帖-进入帖子详情页")
        .setObjectId(item.getId())
        .setObjectName(item.getTitle())
        .setClassifyId(item.getGroupId())
        .setClassifyName(item.getGroupName())
        .setPageType("帖子")
        .setObjectType("C61")
        .setAuthorId(item.getCreateBy())
        .setAuthorName(item.getUserNickname())
        .setSource(PostSource.MY_POST));
  }

  @Override
  public void onLoadMoreSuccess(DataPostList newData, com.obribex.adapter.page.LoadStateCallback type) {
    adapter.addData(newData, type);
  }

  @Override
  public void onLoadMore(DetailedCallback<DataPostList> callback) {
    // Passes adapter.getLastId() as the cursor for the next page.
    new PostListRequest(callback).execute(adapter.getLastId());
  }

  @Override
  public void onRefreshEnabled(boolean force) {
    // Returns early once the view has been unbound. Before an adapter exists, nothing is scrolled
    // or refreshed.
    if (mRecycler == null) {
      return;
    }
    if (mRecycler.getAdapter() != null) {
      mRecycler.scrollToPosition(0);
      if (force) {
        refreshIfNeeded();
      }
    }
  }

  private void refreshIfNeeded() {
    // Skips a second request while a refresh is still running.
    if (!refreshHelper.isRefreshing()) {
      refreshHelper.setRefreshing(true);
      requestPosts(true);
    }
  }
}
