/*
 * Feed adapter that starts with no items and, for each loaded page, appends the articles, then
 * places pending fixed articles, then pending ads against the longer list.
 */
package app.news.list;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreListener;
import com.h24.news.bean.NewsBean;

import app.callback.ResultCallback;

import java.util.List;

public class BasicNewsAdapter extends NewsListAdapter {
    public BasicNewsAdapter(LoadMoreListener<NewsBean> listener, ResultCallback callback) {
        super(null, listener, callback);
    }

    @Override
    public void onArticlesLoaded(List<ArticleItemBean> list) {
        addData((List) list, false);
        insertFixedArticles(fixedList);
        insertAds(adList);
    }
}
