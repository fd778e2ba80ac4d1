/*
 * Lists mission entries of a TaskCenterBean in a RecyclerView, with one TaskCenterLineView per
 * row. Each holder is built on task_center_item, and ButterKnife binds taskView. For each mission,
 * bindItem sets the finished button, the title and an explanation line. The explanation comes from
 * a string resource chosen by event type or mission type. Unfinished missions get the completed
 * count before "/" colored.
 */
package com.h24.me.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.TaskCenterLineView;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

public class TaskCenterItemAdapter extends RecyclerAdapter<TaskCenterBean.ResultDataBean.MissionListBean> {

    public TaskCenterItemAdapter(List<TaskCenterBean.ResultDataBean.MissionListBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TaskCenterItemholder(parent, R.layout.task_center_item);
    }

    class TaskCenterItemholder extends BaseRecyclerViewHolder {

        @BindView(R.id.task_view)
        TaskCenterLineView taskView;

        @Override
        public void bindView(Object data) {
            bindItem((TaskCenterBean.ResultDataBean.MissionListBean) data);
        }

        public TaskCenterItemholder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            // The bind must come after super so itemView exists for the lookup.
            ButterKnife.bind(this, itemView);

        }

        public void bindItem(TaskCenterBean.ResultDataBean.MissionListBean bean) {
            // The finished button shows only when isFinished is exactly 1.
            taskView.setFinshBtnVisibility(bean.getIsFinished() == 1);
            taskView.setTaskTitle(bean.getName());
            // Stays empty if the event is not LOGIN and the mission type is neither 1 nor 2.
            String ex = "";
            // Expects a non-null event type; LOGIN wins over any mission type.
            if (bean.getEventType().equals("LOGIN")) {
                ex = String.format(AppUtils.getString(R.string.login_task), bean.getSerialLoginDays(), bean.getTotalPoints());
            } else if (bean.getMissionType() == 1) {
                ex = String.format(
                        AppUtils.getString(R.string.daily_tasks), bean.getTotalPoints(), bean.getCompleteTime(), bean.getLimitTime());
            } else if (bean.getMissionType() == 2) {
                ex = String.format(
                        AppUtils.getString(R.string.weekly_tasks), bean.getTotalPoints(), bean.getCompleteTime(), bean.getLimitTime());
            }

            if (bean.getIsFinished() != 1) {
                // Highlight the completed count just before the "/" separator
                SpannableString spannerStr = new SpannableString(ex);
                // Example: ex "Done 3/5", completeTime 3. slash is 6, start is 6 - 1 = 5, and the
                // span colors "3".
                int slash = ex.indexOf("/");
                int start = slash - String.valueOf(bean.getCompleteTime()).length();
                // With no "/" in ex, slash is -1 and start is negative, so no span is added. The
                // count digits are assumed to sit right before the first slash.
                if (start >= 0) {
                    spannerStr.setSpan(new ForegroundColorSpan(AppUtils.getColor(bean.getIsFinished() == 1 ? R.color.tc_a0a4a9 : R.color.tc_fdc247)), start, slash, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                taskView.setTaskExplain(spannerStr);
            } else {
                // Finished missions show the plain text without color.
                taskView.setTaskExplain(ex);
            }


        }

    }
}
