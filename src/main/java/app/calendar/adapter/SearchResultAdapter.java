package app.calendar.adapter;

import android.view.ViewGroup;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.f_2;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.bean.DataSearchPage;

import java.util.List;

public class SearchResultAdapter extends LoadMoreAdapter<ArticleItemBean, DataSearchPage> {

    public SearchResultAdapter(List<ArticleItemBean> datas, LoadMoreListener<DataSearchPage> listener) {
        super(datas, listener);
    }

    /**
     * Unlike the other list adapters, no type is kept here. Null or failed pages report 3, and
     * empty article lists report 2.
     */
    @Override
    public void bindItem(DataSearchPage dataSearchPage, com.obribex.adapter.i.a loader) {
        if (dataSearchPage == null || !dataSearchPage.isSucceed()) {
            loader.d(3);
        } else if (!o0(dataSearchPage.getArticleList(), true)) {
            // 无数据
            loader.d(2);
        }
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        // Uses the holder's single-argument constructor.
        return new ActivityArticleHolder(parent);
    }
}
