/*
 * Binds task_center_header, the header at the top of the task center list. It has a RelativeLayout
 * root holding a nested RecyclerView for new tasks, two title TextViews and a task_new
 * LinearLayout. bind looks up the four children by id in that order and throws at the first one
 * missing. The inflate overloads delegate to bind after building the tree.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 任务中心列表的表头
 */
public final class TaskCenterHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A second list nested inside the header. It is a separate RecyclerView from the page list, so
     * it needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rvNewTask;

    @NonNull
    public final TextView taskChTitle;

    @NonNull
    public final TextView taskEgTitle;

    @NonNull
    public final LinearLayout taskNew;

    private TaskCenterHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvNewTask,
                                    @NonNull TextView taskChTitle, @NonNull TextView taskEgTitle, @NonNull LinearLayout taskNew) {
        this.rootView = rootView;
        this.rvNewTask = rvNewTask;
        this.taskChTitle = taskChTitle;
        this.taskEgTitle = taskEgTitle;
        this.taskNew = taskNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The header is inflated unattached. addView attaches it only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.task_center_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskCenterHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If task_eg_title is missing, for example, rv_new_task and
        // task_ch_title were already found, id equals R.id.task_eg_title at the break, and
        // task_new is never searched.
        missingId: {
            id = R.id.rv_new_task;
            RecyclerView rvNewTask = rootView.findViewById(id);
            if (rvNewTask == null) {
                break missingId;
            }

            id = R.id.task_ch_title;
            TextView taskChTitle = rootView.findViewById(id);
            if (taskChTitle == null) {
                break missingId;
            }

            id = R.id.task_eg_title;
            TextView taskEgTitle = rootView.findViewById(id);
            if (taskEgTitle == null) {
                break missingId;
            }

            id = R.id.task_new;
            LinearLayout taskNew = rootView.findViewById(id);
            if (taskNew == null) {
                break missingId;
            }

            // The header root must be a RelativeLayout for this cast; any other root type throws
            // ClassCastException.
            return new TaskCenterHeaderBinding((RelativeLayout) rootView, rvNewTask, taskChTitle,
                    taskEgTitle, taskNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
