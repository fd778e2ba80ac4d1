/*
 * Shows article search results in a list and logs an analytics event when a result is tapped. It
 * plugs into BaseSearchFragment by naming the ARTICLE api type and pulling the article list from
 * each page. It also supplies an adapter that picks a text-only or image layout for each item.
 * Instances made by newInstance carry a sort value in their arguments, which the base class reads
 * when its view is created and passes to every search request.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import com.h24.search.holder.SearchArticleHolder;
import com.h24.search.holder.SearchArticleNoImageHolder;

import java.util.List;

public class ArticleSearchFragment extends BaseSearchFragment<ArticleItemBean> {


    /**
     * Stores sortBy under SearchTabFragment.KEY_SORT_BY. SearchTabFragment passes 1 and 2, and the
     * base class adds a sort parameter only for a nonzero value, so both of those instances send
     * it.
     */
    public static ArticleSearchFragment newInstance(int sortBy) {
        ArticleSearchFragment fragment = new ArticleSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SearchTabFragment.KEY_SORT_BY, sortBy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped article is looked up by position in the adapter's data, and its metadata id,
        // article id and list title go into the event. This method itself only records the event.
        ArticleItemBean articleItemBean = adapter.getData(position);
        Analytics.create(getContext(), "10002", "搜索", false)
                .setEventName("搜索文章列表-进入文章详情页")
                .setMetaDataId(articleItemBean.getMetaDataId())
                .setArticleId(articleItemBean.getId())
                .setObjectType("C01")
                .setObjectName(articleItemBean.getListTitle()).build().send();
    }

    @Override
    protected LoadMoreAdapter<ArticleItemBean, DataSearchPage> createAdapter(List<ArticleItemBean> dataList) {
        return new ArticleAdapter(dataList, this);
    }

    @Override
    protected int getSearchType() {
        return SearchTab.ARTICLE.apiType;
    }

    @Override
    protected List<ArticleItemBean> extractList(DataSearchPage dataSearchPage) {
        return dataSearchPage.getArticleList();
    }

    static class ArticleAdapter extends LoadMoreAdapter<ArticleItemBean, DataSearchPage> {

        /**
         * View-type codes returned by getDataItemViewType and compared in onCreateHolder.
         */
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_WITH_IMAGE = 1;

        public ArticleAdapter(List<ArticleItemBean> dataSearchPages, LoadMoreListener<DataSearchPage> listener) {
            super(dataSearchPages, listener);
            // BaseSearchFragment.renderPage sets this same footer text again once the adapter is
            // created.
            setFooterText(AppUtils.getString(R.string.search_no_more));
        }

        /**
         * A null page sets STATE_ERROR. STATE_NO_MORE is set when onLoadSuccess returns false for the
         * article list.
         */
        @Override
        public void bindItem(DataSearchPage dataSearchPage, LoadStateCallback flag) {
            if (dataSearchPage != null) {
                if (!addData(dataSearchPage.getArticleList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }

        @Override
        public int getDataItemViewType(int position) {
            // An article with an empty image list uses TYPE_TEXT. An article with one or more
            // images gets TYPE_WITH_IMAGE.
            if (ListUtils.isEmpty(dataList.get(position).toImageList())) {
                return TYPE_TEXT;
            }
            return TYPE_WITH_IMAGE;
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {

            // The argument is compared only with TYPE_TEXT, so any other value, not just
            // TYPE_WITH_IMAGE, gets the image holder. TYPE_TEXT gets the no-image holder.
            if (position != TYPE_TEXT) {
                return new SearchArticleHolder(parent);
            } else {
                return new SearchArticleNoImageHolder(parent);
            }
        }
    }
}
