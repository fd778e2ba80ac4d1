/*
 * Shows paged search results for each query that the activity-scoped SearchViewModel publishes.
 * Every new query runs search, which requests page 1 with loadHelper as the loading listener and
 * passes the result to showResult. The adapter then asks onLoadMore for further pages, which
 * reuses keyword and the page number held in searchPage. onLoadSuccess stores each new page back
 * into searchPage before binding it. The binding, layout manager and loadHelper are built once and
 * kept when the view is recreated, guarded by initialized.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.adapter.SearchResultAdapter;
import app.calendar.api.SearchPageRequest;
import network.callback.DetailedCallback;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchViewModel;
import com.h24.search.bean.DataSearchPage;

import java.util.List;

public class CalendarSearchFragment extends BaseFragment implements LoadMoreListener<DataSearchPage>, OnItemClickListener, SwipeRefreshListener {
    /**
     * Set in onCreateView: it is true when the binding survived from an earlier view, so
     * onViewCreated skips adding the layout manager, divider and load layout a second time.
     */
    protected boolean initialized;

    /**
     * Created on the first result; later results replace its data instead of creating a new
     * adapter.
     */
    protected LoadMoreAdapter<ArticleItemBean, DataSearchPage> adapter;
    private FrameRecyclerBinding binding;
    private LoadLayout loadHelper;
    private LinearLayoutManager layoutManager;
    private String keyword;
    /**
     * Last page received, from either the first search or a load-more; onLoadMore derives the next
     * page number from it.
     */
    private DataSearchPage searchPage;

    /**
     * A null result passes a null list to the adapter and leaves the footer state unchanged.
     */
    private void showResult(DataSearchPage result) {
        List<ArticleItemBean> dataList = result == null ? null : result.getArticleList();

        if (adapter == null) {
            adapter = new SearchResultAdapter(dataList, this);
            //设置提示语
            adapter.setFooterText(AppUtils.getString(R.string.search_no_more));
            adapter.setOnItemClickListener(this);
            adapter.setEmptyPage(new EmptyPageHolder(getString(R.string.calendar_search_empty), R.mipmap.ic_empty_search));
            binding.recycler.setAdapter(adapter);
        } else {
            // On a later query the adapter is reused and given that query's first page.
            adapter.setData(dataList, true);
            //滚动到顶部
            if (adapter.getDataSize() > 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }

        //已是最后一页
        if (result != null && result.getPageNo() >= result.getTotalPage()) {
            // Example: pageNo 1 with totalPage 1 satisfies 1 >= 1, so a single-page result shows
            // the no-more footer at once, while pageNo 1 with totalPage 4 leaves the footer as it
            // is.
            adapter.setFooterState(LoadStateCallback.STATE_NO_MORE);
        }
    }


    /**
     * Remembers the word so later onLoadMore calls page through the same query; a search always
     * starts from page 1.
     */
    private void search(String word) {
        keyword = word;
        // Only onSuccess is overridden, so searchPage and the list change only when a page
        // arrives; the request is tagged with this fragment.
        new SearchPageRequest(new SimpleApiCallback<DataSearchPage>() {
            @Override
            public void onSuccess(DataSearchPage data) {
                searchPage = data;
                showResult(data);
            }
        }).setListener(loadHelper).setTag(this).execute(word, 1);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataSearchPage> callback) {
        // Example: if the last page held is 2, this asks for page 3 of the stored keyword. It
        // relies on a first page having arrived, since searchPage is read here.
        new SearchPageRequest(callback).setTag(this).execute(keyword, searchPage.getPageNo() + 1);
    }

    @Override
    public void onRefreshEnabled(boolean enable) {
        //回到顶部
        if (layoutManager.findFirstVisibleItemPosition() > 10) {
            // When the list is more than ten rows down, it first jumps to row 10, so the smooth
            // scroll to the top animates only over those last rows.
            binding.recycler.scrollToPosition(10);
        }
        binding.recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onLoadSuccess(DataSearchPage data, LoadStateCallback holder) {
        // Stores the page before binding so the next onLoadMore counts from it.
        searchPage = data;
        adapter.bindItem(data, holder);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checked before inflating, because a retained binding means the recycler setup already
        // exists.
        initialized = binding != null;
        if (binding == null) {
            binding = FrameRecyclerBinding.inflate(inflater, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            layoutManager = new LinearLayoutManager(getContext());
            binding.recycler.setLayoutManager(layoutManager);
            binding.recycler.addItemDecoration(new DividerBuilder(getContext())
                    .setHeight(1.0F)
                    .setColorRes(R.color.divider_f0f0f0)
                    .setMargin(15.0F)
                    .setHideLast(true)
                    .build());
            loadHelper = new LoadLayout(binding.recycler, null);
        }

        // Observed with the view lifecycle owner, so each recreated view registers a fresh
        // observer. Every posted query, including the latest value that LiveData delivers to a new
        // observer, triggers a page-1 search.
        ViewModelProviders.of(getActivity()).get(SearchViewModel.class).getQuery().observe(getViewLifecycleOwner(), s -> {
            search(s);
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
