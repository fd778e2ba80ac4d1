package com.h24.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TaskAdapterItemBinding;
import com.h24.me.bean.TaskCenterBean;

import java.util.List;

public class TaskCenterAdapter extends e_2<TaskCenterBean.ResultDataBean> {

    public TaskCenterAdapter(List<TaskCenterBean.ResultDataBean> list) {
        super(list);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new TaskSectionViewHolder(parent, R.layout.task_adapter_item);
    }


    class TaskSectionViewHolder extends f_2<TaskCenterBean.ResultDataBean> {

        private TaskAdapterItemBinding binding;

        public TaskSectionViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = TaskAdapterItemBinding.bind(a_4);
            // Each section holds a nested vertical list; its layout manager is set once per
            // holder.
            binding.rvItemTask.setLayoutManager(new LinearLayoutManager(a_4.getContext()));
        }

        @Override
        public void g0(TaskCenterBean.ResultDataBean resultDataBean) {
            // Mission types 0, 1 and 2 map to newbie, daily and weekly titles; any other value
            // leaves the titles from the previous bind.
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

            // A fresh adapter is created on every bind so the nested list shows only this
            // section's missions.
            binding.rvItemTask.setAdapter(new TaskMissionAdapter(resultDataBean.getMissionList()));
        }
    }
}
