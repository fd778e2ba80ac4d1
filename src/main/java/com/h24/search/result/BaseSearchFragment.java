/*
 * Shared base for the search-result tabs: it watches the activity-wide search query, requests page
 * 1 for each new keyword and pages further results into a load-more adapter built by the subclass.
 * A new query flows search → renderPage, which creates the adapter on first use or replaces its
 * data. Scrolling past the end goes through onLoadMore, and results are handled in onLoadSuccess,
 * which hands them to the adapter's bindItem. The page field holds the latest response and
 * supplies the next page number, while keyword and sortBy are reused by every load-more call.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchViewModel;
import com.h24.search.api.SearchNewsApi;
import com.h24.search.bean.DataSearchPage;
import network.callback.DetailedCallback;

import java.util.List;

abstract class BaseSearchFragment<T> extends BaseFragment implements LoadMoreListener<DataSearchPage>, OnItemClickListener, SwipeRefreshListener {
    /**
     * Kept across view recreation; onCreateView reuses it instead of inflating again.
     */
    public FrameRecyclerBinding binding;
    private LoadLayout loadView;
    /**
     * True when onCreateView found an existing binding, in which case onViewCreated skips setup
     * already applied to the recycler. A subclass that overrides onCreateView must set it too.
     */
    protected boolean bindingReused;
    private String keyword;
    /**
     * Latest page received from either search or load-more. onLoadMore reads its page number, so a
     * first search must have succeeded before paging starts.
     */
    private DataSearchPage page;
    private LinearLayoutManager layoutManager;
    protected LoadMoreAdapter<T, DataSearchPage> adapter;
    /**
     * Read from the arguments in onViewCreated; 0 means requests carry no sort parameter.
     */
    private int sortBy = 0;

    /**
     * Renders a first-page result. A null page leaves dataList null, which is passed to
     * createAdapter or setData as it is.
     */
    private void renderPage(DataSearchPage dataSearchPage) {
        List<T> dataList = null;
        if (dataSearchPage != null) {
            dataList = extractList(dataSearchPage);
        }
        // The first rendered result builds the adapter and attaches it with footer text, click
        // listener and empty-page view; later results reuse it.
        if (adapter == null) {
            adapter = createAdapter(dataList);
            adapter.setFooterText(AppUtils.getString(R.string.search_no_more));
            adapter.setOnItemClickListener(this);
            adapter.setEmptyPage(new EmptyPageHolder(getString(R.string.search_tip_empty), R.mipmap.ic_empty_search));
            binding.recycler.setAdapter(adapter);
        } else {
            // Later searches replace the adapter's items and jump back to the first row, but only
            // when the new result has at least one item.
            adapter.setData(dataList, true);
            if (adapter.getDataSize() > 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        // Once pageNo reaches totalPage (for example page 3 of 3), the footer is set to STATE_NO_MORE.
        if (dataSearchPage != null && dataSearchPage.getPageNo() >= dataSearchPage.getTotalPage()) {
            adapter.setFooterState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    private void search(String keyword, int sortBy) {
        //更新关键词之后更新
        this.keyword = keyword;
        // Each new keyword starts again from page 1; later pages come only from onLoadMore.
        Integer page = Integer.valueOf(1);
        // The two branches differ only in whether sortBy is passed, and it is passed only when
        // nonzero.
        if (sortBy != 0) {
            new SearchNewsApi(new SimpleApiCallback<DataSearchPage>() {
                @Override
                public void onSuccess(DataSearchPage dataSearchPage) {
                    // Stored before rendering so that a later onLoadMore asks for the page after
                    // this one.
                    BaseSearchFragment.this.page = dataSearchPage;
                    renderPage(dataSearchPage);
                }
            }).setListener(loadView).setTag(this).execute(keyword, getSearchType(), page, sortBy);
        } else {
            new SearchNewsApi(new SimpleApiCallback<DataSearchPage>() {
                @Override
                public void onSuccess(DataSearchPage dataSearchPage) {
                    BaseSearchFragment.this.page = dataSearchPage;
                    renderPage(dataSearchPage);
                }
            }).setListener(loadView).setTag(this).execute(keyword, getSearchType(), page);
        }

    }

    protected abstract LoadMoreAdapter<T, DataSearchPage> createAdapter(List<T> dataList);

    protected abstract int getSearchType();

    @Override
    public void onLoadMore(DetailedCallback<DataSearchPage> callback) {
        if (sortBy != 0) {
            // Asks for the page after the stored one, with the same keyword and sort; for example,
            // a stored pageNo of 2 requests page 3. Unlike the first-page request, no load view is
            // attached.
            new SearchNewsApi(callback).setTag(this).execute(keyword, getSearchType(), page.getPageNo() + 1, sortBy);
        } else {
            new SearchNewsApi(callback).setTag(this).execute(keyword, getSearchType(), page.getPageNo() + 1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void onRefreshEnabled(boolean enable) {
        if (binding.recycler == null) {
            return;
        }
        //离顶部较远时先跳到第10项，再平滑滚动到顶部
        if (layoutManager.findFirstVisibleItemPosition() > 10) {
            binding.recycler.scrollToPosition(10);
        }
        binding.recycler.smoothScrollToPosition(0);
    }

    abstract protected List<T> extractList(DataSearchPage dataSearchPage);


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records whether a binding survived from an earlier view before a new one is possibly
        // inflated.
        bindingReused = binding != null;
        if (binding == null) {
            binding = FrameRecyclerBinding.inflate(inflater, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layout manager, divider and load view are set up once per binding; repeating this on a
        // reused recycler would add a second divider decoration.
        if (!bindingReused) {
            layoutManager = new LinearLayoutManager(getContext());
            binding.recycler.setLayoutManager(layoutManager);
            addDivider();
            loadView = new LoadLayout(binding.recycler, null);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            sortBy = bundle.getInt(SearchTabFragment.KEY_SORT_BY, 0);
        }
        // The view model is scoped to the activity, so every result tab observes the same query.
        SearchViewModel searchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        // Observed with the view's lifecycle owner. Each query value, including the current one
        // delivered when observation starts, triggers a page-1 search.
        searchViewModel.getQuery().observe(getViewLifecycleOwner(), (value) -> {
            search(value, sortBy);
        });
    }

    @Override
    public void onLoadSuccess(DataSearchPage data, LoadStateCallback flag) {
        // Updating page first keeps the next onLoadMore one page ahead; bindItem then appends the
        // items or sets the footer state.
        page = data;
        adapter.bindItem(data, flag);
    }

    public void addDivider() {
        // Runs only when the binding is new; subclasses may override it to change the divider.
        binding.recycler.addItemDecoration(new DividerBuilder(getContext()).setHeight(1).setColorRes(R.color.divider_f0f0f0).setLeftMargin(15).build());
    }
}
