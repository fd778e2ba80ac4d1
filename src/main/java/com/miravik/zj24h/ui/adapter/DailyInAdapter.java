package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.ApiConfig;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ColumnListBean;
import com.miravik.zj24h.domain.Last24hBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.widget.ExpandableLinearLayout;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each item is a list, and each list becomes one row. Columns and activities each get a horizontal
 * list; anything else becomes an expandable article block.
 */
public class DailyInAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder<Object>> {
    private final int viewTypeExpandable = 1;
    private final int viewTypeActivity = 2;
    private final int viewTypeColumn = 3;


    public DailyInAdapter(List<Object> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than activity or column, including whatever super.getItemType
        // returns, gets the expandable layout.
        if (viewType == viewTypeActivity)
            return new DailyActivityHolder(ViewUtils.inflate(R.layout.daily_activity, parent,
                    false));
        else if (viewType == viewTypeColumn)
            return new DailyColumnHolder(ViewUtils.inflate(R.layout.daily_column, parent, false));
        else
            return new DailyInViewHolder(ViewUtils.inflate(R.layout.expandable_layout, parent,
                    false));
    }

    // Each item is a list; the type of its first element decides the row layout.
    @Override
    public int getItemType(int position) {
        // Every inner list must have at least one element, because get(0) is read before any type
        // check and throws on an empty list.
        if (((List) dataList.get(position)).get(0) instanceof ColumnListBean)
            return viewTypeColumn;
        else if (((List) dataList.get(position)).get(0) instanceof Last24hBean.AppArticleListBean)
            return viewTypeActivity;
        else
            return super.getItemType(position);
    }

    public class DailyActivityHolder extends BaseViewHolder<List<Last24hBean.AppArticleListBean>>
            implements OnItemClickListener<Last24hBean.AppArticleListBean> {

        @BindView(R.id.rv_activity)
        RecyclerView rvActivity;
        @BindView(R.id.activity_icon)
        ImageView activityIcon;

        public DailyActivityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Nested scrolling is turned off so this horizontal list does not take part in the
            // outer list's nested scrolling.
            rvActivity.setNestedScrollingEnabled(false);
            rvActivity.addItemDecoration(new DividerItemDecoration(10, android.R.color
                    .transparent, false));
            rvActivity.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void onItemClick(View itemView, int position, Last24hBean.AppArticleListBean model) {
            ArticleNavigator.navigate(getContext(), model.getDocType(),
                     model.getId(), "", "");
            StatisticsUtils.trackActivityClick(model);
        }

        @Override
        public void bindData() {
            // A new inner adapter is created on every bind, so a recycled holder never shows the
            // previous row's items.
            DailyActivityAdapter adapter = new DailyActivityAdapter(data);
            adapter.setOnItemClickListener(this);
            rvActivity.setAdapter(adapter);
        }

        @OnClick({R.id.activity_icon})
        public void onClick() {
            startActivity(BrowserActivity.createIntent(ApiConfig.getBaseUrl(), "城市日历", 3));
            StatisticsUtils.trackMoreClick();
        }
    }

    public class DailyColumnHolder extends BaseViewHolder<List<ColumnListBean>>
            implements View.OnAttachStateChangeListener {

        @BindView(R.id.rv_column)
        RecyclerView rvColumn;

        private DailyColumnAdapter columnAdapter;

        /**
         * The holder is registered with EventBus only while its view is attached, so rows that are
         * off screen or recycled receive no events.
         */
        public DailyColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.addOnAttachStateChangeListener(this);
            rvColumn.setNestedScrollingEnabled(false);
            rvColumn.addItemDecoration(new DividerItemDecoration(10,
                    android.R.color.transparent, false));
            rvColumn.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void bindData() {
            columnAdapter = new DailyColumnAdapter(data);
            rvColumn.setAdapter(columnAdapter);
        }

        @Subscribe
        public void onDaysFeedColumnChange(ColumnChangeEvent event) {
            // An event whose column id is not in the list, or whose state already matches, changes
            // nothing. The inner adapter is notified after each entry it changes.
            for (ColumnListBean columnListBean : data) {
                if (columnListBean.getId() == event.getColumnId() && columnListBean.getIsSubscribed
                        () != event.getSubscribedState()) {
                    columnListBean.setIsSubscribed(event.getSubscribedState());
                    columnAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // EventBus throws if the same subscriber registers twice, so this call must stay
            // paired with the unregister on detach.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(this);
        }
    }

    public class DailyInViewHolder extends BaseViewHolder<List<ArticleItemBean>> {
        @BindView(R.id.el_content)
        ExpandableLinearLayout elContent;

        public DailyInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData() {
            // When the whole adapter holds a single row, the block is shown fully expanded with no
            // expand button.
            if (DailyInAdapter.this.getData().size() == 1) {
                elContent.setIsShowExpandBtn(false);
                elContent.setExpand(true);
            }
            elContent.setData(data);
        }
    }
}
