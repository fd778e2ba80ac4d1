/*
 * Feeds a RecyclerView list of dated articles plus pinned articles and horizontal column rows,
 * with swipe-to-reveal collect and delete actions. setData and each load-more result follow one
 * cycle: strip pinned articles and columns out of dataList, merge the new articles, sort by
 * descending sortNum and record the smallest as the next page cursor, then put pinned articles and
 * columns back at their configured positions. Rows share the openedLayouts set through
 * swipeListener, which also decides whether a content tap opens the article or only closes rows.
 * Collect, cancel-collect and delete run server tasks bound to the presenter, then update the bean
 * and refresh just the collect label by payload.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.LoadListener;
import com.miravik.zj24h.api.callback.ResultCallback;
import com.miravik.zj24h.api.task.CancelCollectManuscriptTask;
import com.miravik.zj24h.api.task.CollectManuscriptTask;
import com.miravik.zj24h.api.task.DaysLoadTask;
import com.miravik.zj24h.api.task.DeleteManuscriptTask;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BasePresenter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.DaysMoreEntity;
import com.miravik.zj24h.domain.HoriColumnList;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder;
import com.miravik.zj24h.ui.holder.ArticleNewsViewHolder;
import com.miravik.zj24h.ui.holder.NewsColumnViewHolder;
import com.miravik.zj24h.ui.widget.SwipeLayout;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.Analytics2;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewInflater;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DaysDraftAdapter extends BaseListAdapter implements Comparator<Object> {
    /**
     * Payload passed to notifyItemChanged so onBindViewHolder updates only the collect label
     * instead of rebinding the row.
     */
    private static final String KEY_REFRESH = "refresh_collect";

    private List<HoriColumnList> columnList;
    private List<ArticleItemBean> fixedArticles;
    /**
     * Swipe rows currently open; filled and emptied by swipeListener and read by the click
     * handlers.
     */
    private Set<SwipeLayout> openedLayouts = new HashSet<>();
    /**
     * Paging cursor sent to DaysLoadTask: the sortNum of the last article after sorting, which is
     * the smallest; reset to 0 when the list is empty.
     */
    private long lastSortNum = 0;
    private BasePresenter presenter;

    public DaysDraftAdapter(BasePresenter presenter) {
        // No initial list is handed to the base adapter; setData or the first successful load
        // supplies it.
        super(null);
        this.presenter = presenter;
    }

    @Override
    protected void loadData(final LoadListener listener) {
        Analytics2.markAction();
        // Requests the page that follows lastSortNum, with the task bound to the presenter.
        new DaysLoadTask(listener)
                .bind(presenter)
                .exec(lastSortNum);
    }

    @Override
    protected void onLoadResult(Object data) {
        DaysMoreEntity entity = (DaysMoreEntity) data;
        handleLoadMore(entity);
    }

    protected void handleLoadMore(DaysMoreEntity entity) {
        Analytics2.onEvent("日子加载更多", "onLoadMore", (Analytics2.EventParams) null);
        if (entity.isSucceed()) {
            if (entity.getArticleList() != null && entity.getArticleList().size() > 0) {
                // Pinned articles and columns come out before the merge so only regular articles
                // get sorted, and the pinned ones return at their configured positions rather than
                // wherever sorting left them.
                removeFixedItems();
                if (dataList != null) {
                    dataList.addAll(entity.getArticleList());
                } else {
                    setDataList((List) entity.getArticleList());
                }
                sortArticles();
                insertFixedItems();
                notifyDataSetChanged();
            } else {
                // An empty or null article list is treated as the end of paging.
                onNoMoreData();
            }
        } else {
            // A failed result is reported through onLoadFailed with an empty message and a fixed
            // code.
            onLoadFailed("", 85310505);
        }
    }

    public void setData(List<ArticleItemBean> dataList, List<HoriColumnList> columnList, List<ArticleItemBean> fixedArticles) {
        // Removal runs while columnList and fixedArticles still hold the previous lists, so the
        // old pinned items are found and taken out before the new ones are assigned.
        removeFixedItems();
        if (this.dataList != null && dataList != null) {
            // Fresh articles go in front of those already loaded; the sort that follows sets the
            // final order anyway.
            this.dataList.addAll(0, dataList);
        } else {
            setDataList((List) dataList);
        }
        this.columnList = columnList;
        this.fixedArticles = fixedArticles;
        sortArticles();
        insertFixedItems();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // View types match getDataItemViewType: 1 for atlas articles, 6 for column rows, anything
        // else a general article row.
        if (viewType == 1) {
            holder = new AtlasViewHolder(parent);
        } else if (viewType == 6) {
            holder = new NewsColumnViewHolder(parent);
        } else {
            holder = new ViewItemHolder(parent);
        }
        return holder;
    }

    private void sortArticles() {
        // The iterator is taken before the null check further down, so dataList must be non-null
        // when this runs.
        Iterator<Object> iterator = this.dataList.iterator();
        if (fixedArticles != null && !fixedArticles.isEmpty()) {
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Regular articles equal to a pinned one are dropped, so a pinned article returned
                // in a page does not appear twice once insertFixedItems adds it back.
                if (item instanceof ArticleItemBean && fixedArticles.contains(item)) {
                    iterator.remove();
                }
            }
        }
        Collections.sort(this.dataList, this);

        if (dataList == null || dataList.isEmpty()) {
            lastSortNum = 0;
        } else if (dataList.get(dataList.size() - 1) instanceof ArticleItemBean) {
            lastSortNum = ((ArticleItemBean) dataList.get(dataList.size() - 1)).getSortNum();
        }
    }

    private void insertFixedItems() {
        if (dataList != null) {
            if (fixedArticles != null && !fixedArticles.isEmpty()) {
                // fixedSortNum is a 1-based position, and ascending order keeps earlier inserts
                // from shifting later ones: with 10 rows, values 2 and 5 land at indexes 1 and 4,
                // so the articles end up 2nd and 5th. Values of 0 or below, or past size + 1, are
                // skipped.
                Collections.sort(fixedArticles, fixedComparator);
                for (ArticleItemBean article : fixedArticles) {
                    if (article.getFixedSortNum() > 0 && article.getFixedSortNum() <= dataList.size() + 1) {
                        dataList.add(article.getFixedSortNum() - 1, article);
                    }
                }
            }
            if (columnList != null) {
                // Columns go in after pinned articles, so recommendSort counts those as rows and
                // is used as a 0-based index, largest first: with 10 rows, values 7 then 3 are
                // added at indexes 7 and 3, and the first column then moves to index 8.
                Collections.sort(columnList, columnComparator);
                for (HoriColumnList item : columnList) {
                    if (item.getRecommendSort() <= dataList.size()) {
                        dataList.add(item.getRecommendSort(), item);
                    }
                }
            }
        }
    }

    private void removeFixedItems() {
        // Each removal drops the first element equal to the column or pinned article; a null or
        // empty list is left alone.
        if (dataList != null && !dataList.isEmpty()) {
            if (columnList != null && !columnList.isEmpty()) {
                for (HoriColumnList item : columnList) {
                    dataList.remove(item);
                }
            }
            if (fixedArticles != null && !fixedArticles.isEmpty()) {
                for (ArticleItemBean article : fixedArticles) {
                    dataList.remove(article);
                }
            }
        }
    }

    public void removeItem(Object item) {
        // Removes by equality and redraws every row rather than animating a single removal.
        dataList.remove(item);
        notifyDataSetChanged();
    }

    //各种条目排序，LastSortNum 记录当前所有条目最小的sortNum 用于加载更多
    @Override
    public int compare(Object left, Object right) {
        if (left instanceof ArticleItemBean && right instanceof ArticleItemBean) {
            // Subtracting left from right puts the larger sortNum first: 30 against 10 gives 20,
            // so 30 sorts ahead. The long result is reduced to its sign instead of being cast to
            // int, which could truncate it.
            long result = ((ArticleItemBean) right).getSortNum() - ((ArticleItemBean) left).getSortNum();
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    //固定条目排序
    private Comparator<ArticleItemBean> fixedComparator = new Comparator<ArticleItemBean>() {
        @Override
        public int compare(ArticleItemBean fixed1, ArticleItemBean fixed2) {
            return fixed1.getFixedSortNum() - fixed2.getFixedSortNum();
        }
    };

    //栏目排序
    private Comparator<HoriColumnList> columnComparator = new Comparator<HoriColumnList>() {
        @Override
        public int compare(HoriColumnList firstColumn, HoriColumnList secondColumn) {
            return secondColumn.getRecommendSort() - firstColumn.getRecommendSort();
        }
    };

    @Override
    public int getDataItemViewType(int position) {
        // docType 2 maps to the atlas row (type 1); any other article, and any object that is
        // neither article nor column, gets type 3.
        Object item = dataList.get(position);
        if (item instanceof ArticleItemBean) {
            switch (((ArticleItemBean) item).getDocType()) {
                case 2:
                    return 1;
                default:
                    return 3;
            }
        } else if (item instanceof HoriColumnList) {
            return 6;
        }
        return 3;

    }

    @Override
    public void clearItems() {
        // Only the list contents go; columnList and fixedArticles stay, and no notify call is made
        // here.
        if (dataList != null) {
            dataList.clear();
        }
    }

    public void closeOpenedLayouts() {
        // Closes each open row and empties the set, so afterwards content taps open articles
        // again.
        for (SwipeLayout layout : openedLayouts) {
            layout.close();
        }
        openedLayouts.clear();
    }

    SwipeLayout.OnSwipeListener swipeListener = new SwipeLayout.OnSwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Rows already open are closed when another starts opening, so the dragged row does
            // not join them.
            closeOpenedLayouts();
        }

        @Override
        public void onHandRelease(SwipeLayout layout) {

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            // Only fully opened rows are tracked; onClose removes them again.
            openedLayouts.add(layout);
            Analytics2.onEvent("日子列表左拉", "onOpen", (Analytics2.EventParams) null);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openedLayouts.remove(layout);
        }
    };

    private void collectArticle(final int operation, final Context context, final int position, final ArticleItemBean bean) {
        // operation carries the article id at both call sites and is the task argument. Result
        // code 0 closes open rows, marks the bean kept and refreshes its label. Code 1 only shows
        // a failure toast. 10024 marks the bean kept with a toast but does not refresh the row, so
        // the label changes at its next bind. Any other code does nothing.
        new CollectManuscriptTask(new ResultCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                Analytics2.onEvent("收藏稿件成功", "collectionManuscript", (Analytics2.EventParams) null);
                switch (data.getResultCode()) {
                    case 0:
                        closeOpenedLayouts();
                        bean.setIsKeeped(1);
                        ToastUtils.show(context, "收藏成功");
                        Analytics2.onArticleEvent("日子左拉收藏稿件", position, bean);
                        refreshCollectLabel(bean);
                        break;
                    case 1:
                        ToastUtils.show(context, "收藏失败");
                        break;
                    case 10024:
                        bean.setIsKeeped(1);
                        ToastUtils.show(context, "您已收藏");
                        break;
                }
            }

            @Override
            public void onFail(String message, int code) {
                ToastUtils.show(context, "收藏失败");
            }
        }).bind(presenter).exec(operation);
    }

    private void confirmDelete(final Context context, final int position, final ArticleItemBean bean) {
        new ConfirmDialog(context)
                .setTitle("提示")
                .setMessage("确定删除当前稿件吗?")
                .setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The delete request is sent only after the dialog is confirmed; onCancel
                        // does nothing.
                        new DeleteManuscriptTask(new ResultCallback<BaseInnerData>() {
                            @Override
                            public void onSuccess(BaseInnerData data) {
                                Analytics2.onEvent("删除稿件成功", "DeleteManuscriptTask", (Analytics2.EventParams) null);
                                // A null result is ignored; code 0 removes the bean from the list,
                                // and any other code shows the server message in the toast.
                                if (data != null) {
                                    if (data.getResultCode() == 0) {
                                        ToastUtils.show(context, "删除成功");
                                        removeItem(bean);
                                        Analytics2.onArticleEvent("日子左拉删除稿件", position, bean);
                                    } else {
                                        ToastUtils.show(context, "删除失败" + data.getResultMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFail(String message, int code) {
                                ToastUtils.show(context, "删除失败" + ":" + message);
                            }
                        }).bind(presenter).exec(bean.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    private void cancelCollect(final int articleId, final Context context, final int position, final ArticleItemBean bean) {
        // Follows collectArticle's pattern: code 0 clears the kept flag, closes open rows and
        // refreshes the label; 10025 clears the flag with a toast but no refresh; code 1 shows a
        // failure toast.
        new CancelCollectManuscriptTask(new ResultCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                Analytics2.onEvent("取消收藏稿件成功", "cancelCollectionManuscript", (Analytics2.EventParams) null);
                switch (data.getResultCode()) {
                    case 0:
                        closeOpenedLayouts();
                        bean.setIsKeeped(0);
                        ToastUtils.show(context, "取消收藏成功");
                        Analytics2.onArticleEvent("日子左拉取消收藏稿件", position, bean);
                        refreshCollectLabel(bean);
                        break;
                    case 1:
                        ToastUtils.show(context, "取消收藏失败");
                        break;
                    case 10025:
                        bean.setIsKeeped(0);
                        ToastUtils.show(context, "您已取消收藏");
                        break;
                }
            }

            @Override
            public void onFail(String message, int code) {
                ToastUtils.show(context, "取消收藏失败" + ":" + message);
            }
        }).bind(presenter).exec(articleId);
    }

    /**
     * Refreshes the collect label of the row currently holding bean, if it is still listed.
     */
    private void refreshCollectLabel(ArticleItemBean bean) {
        // The index is looked up now instead of reusing the clicked position, because sorting,
        // pinned inserts and removals may move the row while the request runs.
        int index = dataList != null ? dataList.indexOf(bean) : -1;
        if (index >= 0) {
            notifyItemChanged(index, KEY_REFRESH);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is checked; a KEY_REFRESH payload on a Refreshable holder updates
        // just the label, and anything else, including column rows, gets the full bind.
        if (!payloads.isEmpty() && KEY_REFRESH.equals(payloads.get(0)) && holder instanceof Refreshable) {
            ((Refreshable) holder).refresh();
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public interface Refreshable {
        void refresh();
    }

    public class ViewItemHolder extends ArticleGeneralViewHolder implements Refreshable {
        @BindView(R.id.sl_root)
        SwipeLayout mSlRoot;
        @BindView(R.id.tv_collect)
        TextView mTvCollect;

        public ViewItemHolder(ViewGroup parent) {
            // mSlRoot is used right after super returns, so the base holder's binding must already
            // have filled it.
            super(ViewInflater.inflate(R.layout.item_days_article, parent, false));
            mSlRoot.setOnSwipeListener(swipeListener);
        }

        @Override
        public void refresh() {
            if (mTvCollect != null) {
                // isKeeped 0 shows 收藏 (collect); any other value shows 取消收藏 (cancel collect).
                mTvCollect.setText(((ArticleItemBean) itemData).getIsKeeped() == 0 ? "收藏" : "取消收藏");
            }
        }

        @Override
        public void bindData() {
            super.bindData();
            // Same label rule as refresh, applied on every full bind.
            mTvCollect.setText(((ArticleItemBean) itemData).getIsKeeped() == 0 ? "收藏" : "取消收藏");
        }

        @OnClick({R.id.tv_delete, R.id.tv_collect, R.id.item_content_root})
        public void onClick(View v) {
            // Position is read at click time and is only used for analytics.
            final int position = getLayoutPosition();
            switch (v.getId()) {
                case R.id.item_content_root:
                    // While any row is open, a content tap only closes rows instead of opening the
                    // article.
                    if (openedLayouts.isEmpty()) {
                        Analytics2.onArticleEvent("日子首页进入详情页", position, (ArticleItemBean) itemData);
                        ArticleNavigator.openDetail((Activity) itemView.getContext(), (ArticleItemBean) itemData);
                    } else {
                        closeOpenedLayouts();
                    }
                    break;
                case R.id.tv_collect:
                    // isKeeped 0 starts a collect and 1 a cancel; other values do nothing.
                    if (((ArticleItemBean) itemData).getIsKeeped() == 0) {
                        Analytics2.markAction();
                        collectArticle(((ArticleItemBean) itemData).getId(), itemView.getContext(), position, (ArticleItemBean) itemData);
                    } else if (((ArticleItemBean) itemData).getIsKeeped() == 1) {
                        Analytics2.markAction();
                        cancelCollect(((ArticleItemBean) itemData).getId(), itemView.getContext(), position, (ArticleItemBean) itemData);
                    }
                    break;
                case R.id.tv_delete:
                    Analytics2.markAction();
                    confirmDelete(itemView.getContext(), position, (ArticleItemBean) itemData);
                    break;
            }
        }
    }

    public class AtlasViewHolder extends ArticleNewsViewHolder implements Refreshable {
        @BindView(R.id.sl_root)
        SwipeLayout mSlRoot;
        @BindView(R.id.tv_collect)
        TextView mTvCollect;

        public AtlasViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(R.layout.item_days_atlas, parent, false));
            // This holder binds its own fields here, before the swipe listener is attached to
            // mSlRoot.
            ButterKnife.bind(this, itemView);
            mSlRoot.setOnSwipeListener(swipeListener);
        }

        @Override
        public void refresh() {
            if (mTvCollect != null) {
                mTvCollect.setText(((ArticleItemBean) itemData).getIsKeeped() == 0 ? "收藏" : "取消收藏");
            }
        }

        @Override
        public void bindData() {
            super.bindData();
            mTvCollect.setText(((ArticleItemBean) itemData).getIsKeeped() == 0 ? "收藏" : "取消收藏");
        }

        @OnClick({R.id.tv_delete, R.id.tv_collect, R.id.item_content_root})
        public void onClick(View view) {
            // Unlike ViewItemHolder, collect and delete taps are dropped when ClickUtils reports a
            // fast click, and opening the article logs no analytics event.
            final int position = getLayoutPosition();
            switch (view.getId()) {
                case R.id.item_content_root:
                    if (openedLayouts.isEmpty()) {
                        ArticleNavigator.openDetail((Activity) itemView.getContext(), (ArticleItemBean) itemData);
                    } else {
                        closeOpenedLayouts();
                    }
                    break;
                case R.id.tv_collect:
                    // ignore repeated taps in quick succession
                    if (!ClickUtils.isFastClick()) {
                        Analytics2.markAction();
                        if (((ArticleItemBean) itemData).getIsKeeped() == 0) {
                            collectArticle(((ArticleItemBean) itemData).getId(), itemView.getContext(), position, (ArticleItemBean) itemData);
                        } else if (((ArticleItemBean) itemData).getIsKeeped() == 1) {
                            cancelCollect(((ArticleItemBean) itemData).getId(), itemView.getContext(), position, (ArticleItemBean) itemData);
                        }
                    }
                    break;
                case R.id.tv_delete:
                    if (!ClickUtils.isFastClick()) {
                        Analytics2.markAction();
                        confirmDelete(itemView.getContext(), position, (ArticleItemBean) itemData);
                    }
                    break;
            }
        }
    }
}
