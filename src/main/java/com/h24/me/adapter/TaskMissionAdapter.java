/*
 * Shows each mission as a row with a finished marker, a title and an explanation line. The
 * explanation is built from a string resource chosen by event type or mission type: LOGIN missions
 * use the login template with consecutive login days and total points. Missions of type 1 use the
 * daily template and type 2 the weekly template, each filled with points, completed count and
 * limit. For unfinished missions the completed count in that text is coloured with a span.
 */
package com.h24.me.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TaskCenterItemBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

public class TaskMissionAdapter extends RecyclerAdapter<TaskCenterBean.ResultDataBean.MissionListBean> {


    public TaskMissionAdapter(List<TaskCenterBean.ResultDataBean.MissionListBean> list) {
        super(list);


    }


    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TaskMissionViewHolder(parent, R.layout.task_center_item);
    }

    class TaskMissionViewHolder extends BaseRecyclerViewHolder<TaskCenterBean.ResultDataBean.MissionListBean> {

        private TaskCenterItemBinding binding;

        public TaskMissionViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = TaskCenterItemBinding.bind(itemView);
        }

        @Override
        public void bindView(TaskCenterBean.ResultDataBean.MissionListBean missionListBean) {
            // Only isFinished == 1 counts as finished; any other value shows the row as
            // unfinished.
            binding.taskCenterLineView.setFinshBtnVisibility(missionListBean.getIsFinished()==1);
            binding.taskCenterLineView.setTaskTitle(missionListBean.getName());
            // Stays empty for a mission that is neither LOGIN nor of type 1 or 2, so such a row
            // shows an empty explanation.
            String taskExplain = "";
            // LOGIN is checked first, so a login mission uses the login template whatever its
            // mission type.
            if (missionListBean.getEventType().equals("LOGIN")) {
                taskExplain = String.format(AppUtils.getString(R.string.login_task), missionListBean.getSerialLoginDays(), missionListBean.getTotalPoints());
            } else if (missionListBean.getMissionType() == 1) {
                taskExplain = String.format(AppUtils.getString(R.string.daily_tasks), missionListBean.getTotalPoints(), missionListBean.getCompleteTime(), missionListBean.getLimitTime());
            } else if (missionListBean.getMissionType() == 2) {
                taskExplain = String.format(AppUtils.getString(R.string.weekly_tasks), missionListBean.getTotalPoints(), missionListBean.getCompleteTime(), missionListBean.getLimitTime());
            }
            // Finished rows get the plain text with no highlight.
            if(missionListBean.getIsFinished()==1){
                binding.taskCenterLineView.setTaskExplain(taskExplain);
            }else {
                SpannableString s = new SpannableString(taskExplain);
                // indexOf returns -1 when the text has no "/". The start then becomes -1 minus the
                // digit count, for example -2, and the guard below skips the span.
                int firstIndex = taskExplain.indexOf("/");
                // The span covers the digits of getCompleteTime that end at the first "/".
                // Example: "3/5" with completeTime 3 colours "3". No span is set when the start
                // would be negative, because setSpan rejects a negative start.
                int startIndex = firstIndex - String.valueOf(missionListBean.getCompleteTime()).length();
                if (startIndex >= 0) {
                    s.setSpan(new ForegroundColorSpan(AppUtils.getColor(missionListBean.getIsFinished() == 1 ? R.color.tc_a0a4a9 : R.color.tc_f18e1a)), startIndex, firstIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                binding.taskCenterLineView.setTaskExplain(s);
            }

        }
    }
}
