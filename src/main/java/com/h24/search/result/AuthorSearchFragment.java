/*
 * Shows reporter search results under the AUTHOR api type. BaseSearchFragment runs the search and
 * the paging. This class only names the type, pulls the reporter list from each page and renders
 * every row with SearchAuthorHolder. It has no click handling of its own, so taps reach the base
 * class's empty handler.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import com.h24.search.bean.SearchAuthorBean;
import com.h24.search.holder.SearchAuthorHolder;

import java.util.List;

public class AuthorSearchFragment extends BaseSearchFragment<SearchAuthorBean>{

    @Override
    protected LoadMoreAdapter<SearchAuthorBean, DataSearchPage> createAdapter(List<SearchAuthorBean> dataList) {
        return new AuthorAdapter(dataList, this);
    }

    @Override
    protected int getSearchType() {
        return SearchTab.AUTHOR.apiType;
    }

    @Override
    protected List<SearchAuthorBean> extractList(DataSearchPage dataSearchPage) {
        // Feeds only the first rendered page. Later pages reach the adapter through bindItem,
        // which reads the same reporter list.
        return dataSearchPage.getReporterList();
    }

    static class AuthorAdapter extends LoadMoreAdapter<SearchAuthorBean, DataSearchPage>{

        public AuthorAdapter(List<SearchAuthorBean> dataSearchPages, LoadMoreListener<DataSearchPage> listener) {
            super(dataSearchPages, listener);
            // renderPage sets this footer text again after creating the adapter.
            setFooterText(AppUtils.getString(R.string.search_no_more));
        }
        /**
         * A null page sets STATE_ERROR. STATE_NO_MORE is set when onLoadSuccess returns false for the
         * reporter list.
         */
        @Override
        public void bindItem(DataSearchPage dataSearchPage, LoadStateCallback flag) {
            if (dataSearchPage != null) {
                if (!addData(dataSearchPage.getReporterList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }
        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            // Every author uses one row layout, so no view-type override is needed.
            return new SearchAuthorHolder(parent);
        }
    }
}
