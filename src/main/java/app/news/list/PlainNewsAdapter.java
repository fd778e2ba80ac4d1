/*
 * Starts empty; each loaded page is appended, then pending fixed articles and then pending ads are
 * retried at their 1-based slots against the longer list.
 */
package app.news.list;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreListener;
import com.h24.news.bean.NewsBean;

import app.callback.ResultCallback;

import java.util.List;

public class PlainNewsAdapter extends NewsListAdapter {
    public PlainNewsAdapter(LoadMoreListener<NewsBean> listener, ResultCallback callback) {
        super(null, listener, callback);
    }

    @Override
    protected void onArticlesLoaded(List<ArticleItemBean> articleItemBeans) {
        addData((List) articleItemBeans, false);
        insertFixedArticles(fixedList);
        insertAds(adList);
    }
}
