/*
 * Shows newbie missions as cards, each with a name, a points reward and an icon chosen by event
 * type. A mission counts as finished only when isFinished is 1. A finished mission puts the title,
 * the points text and the icon into the selected state, so any state-based colours or drawables
 * switch to their finished look. The icon resources set here are selector drawables and follow
 * that same selected flag.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemTaskHeaderBinding;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

/**
 * description:新手任务
 */

public class TaskHeaderAdapter extends RecyclerAdapter<TaskCenterBean.ResultDataBean.MissionListBean> {


    public TaskHeaderAdapter(List<TaskCenterBean.ResultDataBean.MissionListBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TaskHeaderViewHolder(parent, R.layout.item_task_header);
    }

    public class TaskHeaderViewHolder extends BaseRecyclerViewHolder<TaskCenterBean.ResultDataBean.MissionListBean> {
        private ItemTaskHeaderBinding binding;


        public TaskHeaderViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = ItemTaskHeaderBinding.bind(itemView);
        }

        @Override
        public void bindView(TaskCenterBean.ResultDataBean.MissionListBean t) {
            binding.tvNewTitle.setText(t.getName());
            // %s accepts any value type. For example, totalPoints 20 becomes "+20积分".
            binding.tvNewPoint.setText(String.format("+%s积分",t.getTotalPoints()));
            // The selected state is set on every bind, so a recycled card drops the finished look
            // of the mission it showed before.
            binding.tvNewTitle.setSelected(t.getIsFinished()==1);
            binding.tvNewPoint.setSelected(t.getIsFinished()==1);
            binding.ivNewIcon.setSelected(t.getIsFinished()==1);
            // Event types other than these three keep the icon set by the holder's previous bind.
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
