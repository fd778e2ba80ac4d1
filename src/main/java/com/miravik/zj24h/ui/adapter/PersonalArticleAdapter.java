/*
 * Adapter for a reporter's personal page. Row 0 is a column module that shows the reporter's
 * columns and article count, and every later row is an article, sorted by sortNum from high to
 * low. Paging sends the reporter id and the last article's sortNum as the cursor, then appends and
 * re-sorts the returned page. The column module shows two columns when collapsed and all columns
 * when expanded. While attached, it listens on EventBus for the subscription events that column
 * rows post after a subscribe request succeeds. The outer fields columnList and articleNum are
 * shared with the non-static module holder, and setData replaces them.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ListRequestCallback;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.ArticleListRequest;
import com.miravik.zj24h.api.task.SubscribeRequest;
import com.miravik.zj24h.common.base.BaseAdapter;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ReporterMoreBean;
import com.miravik.zj24h.domain.ReporterRefreshBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.holder.DefaultArticleHolder;
import com.miravik.zj24h.ui.widget.ListViewForScrollView;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements a raw Comparator whose compare casts both arguments to ArticleItemBean, so the sorted
 * list must hold only those.
 */
public class PersonalArticleAdapter extends BaseListAdapter implements Comparator {

    /**
     * The reporter's columns. The module holder reads this directly, so it must not be null when
     * that holder binds.
     */
    private List<ReporterRefreshBean.ReporterColumnBean> columnList;
    private int reporterId;
    private int articleNum;

    /**
     * reporterDatas must be non-null. The inherited articles list is sorted at once, so the first
     * display already has the newest-first order.
     */
    public PersonalArticleAdapter(int reporterId, ReporterRefreshBean reporterDatas) {
        super(reporterDatas.getArticleList());
        this.reporterId = reporterId;
        columnList = reporterDatas.getColumnList();
        articleNum = reporterDatas.getArticleNum();
        if (articles != null) {
            Collections.sort(articles, this);
        }
    }

    /**
     * The paging cursor. Since the list is kept sorted from high to low, the last item has the
     * smallest sortNum. For example, sortNums 50, 40, 30 give 30. An empty or null list gives 0.
     */
    private long getLastSortNum() {
        if (articles != null && !articles.isEmpty()) {
            ArticleItemBean articleItemBean = (ArticleItemBean) articles.get(articles.size() - 1);
            return articleItemBean.getSortNum();
        } else {
            return 0;
        }
    }

    /**
     * Sorts from high to low. With o1 = 10 and o2 = 20 it returns 1, which places o1 after o2. It
     * compares instead of subtracting, so large long values cannot overflow the int result.
     */
    public int compareSortNum(ArticleItemBean o1, ArticleItemBean o2) {
        if (o2.getSortNum() > o1.getSortNum()) {
            return 1;
        } else if (o2.getSortNum() < o1.getSortNum()) {
            return -1;
        }
        return 0;
    }

    @Override
    protected void loadArticles(ListRequestCallback callback) {
        // The cursor is valid only while articles stays sorted, which is why every path that
        // changes the list sorts it again.
        new ArticleListRequest(callback).request(reporterId, getLastSortNum());
    }

    @Override
    protected void onMoreDataLoaded(Object data) {
        // data must be a ReporterMoreBean, or the cast throws.
        onMoreArticlesLoaded((ReporterMoreBean) data);
    }

    /**
     * On success with a non-empty page, it appends, re-sorts and refreshes. On success with an
     * empty page, it shows the empty state. When the request did not succeed, it shows an error
     * with an empty message and a fixed code.
     */
    protected void onMoreArticlesLoaded(ReporterMoreBean reporterMoreBean) {
        if (reporterMoreBean.isSucceed()) {
            if (reporterMoreBean.getArticleList() != null && !reporterMoreBean.getArticleList().isEmpty()) {
                addItems(reporterMoreBean.getArticleList());
                if (articles != null) {
                    // The appended page is sorted together with the existing items, so one merged
                    // order holds across pages.
                    Collections.sort(articles, this);
                }
                notifyDataSetChanged();
            } else {
                showEmpty();
            }
        } else {
            showError("", 85310505);
        }
    }

    /**
     * Replaces the articles, the columns and the count together. notifyDataSetChanged rebinds the
     * module holder, which then reads the new columnList and articleNum.
     */
    public void setData(ReporterRefreshBean reporterDatas) {
        articles = reporterDatas.getArticleList();
        columnList = reporterDatas.getColumnList();
        articleNum = reporterDatas.getArticleNum();
        if (articles != null) {
            Collections.sort(articles, this);
        }
        notifyDataSetChanged();
    }

    @Override
    public int compare(Object o1, Object o2) {
        ArticleItemBean articleItemBean1 = (ArticleItemBean) o1;
        ArticleItemBean articleItemBean2 = (ArticleItemBean) o2;
        return compareSortNum(articleItemBean1, articleItemBean2);
    }

    @Override
    public boolean onBindHolder(BaseViewHolder holder, int position) {
        // View type 0 gets the whole column list rather than a single item. Every other row gets
        // its article, shifted by one.
        int itemViewType = getViewType(position);
        switch (itemViewType) {
            case 0:
                holder.setData((Object) columnList);
                break;
            case 1:
                holder.setData(getArticle(position));
                break;
        }
        return true;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        switch (type) {
            case 0:
                return new ColumnModuleViewHolder(parent);
            // Any unknown type falls back to the article holder.
            case 1: // article
            default:
                return new DefaultArticleHolder(parent);
        }
    }

    @Override
    public int getViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * +1 is column module
     */
    @Override
    public int getDataCount() {
        // For example, 3 articles give 4 rows in total.
        return super.getDataCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 1 maps to the first article at index 0, because row 0 is taken by the column
        // module.
        return getArticle(position);
    }

    public ArticleItemBean getArticle(int position) {
        return (ArticleItemBean) super.getItem(position - 1);
    }

    /**
     * ListView adapter for the column rows inside the module. Each row view keeps its ViewHolder
     * under the tag_holder key, so recycled views reuse it.
     */
    static class ColumnAdapter extends BaseAdapter<ReporterRefreshBean.ReporterColumnBean> {
        public ColumnAdapter(List<ReporterRefreshBean.ReporterColumnBean> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated and bound only when there is none to recycle. Otherwise
            // the stored holder is fetched and rebound to the new column.
            if (convertView == null) {
                convertView = ViewUtils.inflate(R.layout.item_personal_column, parent, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(R.id.tag_holder, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tag_holder);
            }
            holder.bind(getItem(position));
            return convertView;
        }

        /**
         * Holds one column row. The subscribe label opens the column detail for followed columns.
         * For other columns it opens a notice dialog, and both of that dialog's choices subscribe,
         * with a notice flag of 1 or 0.
         */
        class ViewHolder {
            @BindView(R.id.tv_column_name)
            TextView mTvColumnName;
            @BindView(R.id.tv_subscribe)
            TextView mTvSubscribe;

            private ReporterRefreshBean.ReporterColumnBean column;
            private PushNoticeDialog noticeDialog;

            private void updateSubscribeState() {
                // An isSubscribed value of 1 counts as subscribed, and any other value counts as
                // not subscribed.
                ArticleNavigator.setSubscribedState(mTvSubscribe, column.getIsSubscribed() == 1);
            }

            /**
             * isShowNotice is sent with the request and carried into the change event. On success,
             * it shows the server's alert description when points were awarded, or an empty text
             * if there is none, and otherwise the standard success string. Failure only falls
             * through to the base callback, so the state stays unchanged.
             */
            private void subscribe(final int isShowNotice) {
                new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData data) {
                        if (data != null && data.isSubscribeSucceed()) {
                            final CharSequence msg;
                            if (data.getPoints() > 0) {
                                msg = TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription();
                            } else {
                                msg = ViewUtils.getAppContext().getString(R.string.column_detail_subscribe_success);
                            }
                            ToastUtils.show(ViewUtils.getAppContext(), msg);
                            setSubscribed(true, isShowNotice);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                    }
                }).setTag(this).request(column.getId(), isShowNotice);
            }

            /**
             * It updates the model first, then the label, then posts the event that the module
             * holder's onColumnChange receives. The state posted is 1 or 0, matching subscribed.
             */
            private void setSubscribed(boolean subscribed, int isShowNotice) {
                column.setIsSubscribed(subscribed ? 1 : 0);
                updateSubscribeState();
                ColumnChangeEvent event = subscribed ? new ColumnChangeEvent(column.getId(), 1, isShowNotice) : new ColumnChangeEvent(column.getId(), 0, isShowNotice);
                EventBus.getDefault().post(event);
            }

            private void showNoticeDialog() {
                // The dialog is built once per holder and reused. The title is set again on every
                // show because a recycled holder may now hold a different column.
                if (noticeDialog == null) {
                    noticeDialog = new PushNoticeDialog(mTvColumnName.getContext(), new PushNoticeDialog.PushNoticeListener() {
                        @Override
                        public void onConfirm() {
                            subscribe(1);
                        }

                        @Override
                        public void onSkip() {
                            subscribe(0);
                        }
                    });
                }
                noticeDialog.setSubscriptionTitle(column.getName());
                noticeDialog.show();
            }

            public void bind(ReporterRefreshBean.ReporterColumnBean reporterColumnBean) {
                column = reporterColumnBean;
                mTvColumnName.setText(column.getName());
                updateSubscribeState();
            }

            @OnClick(R.id.tv_subscribe)
            public void onClick(View view) {
                if (!ClickGuard.isFastClick()) {
                    // Followed columns open the detail page instead of subscribing again.
                    if (column.isFollow()) {
                        ColumnDetailActivity.start(mTvSubscribe.getContext(), column.getId());
                    } else {
                        showNoticeDialog();
                    }
                }
            }
        }
    }

    /**
     * Non-static inner class, so it reads the outer adapter's columnList and articleNum each time
     * it binds.
     */
    class ColumnModuleViewHolder extends BaseViewHolder<List> implements View.OnAttachStateChangeListener {
        @BindView(R.id.lv_column)
        ListViewForScrollView mLvColumn;
        @BindView(R.id.tv_article_num)
        TextView mTvArticleNum;
        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;
        @BindView(R.id.iv_see_more)
        ImageView ivSeeMore;
        @BindView(R.id.ll_see_more)
        LinearLayout llSeeMore;

        private ColumnAdapter columnAdapter;
        /**
         * The visible subset of columns. columnAdapter wraps this same list instance, so clearing
         * it, refilling it and notifying changes the rows shown.
         */
        private List<ReporterRefreshBean.ReporterColumnBean> columns = new ArrayList<>();

        /**
         * When false, at most two columns are shown. Each tap on the see-more row flips this
         * value.
         */
        private boolean expanded = false;

        public ColumnModuleViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_personal_column_list, parent, false));
            ButterKnife.bind(this, itemView);
            // position indexes the visible subset, which matches what columnAdapter displays.
            mLvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    if (columns != null && !columns.isEmpty()) {
                        ReporterRefreshBean.ReporterColumnBean columnBean = columns.get(position);
                        if (columnBean != null) {
                            StatisticsUtils.trackColumnClick(columnBean);
                            ColumnDetailActivity.start(itemView.getContext(), columnBean.getId());
                        }
                    }
                }
            });
            // Registration on EventBus follows the attach state, so events are received only while
            // the module is on screen.
            itemView.addOnAttachStateChangeListener(this);
        }

        /**
         * For example, with 5 columns collapsed, only the first two are shown and see-more is
         * visible. Expanded, all 5 are shown. With 2 or fewer columns, all are shown and see-more
         * is hidden. This needs columnAdapter to exist already, which bindData ensures.
         */
        private void refreshColumns() {
            columns.clear();
            if (columnList.size() > 2) {
                llSeeMore.setVisibility(View.VISIBLE);
                ivSeeMore.setSelected(expanded);
                if (expanded) {
                    tvSeeMore.setText(ViewUtils.getString(R.string.common_more_put));
                    columns.addAll(columnList);
                } else {
                    tvSeeMore.setText(ViewUtils.getString(R.string.common_more_see));
                    columns.add(columnList.get(0));
                    columns.add(columnList.get(1));
                }
            } else {
                llSeeMore.setVisibility(View.GONE);
                columns.addAll(columnList);
            }
            columnAdapter.notifyDataSetChanged();
        }

        @Override
        public void bindData() {
            itemView.setOnClickListener(null);//不会调用父item的点击，该view区域不可点击
            // The adapter is created once per holder over the shared columns list, then reused on
            // every later bind.
            if (columnAdapter == null) {
                columnAdapter = new ColumnAdapter(columns);
            }
            refreshColumns();
            // articleNum fills the format argument of the count string.
            mTvArticleNum.setText(mTvArticleNum.getContext().getString(R.string.reporter_article_num, articleNum));
            mLvColumn.setAdapter(columnAdapter);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onColumnChange(ColumnChangeEvent event) {
            // Sets the new state on every visible column whose id matches the event, then redraws
            // the rows.
            if (!ListUtils.isEmpty(columns)) {
                for (ReporterRefreshBean.ReporterColumnBean reporterColumnBean : columns) {
                    if (event.getColumnId() == reporterColumnBean.getId()) {
                        reporterColumnBean.setIsSubscribed(event.getSubscribedState());
                    }
                }
                columnAdapter.notifyDataSetChanged();
            }
        }

        @OnClick(R.id.ll_see_more)
        public void onSwitchColumnClick() {
            if (!ClickGuard.isFastClick()) {
                // Ignored during fast repeated taps, so a double tap does not flip the state
                // twice.
                expanded = !expanded;
                refreshColumns();
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            EventBus.getDefault().register(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Paired with the register call on attach, so a detached holder stops receiving
            // events.
            EventBus.getDefault().unregister(this);
        }
    }

}
