/*
 * Shows video search results under the VIDEO api type, using the article list of each page and
 * rendering every item with SearchArticleHolder. A tap sends the same article-detail analytics
 * event as ArticleSearchFragment, with the item's metadata id, article id and list title.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import com.h24.search.holder.SearchArticleHolder;

import java.util.List;

public class VideoSearchFragment extends BaseSearchFragment<ArticleItemBean> {

    @Override
    public void onItemClick(View view, int position) {
        // Only records the event; the item is looked up by position in the adapter's data.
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
        return new VideoAdapter(dataList, this);
    }

    @Override
    protected int getSearchType() {
        return SearchTab.VIDEO.apiType;
    }

    @Override
    protected List<ArticleItemBean> extractList(DataSearchPage dataSearchPage) {
        // Videos arrive in the page's article list, the same list bindItem appends from.
        return dataSearchPage.getArticleList();
    }

    static class VideoAdapter extends LoadMoreAdapter<ArticleItemBean, DataSearchPage> {
        public VideoAdapter(List<ArticleItemBean> dataSearchPages, LoadMoreListener<DataSearchPage> listener) {
            // No footer text is set here; BaseSearchFragment.renderPage sets it when it builds the
            // adapter.
            super(dataSearchPages, listener);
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
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            // There is no text-only layout here: every item, with or without images, uses this
            // holder.
            return new SearchArticleHolder(parent);
        }
    }


}
