/*
 * Drives a paged news feed whose dataList mixes articles with ads, fixed articles, recommend
 * lists, columns, wrappers and a refresh marker. The insert methods for ads, fixed articles,
 * recommend lists and columns copy their input and place each item whose slot dataList already
 * reaches; the rest stay in the pending fields for the subclass hook onArticlesLoaded to retry
 * after the next page. bindItem takes each loaded page, runs that hook and notifies the inserted
 * range, while getDataItemViewType maps each item to a number that onCreateHolder turns into a
 * holder.
 */
package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.ArticleListHolder;
import com.h24.news.bean.ArticleListWrapper;
import com.h24.news.bean.CommunityBean;
import com.h24.news.bean.CommunityGroupBean;
import com.h24.news.bean.ColumnHolder;
import com.h24.news.bean.FocusImageWrapper;
import com.h24.news.bean.NewsBean;
import com.h24.news.bean.NewsColumnBean;
import com.h24.news.bean.RecommendReporterGroupListBean;

import app.listener.ItemClickListener;
import app.callback.ResultCallback;
import app.news.holder.ActivityHolder;
import app.news.holder.ActivityItemHolder;
import app.news.holder.AdvertiseHolder;
import app.news.holder.AtlasHolder;
import app.news.holder.AtlasMultiHolder;
import app.news.holder.BannerHolder;
import app.news.holder.BigImageHolder;
import app.news.holder.CommunityHolder;
import app.news.holder.HottestFlipperHolder;
import app.news.holder.ImageCountHolder;
import app.news.holder.MarqueeNewsHolder;
import app.news.holder.MultiImageArticleHolder;
import app.news.holder.NewsLiveHolder;
import app.news.holder.NoImageHolder;
import app.news.holder.RecommendColumnHolder;
import app.news.holder.RefreshMarkerHolder;
import app.news.holder.ReporterGroupHolder;
import app.news.holder.SingleImageHolder;
import app.news.holder.TopicCardHorizonHolder;
import app.news.holder.TopicCardVerticalHolder;
import app.news.holder.TopicHolder;
import app.news.holder.TopicNoTitleHolder;
import app.news.holder.VideoHolder;

import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Feed of mixed items: articles plus ads, fixed articles, recommend lists, columns and markers,
 * all in dataList. Items whose position is not reachable yet wait in the fields below and are
 * retried as pages arrive.
 */
public class NewsListAdapter extends LoadMoreAdapter<Object, NewsBean> implements ItemClickListener<ArticleItemBean> {
    /**
     * Ascending fixedSortNum, so lower slots are filled first and each insert leaves the given
     * index of the later ones correct.
     */
    private Comparator<ArticleItemBean> fixedComparator = new Comparator<ArticleItemBean>() {
        @Override
        public int compare(ArticleItemBean bean, ArticleItemBean t1) {
            return bean.getFixedSortNum() - t1.getFixedSortNum();
        }
    };

    /**
     * Ascending sequence, for the same reason as fixedComparator.
     */
    private Comparator<ADBean.AdvertisementsBean> adComparator = new Comparator<ADBean.AdvertisementsBean>() {
        @Override
        public int compare(ADBean.AdvertisementsBean bean, ADBean.AdvertisementsBean t1) {
            return bean.getSequence() - t1.getSequence();
        }
    };

    /**
     * Fixed articles still waiting for a slot; replaced by a fresh copy on each
     * insertFixedArticles call.
     */
    List<ArticleItemBean> fixedList;
    /**
     * Ads still waiting for dataList to reach index sequence - 1.
     */
    List<ADBean.AdvertisementsBean> adList;
    /**
     * Waits for recommendPosition and is set to null once its ArticleListHolder is in dataList.
     */
    ArrayList<ArticleItemBean> recommendList;
    int recommendPosition;
    ArrayList<CommunityBean> communityList;
    /**
     * Passed, with channelName, to the banner and flipper holders when they are created.
     */
    protected int listType;

    /**
     * Columns still waiting, including any whose article list is null or empty, which are never
     * placed.
     */
    List<NewsColumnBean> columnList;
    /**
     * dataList index of the last marker from insertRefreshMarker; read by removeRefreshMarker.
     */
    private int refreshPosition;
    protected String channelName;
    RecommendReporterGroupListBean reporterGroupList;
    /**
     * May be null; bindItem checks it before handing over a page.
     */
    private ResultCallback<List<ArticleItemBean>> loadCallback;

    public NewsListAdapter(List<Object> t, LoadMoreListener<NewsBean> loadMoreListener) {
        this(t, loadMoreListener, null);
    }

    public NewsListAdapter(List<Object> t, LoadMoreListener<NewsBean> loadMoreListener, ResultCallback callback) {
        super(t, loadMoreListener);
        loadCallback = callback;
    }

    /**
     * Returns the dataList index of article number pos, counted from 0 over articles only, or -1
     * if there are fewer. Example: for ad, article, marker, article, pos 1 gives 3.
     */
    private int findArticleIndex(int pos) {
        int count = 0;
        for (int i = 0; i < this.dataList.size(); i++) {
            if (dataList.get(i) instanceof ArticleItemBean) {
                count++;
                if (count == pos + 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns dataList.size() when no article has this id, so a marker inserted there goes at the
     * end.
     */
    private int findArticleIndexById(int id) {
        int i = 0;
        for (Object object : dataList) {
            if (object instanceof ArticleItemBean && id == ((ArticleItemBean) object).getId()) {
                return i;
            }

            i++;
        }
        // Every element was counted, so i equals dataList.size() here.
        return i;
    }

    public void insertAds(List<ADBean.AdvertisementsBean> list) {
        if (list == null || list.isEmpty())
            return;

        // Works on a copy. Ads whose index is still past the end stay in adList for the next page.
        // Example with dataList.size() 3 and sequences 5 and 3: they sort to 3 and 5, go to index
        // 2, then index 4, which is now equal to the size and appends.
        adList = new ArrayList<>(list);
        Collections.sort(adList, adComparator);
        Iterator<ADBean.AdvertisementsBean> iterator = adList.iterator();
        while (iterator.hasNext()) {
            ADBean.AdvertisementsBean advertisement = iterator.next();
            // sequence is 1-based: sequence 1 goes to index 0, the top of dataList.
            int index = advertisement.getSequence() - 1;
            if (isValidPosition(index)) {
                dataList.add(index, advertisement);
                iterator.remove();
            }
        }
    }

    /**
     * Replaces all items with a copy of list, so list must not be null; the pending fields are not
     * cleared.
     */
    public void setArticles(List<ArticleItemBean> list) {
        setData(new ArrayList<>(list), false);
    }

    /**
     * All focus images share one FocusImageWrapper at index 0; no notify call is made here.
     */
    public void insertFocusImages(List<FocusImageBean> list) {
        if (list == null || list.isEmpty())
            return;

        dataList.add(0, new FocusImageWrapper(list));
    }

    /**
     * fixedSortNum is a 1-based slot, as in insertAds. Example with size 2 and sort numbers 4 and
     * 1: they sort to 1 and 4, 1 goes to index 0, the size becomes 3, and index 3 is valid and
     * appends.
     */
    public void insertFixedArticles(List<ArticleItemBean> list) {
        if (list == null || list.isEmpty())
            return;

        fixedList = new ArrayList<>(list);
        if (fixedList.isEmpty())
            return;

        Collections.sort(fixedList, fixedComparator);
        Iterator<ArticleItemBean> iterator = fixedList.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean bean = iterator.next();
            int index = bean.getFixedSortNum() - 1;
            if (isValidPosition(index)) {
                dataList.add(index, bean);
                iterator.remove();
            }
        }
    }

    /**
     * position is a 0-based dataList index, unlike the 1-based numbers of ads and fixed articles.
     * When it is past the end, the list and position stay in the fields, so a later call with them
     * can place it.
     */
    public void insertRecommendList(int position, List<ArticleItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        recommendPosition = position;
        recommendList = new ArrayList<>(list);
        if (isValidPosition(recommendPosition)) {
            ArticleListHolder holder = new ArticleListHolder(recommendList);
            dataList.add(recommendPosition, holder);
            recommendList = null;
        }
    }

    /**
     * Columns are not sorted, so they are placed in the given order. Example with size 3 and sorts
     * 4 then 1: the first goes to index 3, then the second to index 0, which moves the first to
     * index 4.
     */
    public void insertColumns(List<NewsColumnBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        columnList = new ArrayList<>(list);
        if (columnList.isEmpty()) {
            return;
        }

        Iterator<NewsColumnBean> iterator = columnList.iterator();
        while (iterator.hasNext()) {
            NewsColumnBean columnBean = iterator.next();
            int index = columnBean.getRecommendSort() - 1;
            // recommendSort is 1-based; a column without articles is skipped and kept in
            // columnList.
            if (isValidPosition(index) &&
                    columnBean.getArticleList() != null &&
                    !columnBean.getArticleList().isEmpty()) {
                dataList.add(index, new ColumnHolder(columnBean));
                iterator.remove();
            }
        }
    }

    /**
     * pos is compared with article ids, not indexes: the marker goes just before the article with
     * that id, or at the end when none matches.
     */
    public void insertRefreshMarker(int pos) {
        refreshPosition = findArticleIndexById(pos);
        dataList.add(refreshPosition, new RefreshMarker());
    }

    /**
     * Shown as view type 1; no notify call is made here.
     */
    public void insertHeaderList(List<ArticleItemBean> list) {
        if (list == null || list.isEmpty()) return;

        dataList.add(0, new ArticleListWrapper(list));
    }

    public int getListType() {
        return listType;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getLastSortNum() {
        // 0 when there is no normal article. Otherwise it is the sortNum of the last one in
        // dataList order.
        long sortNum = 0;
        List<ArticleItemBean> list = getNormalArticles();
        if (ListUtils.isNotEmpty(list)) {
            sortNum = list.get(list.size() - 1).getSortNum();
        }
        return sortNum;
    }

    /**
     * Collects articles whose fixedSortNum is 0 or less, in dataList order, leaving out fixed
     * articles and other items; the result is a new list, empty when dataList is null or empty.
     */
    public List<ArticleItemBean> getNormalArticles() {
        List<ArticleItemBean> articles = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return articles;
        }

        for (Object object : dataList) {
            if (object instanceof ArticleItemBean) {
                ArticleItemBean bean = (ArticleItemBean) object;
                if (bean.getFixedSortNum() <= 0) {
                    articles.add(bean);
                }
            }
        }
        return articles;
    }

    protected boolean isValidPosition(int index) {
        // index == dataList.size() is allowed, so an item can be appended right at the end.
        return index >= 0 && index <= dataList.size();
    }

    /**
     * Removes the first equal element; pos goes to notifyItemRemoved as given, with no header
     * offset added, and an emptied list refreshes the whole adapter instead.
     */
    @Override
    public void onItemClick(ArticleItemBean newsBean, int pos) {
        dataList.remove(newsBean);
        if (dataList.size() > 0) {
            notifyItemRemoved(pos);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Failure sets STATE_ERROR and a success without articles sets STATE_NO_MORE; otherwise the
     * page goes to loadCallback, then to onArticlesLoaded.
     */
    @Override
    public void bindItem(NewsBean newsBean, com.obribex.adapter.page.LoadStateCallback callback) {
        if (newsBean.isSucceed()) {
            List<ArticleItemBean> list = newsBean.getArticleList();
            if (ListUtils.isNotEmpty(list)) {
                // 通知文章ID
                if (loadCallback != null) {
                    loadCallback.onResult(list);
                }
                // 添加新闻
                if (ListUtils.isNotEmpty(list)) {
                    // Adapter position just after the last data item, taken before anything is
                    // added, so the new items are announced ahead of the footers.
                    int oldSize = getItemCount() - getFooterCount();
                    // Pending sizes before the hook; whatever each shrinks by was placed into
                    // dataList by the hook.
                    int oldFixedSize = fixedList == null ? 0 : fixedList.size();
                    int oldAdSize = adList == null ? 0 : adList.size();
                    int oldColumnSize = columnList == null ? 0 : columnList.size();

                    onArticlesLoaded(list);

                    int newFixedSize = fixedList == null ? 0 : fixedList.size();
                    int newAdSize = adList == null ? 0 : adList.size();
                    int newColumnSize = columnList == null ? 0 : columnList.size();
                    // Example: 10 articles, 1 of 2 pending fixed articles placed and 2 of 3
                    // pending ads placed give a delta of 3, so 13 items are announced from
                    // oldSize.
                    int delta = (oldFixedSize - newFixedSize) +
                            (oldAdSize - newAdSize) +
                            (oldColumnSize - newColumnSize);
                    int size = list.size() + delta;
                    notifyItemRangeInserted(oldSize, size);
                } else {
                    callback.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                callback.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            callback.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    /**
     * Hook where subclasses add the page to dataList; the base version leaves dataList unchanged.
     */
    protected void onArticlesLoaded(List<ArticleItemBean> list) {
    }

    public void removeRefreshMarker() {
        if (dataList == null || dataList.isEmpty())
            return;

        // The check is >= 0, so a marker at index 0 is removed here as well.
        if (refreshPosition >= 0 && refreshPosition < dataList.size()) {
            Object o = dataList.get(refreshPosition);
            // Removes only when the saved index still holds a marker; if items were inserted
            // before it after insertRefreshMarker, the marker has moved and stays.
            if (o instanceof RefreshMarker) {
                dataList.remove(o);
                // The index in dataList is offset by getHeaderCount() before it is passed on.
                notifyItemRemoved(refreshPosition + getHeaderCount());
            }
        }
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * For articles, docType picks the family and listPicsType the layout; the numbers returned
     * here are the cases of onCreateHolder.
     */
    @Override
    public int getDataItemViewType(int position) {
        Object item = dataList.get(position);
        if (item instanceof ArticleItemBean) {
            ArticleItemBean itemBean = (ArticleItemBean) item;
            int listPicsType = itemBean.getListPicsType();
            switch (itemBean.getDocType()) {
                case 1:
                case 4:
                    if (5 == itemBean.getType()) {
                        return 7;
                    } else {
                        if (1 == listPicsType) {
                            return 3;
                        } else if (2 == listPicsType || 5 == listPicsType) {
                            return 16;
                        } else if (3 == listPicsType) {
                            return 4;
                        } else if (listPicsType == 0) {
                            return 2;
                        }
                    }
                    // falls through to the checks of doc type 2
                case 2:
                    if (listPicsType == 0) {
                        return 2;
                    } else if (1 == listPicsType) {
                        return 10;
                    } else if (2 == listPicsType || 5 == listPicsType) {
                        return 17;
                    } else if (3 == listPicsType) {
                        return 11;
                    }
                    break;
                case 3:
                    break;
                // listPicsType 2 or 5 gives 18, any other value gives 5.
                case 5:
                    if (2 == listPicsType || 5 == listPicsType) {
                        return 18;
                    }
                    return 5;
                // These doc types give 7 whatever listPicsType is.
                case 7:
                case 999:
                    return 7;
                case 8:
                    return 6;
                // Unknown doc types defer to the base class without looking at listPicsType.
                default:
                    return super.getDataItemViewType(position);
            }
            // Reached by doc type 3 and by doc types 1, 2 and 4 with an unmatched listPicsType.
            // Example: doc type 1 with listPicsType 6 and style 0 gives 20; with listPicsType 7 it
            // gives 8.
            if (4 == listPicsType) {
                return 9;
            } else if (6 == listPicsType) {
                if(itemBean.getStyle() == 0){
                    return 20;
                }
                return 21;
            }

            return 8;
        } else if (item instanceof ADBean.AdvertisementsBean) {
            return 12;
        } else if (item instanceof RefreshMarker) {
            return 13;
        } else if (item instanceof ArticleListHolder) {
            return 14;
        } else if (item instanceof ColumnHolder) {
            return 15;
        } else if (item instanceof CommunityGroupBean) {
            return 19;
        } else if (item instanceof RecommendReporterGroupListBean) {
            return 22;
        } else if (item instanceof FocusImageWrapper) {
            return 23;
        } else if (item instanceof ArticleListWrapper) {
            return 1;
        }
        return super.getDataItemViewType(position);
    }

    /**
     * Each view type from getDataItemViewType has its own case; any number without a case gets
     * NoImageHolder, the same holder as type 2.
     */
    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;

        switch (viewType) {
            case 1:
                holder = new MarqueeNewsHolder(parent);
                break;
            case 23:
                // listType and channelName are copied into the holder at creation, so later setter
                // calls do not reach existing holders.
                holder = new BannerHolder(parent, listType, channelName);
                break;
            case 2:
                holder = new NoImageHolder(parent);
                break;

            case 3:
                holder = new SingleImageHolder(parent);
                break;

            case 4:
                holder = new MultiImageArticleHolder(parent);
                break;

            case 5:
                holder = new ActivityHolder(parent);
                break;

            case 6:
                holder = new NewsLiveHolder(parent);
                break;

            case 7:
                // Every video holder gets the same fixed label string.
                holder = new VideoHolder(parent, "首页");
                break;
            case 20:
                holder = new TopicCardHorizonHolder(parent);
                break;
            case 21:
                holder = new TopicCardVerticalHolder(parent);
                break;
            case 8:
                holder = new TopicHolder(parent);
                break;

            case 9:
                holder = new TopicNoTitleHolder(parent);
                break;

            case 10:
                holder = new AtlasHolder(parent);
                break;

            case 11:
                holder = new AtlasMultiHolder(parent);
                break;

            case 12:
                holder = new AdvertiseHolder(parent);
                break;
            case 13:
                holder = new RefreshMarkerHolder(parent);
                break;

            case 14:
                holder = new HottestFlipperHolder(parent, listType, channelName);
                break;

            case 15:
                holder = new RecommendColumnHolder(parent);
                break;
            case 16:
                holder = new BigImageHolder(parent);
                break;
            case 17:
                holder = new ImageCountHolder(parent);
                break;
            case 18:
                holder = new ActivityItemHolder(parent);
                break;
            case 19:
                holder = new CommunityHolder(parent);
                break;
            case 22:
                holder = new ReporterGroupHolder(parent);
                break;
            default:
                holder = new NoImageHolder(parent);
                break;
        }

        return holder;
    }
}
