/*
 * Lists the events of a report as timeline rows. Each row shows the event time and name, a colour
 * marker chosen by event name, and the acting user's avatar, badge and name. Items are
 * TaggedValueHolder pairs of an event and its report, built by DetailProcessHolder. The view type
 * comes from each item's tag position, yet every view type gets a ProcessViewHolder. Tapping a
 * row's avatar or name opens that user's home page, and only the avatar tap is logged.
 */
package com.h24.reporter.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoItemProcessLayoutBinding;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.reporter.bean.ReportDetailBean;
import com.h24.userhome.UserHomeActivity;

import java.util.List;

public class ProcessAdapter extends RecyclerAdapter<TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean>> {

    /**
     * DetailProcessHolder builds every item with the value 0, which matches this constant.
     */
    public static final int TYPE_PROCESS = 0;

    public ProcessAdapter(List<TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean>> items) {
        super(items);
    }

    @Override
    public int getDataItemViewType(int position) {
        return dataList.get(position).getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so an item of any type still gets a ProcessViewHolder.
        return new ProcessViewHolder(parent);
    }

    class ProcessViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean>> {
        private BaoliaoItemProcessLayoutBinding binding;

        public ProcessViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.baoliao_item_process_layout);
            binding = BaoliaoItemProcessLayoutBinding.bind(itemView);
            // Both views share onClick, which tells them apart by view id.
            binding.userIcon.setOnClickListener(this::onClick);
            binding.userName.setOnClickListener(this::onClick);
        }

        /**
         * The marker drawable is picked by exact match on the event name text. Any other name
         * clears the drawable, so a recycled row does not keep the marker it showed before.
         */
        private void bindEventIcon(ReportDetailBean.EventList eventList) {
            if (TextUtils.equals(eventList.getEventName(), "用户报料")) {
                binding.eventIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.bg_corners_3dp_f1c21a));
            } else if (TextUtils.equals(eventList.getEventName(), "记者接手")) {
                binding.eventIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.bg_corners_3dp_ffb116));
            } else if (TextUtils.equals(eventList.getEventName(), "记者回复")) {
                binding.eventIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.bg_corners_3dp_f18e1a));
            } else if (TextUtils.equals(eventList.getEventName(), "跟踪报道")) {
                binding.eventIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.bg_corners_3dp_f9796e));
            } else {
                binding.eventIcon.setImageDrawable(null);
            }
        }

        @Override
        public void bindView(TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean> item) {
            ReportDetailBean.EventList data = item.getData();
            binding.time.setText(TimeFormatUtils.formatDateTimeLines(data.getCreatedAt()));
            binding.eventName.setText(data.getEventName());
            ImageUtils.loadNewAvatar(binding.userIcon, data.getUserIconUrl());
            ImageUtils.setCertIcon(binding.certIcon, data.getIdentity());
            bindEventIcon(data);
            binding.userName.setText(data.getUserName());
            // getAdapterPosition() equal to 0 hides the line with INVISIBLE rather than GONE, so it keeps its space
            // and the row layout does not shift.
            if (getAdapterPosition() == 0) {
                binding.line.setVisibility(View.INVISIBLE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }

        public void onClick(View view) {
            // Returns early when RateLimiter.isRapidClick() reports a rapid click, before any
            // logging or navigation.
            if (RateLimiter.isRapidClick()) {
                return;
            }
            switch (view.getId()) {
                // The avatar case logs the click and then breaks to the shared navigation below,
                // while the name case navigates without logging.
                case R.id.iv_process_user_icon:
                    Analytics.create(itemView.getContext(), "90001", "报料详情页", false)
                            .setEventName("点击用户头像")
                            .setColumnId(mData.getData().getCreatedBy())
                            .setColumnName(mData.getData().getUserName())
                            .build()
                            .send();
                    break;
                case R.id.tv_process_name:
                    break;
                // Any other view id returns without navigating.
                default:
                    return;
            }
            // The user id and flag come from the event rather than the report, so each row opens
            // the home page of the user who acted in that event.
            itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreatedBy(), mData.getData().getFlag()));
        }
    }


}
