package com.h24.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemTaskHeaderBinding;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

/**
 * description:新手任务
 */

public class TaskHeaderAdapter extends e_2<TaskCenterBean.ResultDataBean.MissionListBean> {


    public TaskHeaderAdapter(List<TaskCenterBean.ResultDataBean.MissionListBean> list) {
        super(list);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new TaskHeaderViewHolder(parent, R.layout.item_task_header);
    }

    public class TaskHeaderViewHolder extends f_2<TaskCenterBean.ResultDataBean.MissionListBean> {
        private ItemTaskHeaderBinding binding;


        public TaskHeaderViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = ItemTaskHeaderBinding.bind(a_4);
        }

        @Override
        public void g0(TaskCenterBean.ResultDataBean.MissionListBean t) {
            binding.tvNewTitle.setText(t.getName());
            // Points are shown as "+N积分", for example 20 gives "+20积分".
            binding.tvNewPoint.setText(String.format("+%s积分",t.getTotalPoints()));
            // The selected state of the title, points and icon follows isFinished == 1, so
            // selector resources can switch to the finished look.
            binding.tvNewTitle.setSelected(t.getIsFinished()==1);
            binding.tvNewPoint.setSelected(t.getIsFinished()==1);
            binding.ivNewIcon.setSelected(t.getIsFinished()==1);
            // The icon is chosen by event type; unknown types keep the icon from the previous
            // bind. A switch on a null String throws NullPointerException.
            switch (t.getEventType()){
                case "REGISTER":
                    binding.ivNewIcon.setImageResource(R.drawable.selector_task_new_register);
                    break;
                case "INVITED":
                    binding.ivNewIcon.setImageResource(R.drawable.selector_task_new_invitation);
                    break;
                case "BIND_PHONE":
                    binding.ivNewIcon.setImageResource(R.drawable.selector_task_new_phone);
                default:
                    break;
            }
        }
    }
}
