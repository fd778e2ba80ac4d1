/*
 * Pages through a list of activity articles. loadData sends the lastSortNum cursor to
 * ActivityListRequest, and onDataLoaded casts the reply to TabActivityMoreBean. handleResult
 * appends the articles and moves the cursor to the last one's sort number. TabActivityHolder
 * renders each article with title, column, read count, start date and cover image. It also shows
 * an ongoing or ended label, worked out against the current time.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.TabActivityMoreBean;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.net.request.ActivityListRequest;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.Date;
import java.util.List;

public class TabActivityAdapter extends BaseListAdapter {
    /**
     * Paging cursor. It starts at 0, and after each non-empty page it holds the last article's
     * sort number.
     */
    private long lastSortNum;

    public TabActivityAdapter(List dataList) {
        super(dataList);
    }

    /**
     * Sets the cursor that the next loadData sends.
     */
    public void setLastSortNum(long lastSortNum) {
        this.lastSortNum = lastSortNum;
    }

    @Override
    protected void loadData(ListRequestCallback callback) {
        new ActivityListRequest(callback).execute(lastSortNum);
    }

    @Override
    protected void onDataLoaded(Object dataObject) {
        handleResult((TabActivityMoreBean) dataObject);
    }

    protected void handleResult(TabActivityMoreBean dataObject) {
        // A null or failed reply leaves both the list and the cursor as they were.
        if (dataObject != null && dataObject.isSucceed()) {
            List<ArticleItemBean> activityArticleList = dataObject.getActivityArticleList();
            // An empty page keeps the old cursor, so the next load asks from the same place.
            if (activityArticleList.size() > 0) {
                // For example, a page whose last article has sortNum 120 makes the next request
                // send 120.
                lastSortNum = activityArticleList.get(activityArticleList.size() - 1).getSortNum();
            }
            appendData(activityArticleList);
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public TabActivityHolder newViewHolder(ViewGroup parent, int viewType) {
        return new TabActivityHolder(parent);
    }

    public class TabActivityHolder extends BaseViewHolder<ArticleItemBean> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_num_name)
        TextView tvNumName;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;

        /**
         * The holder inflates its own row from the parent, which is why newViewHolder passes the
         * parent rather than a view.
         */
        public TabActivityHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_tab_activity, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {

            // The label is selected while now is before the end time; the same test picks its text
            // further down.
            tvLabel.setSelected(new Date().getTime() < data.getEndTime());

            tvTitle.setText(data.getListTitle());

            tvNumName.setText(data.getColumnName());

            String numText = data.getReadTotalNumStr() + "阅读";
            tvNum.setText(numText);
            // The label shows only once a non-zero start time has been reached; a zero start time
            // hides both the label and the start date.
            tvLabel.setVisibility(
                    ((data.getStartTime() != 0) && (data.getStartTime() <= new Date().getTime())) ? View.VISIBLE : View.INVISIBLE);
            tvStartTime.setVisibility(data.getStartTime() != 0 ? View.VISIBLE : View.INVISIBLE);
            tvStartTime.setText("开始时间:  " + DateUtils.format(data.getStartTime(), "yyyy年M月d日"));
            // With endTime an hour after now, the label reads 进行中 and is selected; once now passes
            // endTime, it reads 已结束 and is unselected.
            tvLabel.setText(new Date().getTime() < data.getEndTime() ? "进行中" : "已结束");
            // Glide loads the cover picture into ivIcon and shows ic_load_error as the placeholder
            // until it arrives.
            Glide.with(itemView.getContext())
                    .load(data.getListPics())
                    .placeholder(R.drawable.ic_load_error)
                    .into(ivIcon);
        }
    }
}
