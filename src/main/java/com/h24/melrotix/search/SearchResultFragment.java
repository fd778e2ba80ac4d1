/*
 * Shows one tab of search results, posts or groups, chosen by the type in its arguments. It
 * observes the keyword in the activity's SearchViewModel and, on each value, cancels its own
 * pending calls and requests page 1 through PostSearchTask. The response replaces the list and
 * scrolls back to the top. Further pages come through the LoadMoreListener callbacks, using the
 * stored keyword and the page number of the last response. Group tabs also listen for follow
 * events and update the matching item's follow flag in place.
 */
package com.h24.melrotix.search;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.extras.BundleHelper;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.search.bean.DataPostSearch;
import com.h24.melrotix.search.follow.EventNotifier;
import com.h24.melrotix.search.follow.SearchFollowEvent;
import com.h24.melrotix.search.follow.SearchFollowNotifier;
import com.h24.melrotix.search.task.PostSearchTask;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;

import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.util.List;

public class SearchResultFragment extends BaseFragment implements LoadMoreListener<DataPostSearch>, OnItemClickListener {

    static final String KEY_SEARCH_TYPE = "search_type";
    public static final int TYPE_POST = 1;
    public static final int TYPE_GROUP = 2;

    /**
     * Defaults to posts when neither arguments nor saved state carry a type.
     */
    int searchType = TYPE_POST;
    String keyword;
    /**
     * Latest response; its page number drives onLoadMore.
     */
    DataPostSearch searchData;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private SearchViewModel viewModel;
    SearchResultAdapter adapter;

    /**
     * Arguments bundle holding only the search type, read back in readArguments.
     */
    public static Bundle newArguments(int type) {
        return BundleHelper.create(KEY_SEARCH_TYPE, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.melrotix_framgent_search_result, container, false);
    }

    private LinearLayoutManager layoutManager;
    private LoadLayout loadingHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(savedInstanceState);

        // Loading state of the first-page request made by search is reported to this helper.
        loadingHelper = new LoadLayout(mRecycler, null);

        mRecycler.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
        // Posts get a one-pixel divider. Groups get none but subscribe to follow changes, tied to
        // this fragment's lifecycle.
        switch (searchType) {
            case TYPE_POST:
                mRecycler.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext())
                        .b(R.color.divider_f0f0f0)
                        .e(1f).a());
                break;
            case TYPE_GROUP:
                SearchFollowNotifier.get().observe(this, new EventNotifier.Observer<SearchFollowEvent>() {
                    @Override
                    public void onChanged(@Nullable SearchFollowEvent event) {
                        updateFollowState(event);
                    }
                });
                break;
        }

        // Scoped to the activity, so this is the instance the activity publishes to. LiveData
        // delivers its current value to a new observer, so a tab created after a search still runs
        // it.
        viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        viewModel.getKeyword().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                search(s);
            }
        });
    }

    /**
     * 更新关注状态
     */
    private void updateFollowState(SearchFollowEvent event) {
        // Null events and events that arrive before any results are ignored.
        if (event == null || adapter == null) {
            return;
        }
        List list = (List) adapter.i();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Non-group items are skipped and the loop stops at the first id match; an item is
            // redrawn only when its follow flag actually changes.
            if (!(list.get(i) instanceof GroupBean)) {
                continue;
            }
            GroupBean bean = (GroupBean) list.get(i);
            if (bean.getId() == event.groupId) {
                // 更新数据
                if (bean.getIsFollow() != event.isFollow) {
                    bean.setIsFollow(event.isFollow);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments take precedence and saved state is only a fallback. The default stays when
        // neither holds the key.
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            searchType = bundle.getInt(KEY_SEARCH_TYPE, searchType);
        }
    }

    private void search(String key) {
        // Kept for later pages, which repeat the same query.
        keyword = key;
        // 取消未完成的请求
        CallRegistry.get().cancel(this);
        // 执行搜索
        new PostSearchTask(new BaseApiCallback<DataPostSearch>() {
            @Override
            public void onSuccess(DataPostSearch data) {
                searchData = data;
                showResults(data);
            }
        }).setTag(this).setListener(loadingHelper).execute(key, searchType, 1);
    }

    private void showResults(DataPostSearch result) {
        List dataList = getListForType(result);
        // The first results create the adapter with an empty-page holder and register this
        // fragment with it twice, once as constructor argument and once through a(this). Later
        // searches swap the data through b(dataList, true).
        if (adapter == null) {
            adapter = new SearchResultAdapter(dataList, this);
            adapter.d(new EmptyPageHolder("无符合关键词的结果\n换一个词试试", R.mipmap.ic_empty_search));
            mRecycler.setAdapter(adapter);
            adapter.a(this);
        } else {
            adapter.b(dataList, true);
            if (adapter.j() > 0) {
                // Only when j() is positive is the list scrolled back to the top for the new
                // keyword.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        // 无更多
        if (result != null && result.getPageNo() >= result.getTotalPage()) {
            // Reached when pageNo is at least totalPage, for example page 1 of 1, and then l() is
            // called on the adapter.
            adapter.l();
        }
    }

    /**
     * Returns the help list for posts and the group list for groups; null for a null result or any
     * other type.
     */
    private List getListForType(DataPostSearch result) {
        if (result != null) {
            if (searchType == TYPE_POST) {
                return result.getHelpList();
            } else if (searchType == TYPE_GROUP) {
                return result.getGroupList();
            }
        }
        return null;
    }

    @Override
    public void onLoadMoreSuccess(DataPostSearch data, com.obribex.adapter.page.LoadStateCallback loadMore) {
        // The latest page replaces searchData, so the next request asks for the page after it.
        this.searchData = data;
        adapter.a(data, getListForType(data), loadMore);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPostSearch> back) {
        PostSearchTask call = new PostSearchTask(back);
        // Requests page searchData.getPageNo() + 1 with the same keyword and type, so searchData
        // must already hold a response.
        call.setTag(this).execute(keyword, searchType, searchData.getPageNo() + 1);
    }

    @Override
    public void a(View v, int position) {
        Object item = adapter.f(position);
        if (item instanceof PostBean) {
            // 帖子搜索-点击帖子列表
            PostBean post = (PostBean) item;
            Analytics.create(getActivity(), "10002", "帖子搜索", false)
                    .setEventName("点击帖子列表")
                    .setObjectId((Object) String.valueOf(post.getId()))
                    .setObjectName(post.getTitle())
                    .setColumnId((Object) String.valueOf(post.getGroupId()))
                    .setColumnName(post.getGroupName())
                    .setCreatorID((Object) String.valueOf(post.getCreateBy()))
                    .setCreatorName(post.getUserNickname())
                    .setObjectType("C61")
                    .build().send();
        } else if (item instanceof GroupBean) {
            GroupBean group = (GroupBean) item;
            // 群组-点击进入群组首页
            Analytics.create(getActivity(), "10009", "帖子搜索", false)
                    .setEventName("群组-点击进入群组首页")
                    .setColumnId((Object) String.valueOf(group.getId()))
                    .setColumnName(group.getName())
                    .build().send();
        }
    }
}
