/*
 * Shows the article results for one search keyword in a list, or an empty panel when there are
 * none. initView binds the views and sets up the list. onViewCreated then reads the keyword from
 * the "word" argument and calls loadSearch, whose success callback resets page and passes the
 * response to showSearchResult. showSearchResult replaces any earlier adapter with a new
 * ArticleAdapter4 that sends item clicks to onItemClick and asks for later pages through loadMore.
 * The page field is shared between the first load, which resets it to 1, and loadMore, which
 * raises it before each request.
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
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.SearchNewsBean;
import com.miravik.zj24h.ui.adapter.ArticleAdapter4;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.util.List;

public class TabSearchArticleFragment extends BaseFragment implements Refreshable,
        OnLoadMoreListener, OnItemClickListener<ArticleItemBean> {

    @BindView(R.id.recycler_search_result)
    RecyclerView recyclerSearchResult;
    @BindView(R.id.panel_search_empty)
    LinearLayout panelSearchEmpty;

    /**
     * Holds the last page number asked for. loadSearch's callback sets it back to 1 and loadMore
     * pre-increments it, so the first extra request asks for page 2.
     */
    private int page = 1;
    private ArticleAdapter4 articleAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_tab_search_result);
        // Binding must follow setContentView and come before setupRecyclerView, which already uses
        // both bound fields.
        ButterKnife.bind(this, getRootView());

        setupRecyclerView();
    }

    private void showSearchResult(SearchNewsBean result, final String word) {
        // The previous adapter is released before a new one takes its place, so every response
        // starts from a fresh adapter.
        if (articleAdapter != null) {
            articleAdapter.release();
        }
        hideResults();
        // The list is shown before the response is checked. The empty branches below hide it
        // again, so exactly one of the two views ends up visible.
        recyclerSearchResult.setVisibility(View.VISIBLE);
        if (result != null && result.isSucceed()) {
            List<ArticleItemBean> articleItemList = result.getArticleList();

            // A successful response with a null or empty article list is handled like a failed
            // one: the empty panel appears and no new adapter is set.
            if (articleItemList != null && articleItemList.size() != 0) {
                articleAdapter = new ArticleAdapter4(articleItemList);
                articleAdapter.setOnItemClickListener(this);
                articleAdapter.setKeyword(word);
                articleAdapter.setOnLoadMoreListener(this);
                recyclerSearchResult.setAdapter(articleAdapter);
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
     * The bundle is expected to carry the search keyword under "word", which onViewCreated reads
     * to start the search.
     */
    public static Fragment newInstance(Bundle arg) {
        Fragment fragment = new TabSearchArticleFragment();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    private void loadSearch(final String word) {
        // Only onSuccess acts: it resets page to 1 and then renders the result. onFinish does
        // nothing.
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
        // first page, 10 items per page, result type 1
        request.execute(word, 1, 10, 1);
    }

    private void setupRecyclerView() {
        // Both views start hidden until the first response arrives. The divider decoration is
        // added only here, once per view setup, so replacing adapters later does not stack
        // dividers.
        hideResults();
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(context));
        recyclerSearchResult.addItemDecoration(new DividerItemDecoration(1f, R.color.divider_f0f0f0, 15f, true));
    }

    private void hideResults() {
        panelSearchEmpty.setVisibility(View.GONE);
        recyclerSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop() {
        // The field is null before binding and after unbind, and the call does nothing then.
        if (recyclerSearchResult != null) {
            // The cast relies on the LinearLayoutManager set in setupRecyclerView. For example,
            // with item 40 first visible the list jumps to 10 and then smooth-scrolls the
            // remaining ten rows. With item 8 first visible it smooth-scrolls straight to 0.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerSearchResult.getLayoutManager();
            // jump near the top first so the smooth scroll stays short
            if (layoutManager.findFirstVisibleItemPosition() > 10) {
                recyclerSearchResult.scrollToPosition(10);
            }
            recyclerSearchResult.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(View view, int viewType, ArticleItemBean data) {
        // The clicked item is used both to open the article and, right after, to record the click.
        ArticleNavigator.open(context, data);
        StatisticsUtils.trackArticleClick(data);
    }

    @Override
    public void loadMore(ListRequestCallback<SearchNewsBean> responseCallback, String word) {
        // page is raised before the request is sent. After a first load the calls therefore ask
        // for pages 2, 3 and so on, 10 items each. The caller's callback receives the response,
        // and this request gets no load view holder or lifecycle binding, unlike the one in
        // loadSearch.
        new SearchRequest(responseCallback).execute(word, ++page, 10, 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search starts only once the view exists, because loadSearch hands the result list to
        // the load view holder and its response fills the bound views.
        String word = getArguments().getString("word");
        loadSearch(word);
    }
}
