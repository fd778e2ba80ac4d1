/*
 * Shows one paged list of video or live articles, chosen by the KEY_TYPE value from saved state or
 * arguments. onViewCreated binds views, reads the type, sets up the list and refresh header, then
 * starts the first load. loadData and onRefresh send the first page to showData, which builds or
 * refills the adapter. onLoadMore fetches later pages using the cursor of the page held in
 * lastData. Every request is tagged with the fragment, so cancelAll(this) can drop any still
 * running before a refresh or after a first page lands.
 */
package app.video.ui;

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
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.VideoListFragmentBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.net.request.PagedListRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.common.list.LoadMoreListener;
import com.h24.video.bean.DataVideoList;
import com.welveria.refresh.callback.OnRefreshCallback;
import com.welveria.refresh.header.CommonRefreshHeader;

import app.video.adapter.VideoArticleAdapter;
import app.network.request.BaseRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 视频与直播
 */
public class VideoListFragment extends BaseFragment implements OnRefreshCallback, SwipeRefreshListener, LoadMoreListener<DataVideoList> {

    /**
     * The type doubles as the adapter view type through setX, so TYPE_VIDEO must stay 0 to build
     * VideoHolder rows.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_LIVE = 1;
    public static final String KEY_TYPE = "key_type";
    private VideoListFragmentBinding binding;
    private int type;
    private VideoArticleAdapter adapter;
    /**
     * Last page received, from either a first-page load or load-more; its getLastMinSortNum is the
     * cursor for the next page.
     */
    private DataVideoList lastData;

    /**
     * Records lastData even when null, so the next load-more then sends a null cursor. The first
     * non-null data creates the adapter; later data goes through setData.
     */
    private void showData(DataVideoList data) {
        lastData = data;

        // Cancels all requests tagged with this fragment, which includes any load-more still in
        // flight.
        CallRegistry.getInstance().cancelAll(this);

        if (data == null) {
            return;
        }

        if (null == adapter) {
            // The tab name follows the type and is passed on to VideoHolder rows.
            adapter = new VideoArticleAdapter(data.getArticleList(), this, type == TYPE_VIDEO ? "视频" : "直播");
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Sends an analytics event describing the tapped article; the event code, page
                    // and event name follow the type, video or live.
                    ArticleItemBean item = adapter.getData(position);
                    Analytics.create(getContext(), type == TYPE_VIDEO ? "16004" : "16005", type == TYPE_VIDEO ? "视频" : "直播", false)
                            .setEventName(type == TYPE_VIDEO ? "进入视频详情页" : "进入直播详情页")
                            .setObjectType("C01")
                            .setObjectId(item.getMetaDataId())
                            .setArticleId(item.getId())
                            .setObjectName(item.getListTitle())
                            .setColumnId(item.getColumnId())
                            .setColumnName(item.getColumnName())
                            .setUrl(item.getLinkUrl())
                            .build()
                            .send();
                }
            });
            binding.recycler.setAdapter(adapter);
        } else {
            // Reattaches the adapter if the recycler holds a different one, then replaces the list
            // with the new first page.
            if (binding.recycler.getAdapter() != adapter) {
                binding.recycler.setAdapter(adapter);
            }
            adapter.setData(data.getArticleList(), true);
        }

        // Runs on both paths, so getDataItemViewType returns the type: TYPE_VIDEO is 0 and builds VideoHolder rows,
        // live lists build NewsLiveHolder rows.
        adapter.setX(type);
    }

    private String getRequestUrl() {
        // Any type other than TYPE_LIVE, unknown values included, falls through to the video list
        // path.
        switch (type) {
            default:
            case TYPE_VIDEO:
                return "/video/articleList";
            case TYPE_LIVE:
                return "/video/live/articlelist";
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state wins over arguments, so a recreated fragment keeps the type stored by
        // onSaveInstanceState. A missing key reads as 0, which is TYPE_VIDEO.
        Bundle arguments = savedInstanceState;
        if (arguments == null) {
            arguments = getArguments();
        }

        if (arguments == null) {
            type = TYPE_VIDEO;
        } else {
            type = arguments.getInt(KEY_TYPE, 0);
        }
    }

    private void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new DividerBuilder(getContext()).setHeight(1.0F)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15f).build());

        // The fragment itself is the refresh callback, so a pull-down runs onRefresh.
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    /**
     * fromShow true is the refresh path, with a minimum delay of 1000 ms and no loading overlay.
     * false is the first load, shown through a LoadLayout over the refresh layout and offset by
     * the header height.
     */
    private void loadData(boolean fromShow) {
        BaseRequest articleListRequest = new PagedListRequest(new
                BaseApiCallback<DataVideoList>() {
                    @Override
                    public void onSuccess(DataVideoList data) {
                        showData(data);
                    }

                    @Override
                    public void onFinish() {
                        binding.refreshLayout.stopRefresh();
                    }
                }, getRequestUrl());

        if (fromShow) {
            articleListRequest.setMinDelay(1000L);
        } else {
            LoadLayout loadingWrapper = new LoadLayout(binding.refreshLayout, null);
            loadingWrapper.setTopOffset(getResources().getDimension(R.dimen.general_header_height));
            articleListRequest.setListener(loadingWrapper);
        }

        // The tag lets cancelAll(this) in showData and onRefresh() reach this request.
        articleListRequest.setTag(this).execute();
    }

    @Override
    public void onLoadSuccess(DataVideoList loadMoreResponse, LoadStateCallback loadMoreHolder) {
        // Stored before binding, so the next onLoadMore continues from this page's cursor.
        lastData = loadMoreResponse;
        adapter.bindItem(loadMoreResponse, loadMoreHolder);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataVideoList> callback) {
        // Sends a null cursor when no page has been stored yet; otherwise it sends the stored
        // page's getLastMinSortNum.
        new PagedListRequest(callback, getRequestUrl())
                .setTag(this)
                .execute(lastData == null ? null : lastData.getLastMinSortNum());
    }

    @Override
    public void onRefresh() {
        CallRegistry.getInstance().cancelAll(this);

        loadData(true);
    }


    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Does nothing once refreshLayout has no parent; the reload only starts when enabled and
        // refreshLayout.isRefreshing() is false.
        if (binding.refreshLayout != null && binding.refreshLayout.getParent() != null) {
            binding.recycler.smoothScrollToPosition(0);
            if (enabled && !binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.startRefresh();

                onRefresh();
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without binding; the binding is created from this view in onViewCreated.
        return inflater.inflate(R.layout.video_fragment_video_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the type under KEY_TYPE so readArguments restores it after recreation.
        outState.putInt(KEY_TYPE, type);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: binding comes first because every later step uses it. The type must be
        // read before loadData, since getRequestUrl and the adapter both depend on it.
        super.onViewCreated(view, savedInstanceState);
        // bind view
        binding = VideoListFragmentBinding.bind(view);
        // Read arguments
        readArguments(savedInstanceState);
        // Init view
        initViews();
        // Load data
        loadData(false);
    }

}
