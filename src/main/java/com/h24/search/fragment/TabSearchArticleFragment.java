/*
 * Shows the article results for one search keyword in a vertical list, with an empty panel when
 * there are no results. onViewCreated reads the keyword from the "word" argument and requests page
 * 1. A successful reply replaces the adapter or shows the empty panel. Later pages come through
 * onLoadMore, which pre-increments pageIndex and hands the caller's callback to a new request,
 * while bindItem passes each loaded page to the adapter. Tapping a row opens the article and
 * records two analytics events.
 */
package com.h24.search.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obribex.adapter.a.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.ui.widget.load.NestedLoadViewHolder;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.callback.DataCallback;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.task.SearchRequest;
import com.h24.search.adapter.ArticleAdapter;
import com.h24.search.bean.SearchNewsBean;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.core.network.callback.NetworkCallback;

import java.util.List;

public class TabSearchArticleFragment extends BaseFragment implements c, RefreshListener, DataCallback<SearchNewsBean> {
    @BindView(R.id.recycler_search_result)
    RecyclerView recyclerSearchResult;
    @BindView(R.id.panel_search_empty)
    LinearLayout panelSearchEmpty;
    private ArticleAdapter articleAdapter;
    /**
     * Last page requested. It is reset to 1 when a first page succeeds and pre-incremented by each
     * onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Set only when arguments exist. Otherwise it stays null, and onLoadMore sends null as the
     * keyword.
     */
    private String keyword;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new TabSearchArticleFragment();
        // With a null bundle the fragment has no arguments, so onViewCreated starts no search.
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        if (getArguments() != null) {
            // A missing "word" becomes an empty string, which is still sent as a search.
            keyword = getArguments().getString("word", "");
            loadFirstPage(keyword);
        }
    }

    private void initRecyclerView() {
        // Both the list and the empty panel stay hidden until the first reply arrives.
        hideResultViews();
        recyclerSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSearchResult.addItemDecoration(new com.obribex.adapter.b.c(getContext())
                .a(1.0F)
                .b(R.color.divider_f0f0f0)
                .d(15.0F)
                .a());
    }

    private void loadFirstPage(final String word) {
        SearchRequest request=new SearchRequest(new BaseApiCallback<SearchNewsBean>() {
            @Override
            public void onSuccess(SearchNewsBean result) {
                // Resetting here keeps paging consistent when a first page reloads after later
                // pages were fetched. The next onLoadMore then asks for page 2 again.
                pageIndex = 1;
                showResult(result, word);
            }

            @Override
            public void onCancel() {

            }
        });
        // The request reports its loading state to a NestedLoadViewHolder built around the result
        // list.
        request.setListener(new NestedLoadViewHolder(recyclerSearchResult, null));
        request.setTag(this);
        // The arguments are the keyword, page 1, page size 10 and type 1. The column and author
        // tabs make the same call with types 2 and 3.
        request.execute(word, 1, 10, 1);

    }

    /**
     * Runs only for a successful first page. Failure and empty replies both end with the list
     * hidden and the empty panel shown.
     */
    private void showResult(SearchNewsBean response, String word) {
        if (articleAdapter != null) {
            // This is called on the previous adapter, if any, before a new one replaces it.
            articleAdapter.j();
        }
        hideResultViews();
        // The list is made visible first, and each early return hides it again. Only a non-empty
        // article list leaves it shown.
        recyclerSearchResult.setVisibility(View.VISIBLE);
        if (response == null || !response.isSucceed()) {
            hideResultViews();
            panelSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }
        List<ArticleItemBean> list = response.getArticleList();
        if (list == null || list.size() == 0) {
            hideResultViews();
            panelSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // A new adapter is built for every first page. The fragment passed here supplies
        // onLoadMore and bindItem for later pages.
        articleAdapter = new ArticleAdapter(list, this);
        // The fragment implements c. Its a(View, int) override below handles taps on rows.
        articleAdapter.a(this);
        recyclerSearchResult.setAdapter(articleAdapter);
    }

    @Override
    public void scrollToTop(boolean bTabSecondClick) {
        // The view field is null before binding and after unbind, so the call does nothing then.
        if(recyclerSearchResult==null){
            return;
        }
        // This cast relies on the LinearLayoutManager installed in initRecyclerView.
        LinearLayoutManager linearLayoutManager= (LinearLayoutManager) recyclerSearchResult.getLayoutManager();
        int pos=linearLayoutManager.findFirstVisibleItemPosition();
        // jump close to the top first so the smooth scroll stays short
        if(pos>10)
        {
            // From first-visible position 40, the list jumps to row 10 and then animates ten rows
            // up to 0. From position 6 it animates straight to 0.
            recyclerSearchResult.scrollToPosition(10);
        }
        recyclerSearchResult.smoothScrollToPosition(0);
    }

    private void hideResultViews() {
        panelSearchEmpty.setVisibility(View.GONE);
        recyclerSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void a(View view, int adapterPosition) {
        // The adapter position maps straight to the clicked article bean.
        ArticleItemBean itemBean = articleAdapter.d(adapterPosition);
        ArticleJumper.open(getContext(), itemBean);

        // Both events carry the same metadata id, article id, title and link. Only this one adds
        // an event code and object type C01.
        WmStatistics.track(new WmEvent()
                .setEventCode("10002")
                .setEventName("搜索文章列表-进入文章详情页")
                .setMetaDataId(itemBean.getMetaDataId())
                .setObjectId(itemBean.getId())
                .setObjectType("C01")
                .setObjectName(itemBean.getListTitle())
                .setPageType("搜索")
                .setUrl(itemBean.getLinkUrl()));

        ScStatistics.track(ScEventBuilder.create("AppContentClick")
                .setMetaDataId(itemBean.getMetaDataId())
                .setObjectId(itemBean.getId())
                .setObjectName(itemBean.getListTitle())
                .setPageType("搜索")
                .setUrl(itemBean.getLinkUrl())
                .setTargetPage("搜索文章详情"));
    }


    @Override
    public void bindItem(SearchNewsBean data, com.obribex.adapter.c.a holder) {
        // articleAdapter is set only by a successful non-empty first page, so it is null before
        // that.
        articleAdapter.bindItem(data, holder);
    }


    @Override
    public void onLoadMore(NetworkCallback<SearchNewsBean> callback) {
        // The pre-increment turns the page 1 from the first load into 2, then 3 on the following
        // calls. The request is tagged with this fragment, like the first page.
        new SearchRequest(callback).setTag(this).execute(keyword, ++pageIndex, 10, 1);
    }

}
