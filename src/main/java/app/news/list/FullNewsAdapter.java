/*
 * Full feed variant: after each page it appends the articles and retries, in this order, pending
 * fixed articles, ads, the recommend list and columns, each placed against the list the previous
 * steps left. It can also place a community group and a reporter group at given 0-based indexes;
 * the community posts stay in communityList when their index is not yet reached.
 */
package app.news.list;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreListener;
import com.h24.news.bean.CommunityBean;
import com.h24.news.bean.CommunityGroupBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.bean.RecommendReporterGroupListBean;

import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FullNewsAdapter extends NewsListAdapter {
    private int communityPosition;
    /**
     * Default index, replaced by the bean's position whenever a non-empty group is given.
     */
    private int reporterPosition = 4;

    public FullNewsAdapter(LoadMoreListener<NewsBean> listener, ResultCallback callback) {
        super(null, listener, callback);
    }

    @Override
    public void onArticlesLoaded(List<ArticleItemBean> list) {
        addData((List) list, false);
        insertFixedArticles(fixedList);
        insertAds(adList);
        insertRecommendList(recommendPosition, recommendList);
        insertColumns(columnList);
    }

    /**
     * 插入帖子到指定位置
     */
    public void insertCommunityList(int position, List<CommunityBean> list, String groupName) {
        if (list == null || list.isEmpty())
            return;

        communityPosition = position;
        communityList = new ArrayList<>(list);
        if (isValidPosition(communityPosition)) {
            // All posts go into one CommunityGroupBean, shown as a single item.
            CommunityGroupBean preWrapper = new CommunityGroupBean(communityList, groupName);
            dataList.add(communityPosition, preWrapper);
            communityList = null;
        }
    }

    public void insertReporterGroup(RecommendReporterGroupListBean bean) {
        reporterGroupList = bean;
        if (bean == null || bean.getGroupList() == null || bean.getGroupList().size() == 0)
            return;

        reporterPosition = bean.getPosition();
        // A position equal to dataList.size() appends. A larger one skips the group, and it is not
        // kept for later.
        if (isValidPosition(reporterPosition)) {
            dataList.add(reporterPosition, bean);
        }
    }
}
