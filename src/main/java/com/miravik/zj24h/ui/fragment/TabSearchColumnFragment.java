/*
 * Shows the column results for one search keyword, or an empty panel when there are none. initView
 * binds the views and prepares the list, and onViewCreated starts loadSearch with the "word"
 * argument. A successful response resets page and goes to showSearchResult, which swaps in a new
 * ColumnAdapter2 that reports clicks to onItemClick and requests further pages through loadMore.
 * Every request passes type 2, while the paging state lives in the shared page field.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.SearchRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.common.listener.OnLoadMoreListener;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.SearchColumnBean;
import com.miravik.zj24h.domain.SearchNewsBean;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter2;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;

import java.util.List;

public class TabSearchColumnFragment extends BaseFragment implements Refreshable , OnLoadMoreListener, OnItemClickListener<SearchColumnBean> {

    @BindView(R.id.panel_search_empty)
    LinearLayout panelSearchEmpty;
    @BindView(R.id.recycler_search_result)
    RecyclerView recyclerSearchResult;
    private ColumnAdapter2 columnAdapter;
    /**
     * Holds the last page asked for. It is reset to 1 by each first-page response and
     * pre-incremented by loadMore, so the first extra request asks for page 2.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_tab_search_result);
        // setupRecyclerView right below already uses the bound fields, so binding has to happen
        // between setContentView and that call.
        ButterKnife.bind(this, getRootView());
        setupRecyclerView();
    }

    private void showSearchResult(SearchNewsBean result, final String word) {
        // Any earlier adapter is released before a new response replaces it.
        if (columnAdapter != null) {
            columnAdapter.release();
        }
        hideResults();
        // The list is made visible first, and the empty branches hide it again, so exactly one of
        // list and panel is shown afterwards.
        recyclerSearchResult.setVisibility(View.VISIBLE);
        if (result != null && result.isSucceed()) {
            List<SearchColumnBean> columnList = result.getColumnList();

            // A null or empty column list in a successful response leads to the same empty panel
            // as a failed response, and no adapter is created.
            if (columnList != null && columnList.size() != 0) {
                columnAdapter = new ColumnAdapter2(columnList);
                columnAdapter.setOnItemClickListener(this);
                columnAdapter.setKeyword(word);
                columnAdapter.setOnLoadMoreListener(this);
                recyclerSearchResult.setAdapter(columnAdapter);
            } else {
                hideResults();
                panelSearchEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            hideResults();
            panelSearchEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The bundle should hold the keyword under "word", since onViewCreated reads it from there.
     */
    public static Fragment newInstance(Bundle arg) {
        Fragment fragment = new TabSearchColumnFragment();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    private void loadSearch(final String word) {
        // Only onSuccess does anything: it resets page to 1 and renders the result.
        SearchRequest request = new SearchRequest(new ResponseCallback<SearchNewsBean>() {
            @Override
            public void onSuccess(SearchNewsBean result) {
                page = 1;
                showSearchResult(result, word);
            }

            @Override
            public void onFinish() {

            }
        });
        request.setLoadViewHolder(new NestedLoadViewHolder(recyclerSearchResult, null));
        request.bindLifecycle(this);
        // first page, 10 items per page, result type 2
        request.execute(word, 1, 10, 2);
    }

    private void setupRecyclerView() {
        // Both views stay hidden until a response arrives. Only a linear layout manager is set
        // here, and no item decoration is added to this list.
        hideResults();
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(context));
    }

    private void hideResults() {
        panelSearchEmpty.setVisibility(View.GONE);
        recyclerSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop() {
        // Does nothing while the list field is null, which is the case before binding and after
        // unbind.
        if (recyclerSearchResult != null) {
            // The cast relies on the layout manager set in setupRecyclerView. For example, if item
            // 25 is first visible, the list jumps to 10 and then smooth-scrolls the last ten rows
            // up to 0.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerSearchResult.getLayoutManager();
            // jump near the top first so the smooth scroll stays short
            if (layoutManager.findFirstVisibleItemPosition() > 10) {
                recyclerSearchResult.scrollToPosition(10);
            }
            recyclerSearchResult.smoothScrollToPosition(0);
        }
    }


    @Override
    public void onItemClick(View view, int viewType, SearchColumnBean data) {
        // Only the clicked column's id is needed to open its detail screen.
        ColumnDetailActivity.start(context, data.getId());
    }

    @Override
    public void loadMore(ListRequestCallback<SearchNewsBean> responseCallback, String word) {
        // The pre-increment sends pages 2, 3 and onward, 10 items each, to the caller's callback.
        // This request is built without the load view holder or lifecycle binding used in
        // loadSearch.
        new SearchRequest(responseCallback).execute(word, ++page, 10, 2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search waits until the view exists, because the request's load view holder and the
        // result rendering both use the bound list.
        String word = getArguments().getString("word");
        loadSearch(word);
    }
}
