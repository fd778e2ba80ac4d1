/*
 * Builds the recommend tab as a list of sections, each a category with its own nested list of
 * columns. buildItems turns one FindColumnRecommendBean into rows: first a local section named
 * after the cached city, then a news section, then the bean's class list in order. Row 0 gets view
 * type 17 and a LocalHolder, which shows the city's columns or a locate-failed notice; every other
 * row gets a ColumnHolder. In both holders a tap on a nested column opens ColumnDetailActivity.
 * Header taps go to the hosting context when it implements OnColumnClickListener.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.listener.OnColumnClickListener;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.LocalCache;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.FindColumnRecommendBean;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.LocateCityActivity;
import com.miravik.zj24h.utils.CollectionUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TabRecommendAdapter extends BaseRecyclerAdapter<FindColumnRecommendBean.ClassList, BaseViewHolder<FindColumnRecommendBean.ClassList>> {

    public TabRecommendAdapter(FindColumnRecommendBean fcBean) {
        super(buildItems(fcBean));
    }

    /**
     * Returns an empty list for a null bean, so the adapter shows no rows. Otherwise the city
     * entry is always added first, and getItemType relies on that to give it the LocalHolder.
     */
    private static List<FindColumnRecommendBean.ClassList> buildItems(FindColumnRecommendBean fcBean) {
        List<FindColumnRecommendBean.ClassList> list = new ArrayList<>();
        if (fcBean != null) {
            // An empty city name, which is the default when none is cached, later makes
            // LocalHolder show the locate-failed state.
            String cityName = LocalCache.getInstance().getString(PrefKeys.CITY_NAME, "");
            FindColumnRecommendBean.ClassList l = new FindColumnRecommendBean.ClassList();
            // The two built entries get ids -12 and -13, and header taps pass these to
            // onColumnClick like any other id.
            l.setId(-12);
            l.setName(cityName);
            l.setRecomColumnList(fcBean.getRegionRecomColumns());
            list.add(l);
            l = new FindColumnRecommendBean.ClassList();
            l.setId(-13);
            l.setName(ViewUtils.getString(R.string.detect_category_news));
            l.setRecomColumnList(fcBean.getNewsRecomColumns());
            list.add(l);
            list.addAll(fcBean.getClassList());
        }
        return list;
    }

    /**
     * Reads the cached city name again, so a changed city shows after this call; the whole list is
     * redrawn.
     */
    public void updateData(FindColumnRecommendBean data) {
        setData(buildItems(data));
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<FindColumnRecommendBean.ClassList> onCreateItemHolder(ViewGroup parent, int viewType) {
        // 17 is the type that getItemType gives position 0; any other type gets a ColumnHolder.
        if (viewType == 17) {
            return new LocalHolder(parent);
        }
        return new ColumnHolder(parent);
    }

    @Override
    public int getItemType(int position) {
        // Example: for rows [city, news, A, B], positions 0 to 3 map to 17, 18, 18 and 18.
        if (position == 0) {
            return 17;
        }
        return 18;
    }

    public static class ColumnHolder extends BaseViewHolder<FindColumnRecommendBean.ClassList> {
        @BindView(R.id.it_ll_title)
        LinearLayout linearLayout;
        @BindView(R.id.it_tv_title)
        TextView tvTitle;
        @BindView(R.id.it_rv_column)
        RecyclerView mRecyclerView;

        /**
         * Created once per holder around items; bindData refills items in place instead of making
         * a new adapter.
         */
        TabRecommendItemAdapter itemAdapter;
        private List<FindColumnItemBean> items;

        public ColumnHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_holder_recommend_column, parent, false));
            ButterKnife.bind(this, itemView);
            items = new ArrayList<>();
            setupRecycler();
        }

        private void setupRecycler() {
            itemAdapter = new TabRecommendItemAdapter(items);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            ViewUtils.addDivider(mRecyclerView, 0.5, 15, R.color.divider_f0f0f0, R.color.divider_f0f0f0_night,
                    false);
            mRecyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
                @Override
                public void onItemClick(View view, int position, FindColumnItemBean data) {
                    // Opens the detail screen of the tapped column by its id.
                    ColumnDetailActivity.start(view.getContext(), data.getId());
                }
            });
        }

        @Override
        public void bindData() {
            tvTitle.setText(item.getName());
            // Cleared on every bind so a recycled holder drops the previous section's columns; a
            // null or empty column list leaves the nested list empty.
            items.clear();
            if (CollectionUtils.isNotEmpty(item.getRecomColumnList())) {
                items.addAll(item.getRecomColumnList());
            }
            itemAdapter.notifyDataSetChanged();
            // Turning focus off keeps the nested list from taking focus when the row is bound.
            mRecyclerView.setFocusable(false);
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @OnClick(R.id.it_ll_title)
        public void onClick() {
            // ClickUtils.isDoubleClick filters fast repeats in addition to the debouncing click
            // listener.
            if (ClickUtils.isDoubleClick()) {
                return;
            }
            // If the context does not implement OnColumnClickListener, the tap does nothing.
            if (itemView.getContext() instanceof OnColumnClickListener) {
                ((OnColumnClickListener) itemView.getContext()).onColumnClick(item.getId());
            }
        }

    }

    public static class LocalHolder extends BaseViewHolder<FindColumnRecommendBean.ClassList> {
        @BindView(R.id.it_tv_title)
        TextView tvTitle;
        @BindView(R.id.it_tv_all)
        TextView tvAll;
        @BindView(R.id.it_tv_error)
        TextView tvError;
        @BindView(R.id.it_rv_column)
        RecyclerView mRecyclerView;

        TabRecommendItemAdapter itemAdapter;
        private List<FindColumnItemBean> items;

        public LocalHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_holder_recommend_local, parent, false));
            ButterKnife.bind(this, itemView);
            items = new ArrayList<>();
            setupRecycler();
        }

        private void setupRecycler() {
            itemAdapter = new TabRecommendItemAdapter(items);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            ViewUtils.addDivider(mRecyclerView, 0.5, 15, R.color.divider_f0f0f0, R.color.divider_f0f0f0_night,
                    false);
            mRecyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
                @Override
                public void onItemClick(View view, int position, FindColumnItemBean data) {
                    ColumnDetailActivity.start(view.getContext(), data.getId());
                }
            });
        }

        @Override
        public void bindData() {
            // Items are refilled before the name check, so even the failed state holds the
            // section's columns, with the list hidden.
            items.clear();
            if (CollectionUtils.isNotEmpty(item.getRecomColumnList())) {
                items.addAll(item.getRecomColumnList());
            }
            itemAdapter.notifyDataSetChanged();
            // Example: with no cached city the name is empty and the failed state shows. With a
            // name, the city's columns show, or an empty-data notice if there are none.
            if (TextUtils.isEmpty(item.getName())) {
                showLocateFailed();
            } else {
                showLocalColumns();
            }
            mRecyclerView.setFocusable(false);
            mRecyclerView.setFocusableInTouchMode(false);
        }

        @OnClick({R.id.it_tv_title, R.id.it_tv_all, R.id.it_tv_error})
        public void onClick(View view) {
            if (ClickUtils.isDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                // 城市名称（定位失败或定位成功）
                case R.id.it_tv_title:
                    // 错误提示
                case R.id.it_tv_error:
                    // Taps on the city title fall through to the error case, so both open
                    // LocateCityActivity.
                    LocateCityActivity.start(itemView.getContext());
                    break;
                // 更多栏目
                case R.id.it_tv_all:
                    // For the row that buildItems makes, this passes the city entry's id, -12.
                    if (itemView.getContext() instanceof OnColumnClickListener) {
                        ((OnColumnClickListener) itemView.getContext()).onColumnClick(item.getId());
                    }
                    break;
            }
        }

        // 定位失败
        private void showLocateFailed() {
            // Hides the more link and the list, and shows both fixed locate-failed texts.
            tvTitle.setText(ViewUtils.getString(R.string.detect_recommend_locate_no_region));
            tvAll.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            tvError.setText(ViewUtils.getString(R.string.detect_recommend_locate_no_data));
        }

        private void showLocalColumns() {
            tvTitle.setText(item.getName());
            tvAll.setVisibility(View.VISIBLE);
            // A named city with no columns still shows the more link, but swaps the list for an
            // empty-data notice.
            if (CollectionUtils.isNotEmpty(item.getRecomColumnList())) {
                tvError.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                tvError.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                tvError.setText(ViewUtils.getString(R.string.location_no_data_one));
            }
        }

    }

}
