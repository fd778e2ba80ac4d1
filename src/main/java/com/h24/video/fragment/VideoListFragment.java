/*
 * Loads either the video or the live article list, depending on the type read from the saved state
 * or the arguments, and shows it in a RecyclerView inside a pull-to-refresh layout. The first load
 * shows a nested loading view. Pull-to-refresh cancels every task tagged with this fragment and
 * reloads with a minimum duration. The first result creates the adapter and later results replace
 * its data. videoList holds the newest page, and onLoadMore uses it as the cursor for the next
 * request.
 */
package com.h24.video.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obribex.adapter.a.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.VideoListTask;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.ui.widget.load.NestedLoadViewHolder;
import com.core.network.ApiTaskManager;
import com.core.network.callback.NetworkCallback;
import com.h24.common.adapter.DataCallback;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.refresh.header.CommonRefreshHeader;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.h24.video.adapter.VideoListAdapter;
import com.h24.video.bean.DataVideoList;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

/**
 * 视频和直播列表
 */
public class VideoListFragment extends BaseFragment implements RefreshListener, DataCallback<DataVideoList>, b {

  /**
   * Carried under KEY_TYPE. Only TYPE_LIVE changes the request path; any other value loads the
   * video list.
   */
  public static final int TYPE_VIDEO = 0;
  public static final int TYPE_LIVE = 1;
  public static final String KEY_TYPE = "key_type";

  private int type;

  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh_layout)
  RefreshLayout mSwipeRefresh;

  private VideoListAdapter adapter;

  /**
   * Updated by both full loads and load-more. getLastMinSortNum on it is the cursor for the next
   * page.
   */
  private DataVideoList videoList;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.video_fragment_video_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before loadData, because getListUrl and the click logging both depend on type.
    readArguments(savedInstanceState);
    setupRecycler();
    // 加载数据
    loadData(false);
  }

  private void readArguments(Bundle savedInstanceState) {
    // A saved state is read instead of the arguments only when it holds KEY_TYPE. A
    // missing key or a missing bundle gives TYPE_VIDEO.
    Bundle bundle = savedInstanceState;
    if (bundle == null || !bundle.containsKey(KEY_TYPE)) {
      bundle = getArguments();
    }

    if (bundle == null) {
      type = TYPE_VIDEO;
    } else {
      type = bundle.getInt(KEY_TYPE, TYPE_VIDEO);
    }
  }

  /**
   * A refresh passes 1000 ms to setShortestTime. The first load instead binds a
   * NestedLoadViewHolder over the refresh layout, with its slogan offset by the header height.
   */
  private void loadData(boolean isRefresh) {
    VideoListTask listTask = new VideoListTask(new ApiCallback2<DataVideoList>() {
      @Override
      public void onSuccess(DataVideoList result) {
        showVideoList(result);
      }

      @Override
      public void onAfter() {
        mSwipeRefresh.e();
      }
    }, getListUrl());
    if (isRefresh) {
      listTask.setShortestTime(1000L);
    } else {
      NestedLoadViewHolder holder = new NestedLoadViewHolder(mSwipeRefresh, null);
      holder.setSloganMargin(getResources().getDimension(R.dimen.general_header_height));
      listTask.bindLoadViewHolder(holder);
    }
    // The tag lets ApiTaskManager.cancel(this) find every request from this fragment, load-more
    // requests included.
    listTask.setTag(this);
    listTask.execute();
  }

  private void showVideoList(DataVideoList dataVideoList) {
    this.videoList = dataVideoList;
    // Runs before the null check, so a null result still clears videoList and the next load-more
    // is sent with a null cursor. Cancelling here also drops any other task tagged with this
    // fragment, such as a pending load-more.
    ApiTaskManager.getInstance().cancel(this);

    if (dataVideoList == null) {
      return;
    }

    // The adapter and its click listener are created once. Later results call setData with true on
    // the same adapter.
    if (adapter == null) {
      adapter = new VideoListAdapter(dataVideoList.getArticleList(), this);
      adapter.setOnItemClickListener(new c() {
        @Override
        public void a(View view, int position) {
          ArticleItemBean item = (ArticleItemBean) adapter.getData(position);
          // The event code and page name follow type. For example, type 1 logs code 16005 with
          // page type "直播".
          WmStatistics.track(new WmEvent().eventCode(type == TYPE_VIDEO ? "16004" : "16005")
                  .eventName(type == TYPE_VIDEO ? "进入视频详情页" : "进入直播详情页").objectType("C01")
                  .metaDataId(item.getMetaDataId()).objectId(item.getId())
                  .objectName(item.getListTitle()).columnId(item.getColumnId()).columnName(item.getColumnName())
                  .pageType(type == TYPE_VIDEO ? "视频" : "直播").url(item.getLinkUrl()));
          ScStatistics.track(ScEventBuilder.create("AppContentClick").metaDataId(item.getMetaDataId()).contentId(item.getId())
            .contentName(item.getListTitle()).columnId(item.getColumnId()).columnName(item.getColumnName())
            .pageType(type == TYPE_VIDEO ? "视频" : "直播").url(item.getLinkUrl())
                  .clickName(type == TYPE_VIDEO ? "视频详情页" : "直播详情页"));
        }
      });
      mRecycler.setAdapter(adapter);
    } else {
      adapter.setData(dataVideoList.getArticleList(), true);
    }

    // Runs on every result, after both the create and the update paths.
    adapter.setType(type);
  }

  private String getListUrl() {
    return type == TYPE_LIVE ? "/video/live/articlelist" : "/video/articleList";
  }

  private void setupRecycler() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRecycler.setLayoutManager(manager);
    mRecycler.addItemDecoration(new com.obribex.adapter.b.c(getContext()).a(1f).b(R.color.divider_f0f0f0).d(15f).a());

    mSwipeRefresh.setHeaderView(new CommonRefreshHeader(getContext()));
    // Passes this fragment as the refresh callback, so a pull gesture reaches n_.
    mSwipeRefresh.setOnRefreshCallback(this);
  }

  // 下拉刷新
  @Override
  public void n_() {
    // Cancelling before the reload stops an older response or a pending load-more from landing
    // after the fresh list.
    ApiTaskManager.getInstance().cancel(this);
    loadData(true);
  }

  @Override
  public void refreshPage(boolean scrollTop) {
    // Returns early when the views are unbound or the refresh layout has been taken out of its
    // parent.
    if (mSwipeRefresh == null || mSwipeRefresh.getParent() == null) {
      return;
    }

    // Scrolls to the top whether or not a reload follows. A reload starts only when scrollTop is
    // true and mSwipeRefresh.a() returns false.
    mRecycler.scrollToPosition(0);
    if (scrollTop && !mSwipeRefresh.a()) {
      mSwipeRefresh.d();
      n_();
    }
  }

  /**
   * Takes the new page as the cursor before the adapter appends it. It relies on adapter already
   * existing from an earlier full load.
   */
  @Override
  public void onLoadMoreSuccess(DataVideoList result, com.obribex.adapter.c.a stateHolder) {
    this.videoList = result;
    adapter.onLoadMoreSuccess(result, stateHolder);
  }

  @Override
  public void onLoadMore(NetworkCallback networkCallback) {
    // Uses the callback it is given and no loading view. A missing list sends a null cursor.
    new VideoListTask(networkCallback, getListUrl())
        .setTag(this)
        .execute(videoList == null ? null : videoList.getLastMinSortNum());
  }
}
