/*
 * Shows task groups, each as a section with a title and an inner vertical list of its missions.
 * Each outer row maps missionType 0, 1 or 2 to a Chinese heading and an English heading. It then
 * gives the group's mission list to a new TaskMissionAdapter in the nested RecyclerView.
 */
package com.h24.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TaskAdapterItemBinding;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

public class TaskCenterAdapter extends RecyclerAdapter<TaskCenterBean.ResultDataBean> {

    public TaskCenterAdapter(List<TaskCenterBean.ResultDataBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TaskSectionViewHolder(parent, R.layout.task_adapter_item);
    }


    class TaskSectionViewHolder extends BaseRecyclerViewHolder<TaskCenterBean.ResultDataBean> {

        private TaskAdapterItemBinding binding;

        public TaskSectionViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = TaskAdapterItemBinding.bind(itemView);
            // The layout manager is set once per holder, at creation; only the inner adapter
            // changes on each bind.
            binding.rvItemTask.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        @Override
        public void bindView(TaskCenterBean.ResultDataBean resultDataBean) {
            // Any other mission type leaves both headings as the holder's previous row set them.
            switch (resultDataBean.getMissionType()) {
                case 0:
                    binding.taskItemTitle.setText("新手任务");
                    binding.taskItemTitleEg.setText("Newbie Tasks");
                    break;
                case 1:
                    binding.taskItemTitle.setText("每日任务");
                    binding.taskItemTitleEg.setText("Daily Tasks");
                    break;
                case 2:
                    binding.taskItemTitle.setText("每周任务");
                    binding.taskItemTitleEg.setText("Weekly Tasks");
                    break;
            }

            // A fresh adapter on each bind makes the inner list show only this group's missions,
            // with nothing kept from the row the holder showed before.
            binding.rvItemTask.setAdapter(new TaskMissionAdapter(resultDataBean.getMissionList()));
        }
    }
}
