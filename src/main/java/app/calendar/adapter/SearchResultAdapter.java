package app.calendar.adapter;

import android.view.ViewGroup;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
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
     * Unlike the other list adapters, no type is kept here. Null or failed pages report an error, and
     * empty article lists report no more.
     */
    @Override
    public void bindItem(DataSearchPage dataSearchPage, LoadStateCallback loader) {
        if (dataSearchPage == null || !dataSearchPage.isSucceed()) {
            loader.setState(LoadStateCallback.STATE_ERROR);
        } else if (!addData(dataSearchPage.getArticleList(), true)) {
            // 无数据
            loader.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Uses the holder's single-argument constructor.
        return new ActivityArticleHolder(parent);
    }
}
