/*
 * Shows column search results under the COLUMN api type and logs an analytics event with the
 * column's id and name when one is tapped. BaseSearchFragment performs the searches and paging.
 * This class names the type, extracts the column list from a page and supplies an adapter that
 * renders every row with SearchColumnHolder and appends later pages.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import com.h24.search.bean.SearchColumnBean;
import com.h24.search.holder.SearchColumnHolder;

import java.util.List;

public class ColumnSearchFragment extends BaseSearchFragment<SearchColumnBean> {

    @Override
    public void onItemClick(View view, int position) {
        // Only records the event; the tapped column is looked up by position in the adapter's
        // data.
        SearchColumnBean searchColumnBean = adapter.getData(position);
        Analytics.create(getContext(), "10003", "搜索", false)
                .setEventName("搜索栏目列表-进入栏目页")
                .setObjectType("C90")
                .setColumnId(searchColumnBean.getId())
                .setColumnName(searchColumnBean.getName()).build().send();
    }

    @Override
    protected LoadMoreAdapter<SearchColumnBean, DataSearchPage> createAdapter(List<SearchColumnBean> dataList) {
        return new ColumnAdapter(dataList, this);
    }

    @Override
    protected int getSearchType() {
        return SearchTab.COLUMN.apiType;
    }

    @Override
    protected List<SearchColumnBean> extractList(DataSearchPage dataSearchPage) {
        // Feeds the first rendered page; bindItem reads the same column list from each later page.
        return dataSearchPage.getColumnList();
    }

    static class ColumnAdapter extends LoadMoreAdapter<SearchColumnBean, DataSearchPage>{

        public ColumnAdapter(List<SearchColumnBean> searchColumns, LoadMoreListener<DataSearchPage> listener) {
            super(searchColumns, listener);
            // renderPage sets this same footer text again after the adapter is created.
            setFooterText(AppUtils.getString(R.string.search_no_more));
        }
        /**
         * A null page sets STATE_ERROR. STATE_NO_MORE is set when onLoadSuccess returns false for the
         * column list.
         */
        @Override
        public void bindItem(DataSearchPage dataSearchPage, LoadStateCallback flag) {
            if (dataSearchPage != null) {
                if (!addData(dataSearchPage.getColumnList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }
        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            // Every column uses one layout, so getDataItemViewType is not overridden.
            return new SearchColumnHolder(parent);
        }
    }
}
