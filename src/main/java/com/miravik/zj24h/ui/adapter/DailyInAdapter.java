/*
 * Builds the daily feed from rows that are each a list. A list of columns becomes a horizontal
 * DailyColumnAdapter strip, a list of AppArticleListBean becomes a horizontal DailyActivityAdapter
 * strip, and any other list becomes an expandable article block. getDataItemViewType picks the row
 * type from the class of each list's first element, and onCreateHolder maps that type to a holder.
 * Column rows listen on EventBus while attached, so subscription changes posted by
 * DailyColumnAdapter update the matching beans and redraw the strip. An optional title row with an
 * icon can be set or replaced.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.domain.ColumnListBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.Last24hBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.widget.ExpandableLinearLayout;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.page.PageItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Items are typed as Object, but each must be a non-empty List, because getDataItemViewType casts
 * it and reads element 0.
 */
public class DailyInAdapter extends RecyclerAdapter<Object> {
    private final int viewTypeExpandable = 1;
    private final int viewTypeActivity = 2;
    private final int viewTypeColumn = 3;


    /**
     * Kept so the next setHeader call can remove the old header first, which leaves at most one
     * header from this method.
     */
    private PageItem header;

    public DailyInAdapter(List<Object> datas) {
        super(datas);
    }

    /**
     * A header row above the lists: the title with an icon on its left. An empty title leaves the
     * list without one.
     */
    public void setHeader(String title, int iconRes) {
        if (header != null) {
            removeHeader(header);
            header = null;
        }
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(AppUtils.getContext());
            titleView.setText(title);
            // Only a positive resource id is drawn; 0 leaves the title without an icon.
            if (iconRes > 0) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
            header = new PageItem(titleView);
            addHeader(header);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any view type other than activity or column, including whatever super.getDataItemViewType
        // returns, gets the expandable layout.
        if (viewType == viewTypeActivity)
            return new DailyActivityHolder(AppUtils.inflateLayoutInGroup(R.layout.daily_activity, parent,
                    false));
        else if (viewType == viewTypeColumn)
            return new DailyColumnHolder(AppUtils.inflateLayoutInGroup(R.layout.daily_column, parent, false));
        else
            return new DailyInViewHolder(AppUtils.inflateLayoutInGroup(R.layout.expandable_layout, parent,
                    false));
    }

    // Each item is a list; the type of its first element decides the row layout.
    @Override
    public int getDataItemViewType(int position) {
        // For example, a row [ColumnListBean, …] gives 3, a row [AppArticleListBean, …] gives 2,
        // and a row of ArticleItemBean falls through to the base type and the expandable layout.
        if (((List) dataList.get(position)).get(0) instanceof ColumnListBean)
            return viewTypeColumn;
        else if (((List) dataList.get(position)).get(0) instanceof Last24hBean.AppArticleListBean)
            return viewTypeActivity;
        else
            return super.getDataItemViewType(position);
    }

    public class DailyActivityHolder extends BaseRecyclerViewHolder<List<Last24hBean.AppArticleListBean>> {

        @BindView(R.id.rv_activity)
        RecyclerView rvActivity;
        @BindView(R.id.activity_icon)
        ImageView activityIcon;

        public DailyActivityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Nested scrolling is turned off so this horizontal strip does not take part in the
            // outer list's nested scrolling.
            rvActivity.setNestedScrollingEnabled(false);
            rvActivity.addItemDecoration(new DividerItemDecoration(10, android.R.color
                    .transparent, false));
            rvActivity.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        public void onItemClick(View itemView, int position) {
            // The position indexes this row's own list, because the click comes from the inner
            // DailyActivityAdapter set up in bindView.
            Last24hBean.AppArticleListBean model = mData.get(position);
            ContentRouter.openArticle(itemView.getContext(), model.getDocType(),
                     model.getId(), "", "");
            Analytics.create(itemView.getContext(), "A0010", "24小时日报", false).setEventName("点击纸媒")
                    .setObjectId(model.getId()).setObjectName(model.getTitle()).build().send();
        }

        @Override
        public void bindView(List<Last24hBean.AppArticleListBean> data) {
            // A new inner adapter is built on each bind, so a recycled row drops the previous
            // list. Its item clicks come back to onItemClick on this holder.
            DailyActivityAdapter adapter = new DailyActivityAdapter(data);
            adapter.setOnItemClickListener(this::onItemClick);
            rvActivity.setAdapter(adapter);
        }

        @OnClick({R.id.activity_icon})
        public void onClick() {
            // The icon opens the city calendar page in BrowserActivity and then logs a "more
            // activities" click.
            itemView.getContext().startActivity(BrowserActivity.createIntent(ServerUrls.getCityUrl(), "城市日历", 3));
            Analytics.create(itemView.getContext(), "A0010", "24小时日报", false).setEventName("点击更多活动").build().send();
        }
    }

    public class DailyColumnHolder extends BaseRecyclerViewHolder<List<ColumnListBean>>
            implements View.OnAttachStateChangeListener {

        @BindView(R.id.rv_column)
        RecyclerView rvColumn;

        /**
         * Held so a column change event can redraw the strip; it is null until bindView runs.
         */
        private DailyColumnAdapter columnAdapter;

        public DailyColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder registers with EventBus on attach and unregisters on detach, so it
            // receives change events only while on screen, with each register paired with an
            // unregister.
            itemView.addOnAttachStateChangeListener(this);
            rvColumn.setNestedScrollingEnabled(false);
            rvColumn.addItemDecoration(new DividerItemDecoration(10,
                    android.R.color.transparent, false));
            rvColumn.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void bindView(List<ColumnListBean> data) {
            columnAdapter = new DailyColumnAdapter(data);
            rvColumn.setAdapter(columnAdapter);
        }

        @Subscribe
        public void onDaysFeedColumnChange(ColumnChangeEvent event) {
            // Beans are matched by id and written only when their state differs. For example, an
            // event for column 42 with state 1 against a bean holding 0 sets the bean to 1 and
            // redraws. If the bean already holds 1, as when it is the object the subscribe call
            // just updated, nothing is redrawn.
            for (ColumnListBean columnListBean : mData) {
                if (columnListBean.getId() == event.getColumnId() && columnListBean.getIsSubscribed
                        () != event.getSubscribedState()) {
                    columnListBean.setIsSubscribed(event.getSubscribedState());
                    // This call sits inside the loop, so it runs once for each bean that changes.
                    columnAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            EventBus.getDefault().register(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(this);
        }
    }

    public class DailyInViewHolder extends BaseRecyclerViewHolder<List<ArticleItemBean>> {
        @BindView(R.id.el_content)
        ExpandableLinearLayout elContent;

        public DailyInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindView(List<ArticleItemBean> data) {
            // When the whole feed has exactly one row, the block is shown fully expanded with its
            // expand button hidden; otherwise the layout keeps its current settings.
            if (DailyInAdapter.this.getData().size() == 1) {
                elContent.setIsShowExpandBtn(false);
                elContent.setExpand(true);
            }
            elContent.setData(data);
        }
    }
}
