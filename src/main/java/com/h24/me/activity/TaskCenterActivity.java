/*
 * Task center page: a vertical list of task groups under a header that holds a three-column grid
 * of new tasks. onCreate builds the list and its header, then loadTasks fetches the missions. On
 * success, the first group with mission type 0 fills the header grid and is removed, and the
 * remaining groups go to the main list. The first load shows a loading layout over the list. A
 * reload after returning from another activity shows none, and its request is held for at least
 * 1000 ms.
 */
package com.h24.me.activity;

import com.obribex.adapter.page.PageItem;
import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.divider.GridDividerBuilder;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TaskCenterBinding;
import com.drabetro.qjwb.binding.TaskCenterHeaderBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.net.request.MissionCenterRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.adapter.TaskCenterAdapter;
import com.h24.me.adapter.TaskHeaderAdapter;
import com.h24.me.bean.TaskCenterBean;

import app.network.request.BaseRequest;

import java.util.List;

public class TaskCenterActivity extends BaseActivity {
    private TaskCenterBinding binding;
    /**
     * Built once in setupList and reused by every load; each successful response calls its
     * bindMissions.
     */
    private TaskCenterActivity.MissionHeader headerHolder;
    private TaskCenterAdapter adapter;

    @Override
    protected String getPageTitle() {
        return "任务中心";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.task_center_title));
    }

    /**
     * Any result from a launched activity triggers a reload without the loading layout, whatever
     * the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadTasks(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList();
        loadTasks(true);
    }

    private void setupList() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // 30-unit white gaps between rows, with none after the last row.
        binding.recycler.addItemDecoration(new DividerBuilder(this).setHeight(30.0F).setColorRes(R.color.white).setHideLast(true).build());
        adapter = new TaskCenterAdapter(null);
        // The header must exist before any response arrives, as onSuccess calls headerHolder
        // without a null check; onCreate runs setupList before loadTasks for this reason.
        headerHolder = new TaskCenterActivity.MissionHeader(R.layout.task_center_header);
        adapter.addHeader(new PageItem(headerHolder.getView()));
        binding.recycler.setAdapter(adapter);
    }

    class MissionHeader {
        private TaskCenterHeaderBinding headerBinding;
        private View rootView;

        public MissionHeader(int headerLayout) {
            // The parent is the activity's content view, so the header can only be built after
            // setContentView.
            rootView = AppUtils.inflateLayoutInGroup(headerLayout, (ViewGroup) getContentView(), false);
            headerBinding = TaskCenterHeaderBinding.bind(rootView);
            setupGrid();
        }

        private void setupGrid() {
            // Three columns, with 30-unit spacing between grid cells.
            headerBinding.rvNewTask.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            headerBinding.rvNewTask.addItemDecoration(new GridDividerBuilder(getActivity()).setSpace(30.0F).build());
        }

        private void bindMissions(List<TaskCenterBean.ResultDataBean.MissionListBean> missionList) {
            // A null list hides the new-task section; a non-null list shows it again.
            if (missionList == null) {
                headerBinding.taskNew.setVisibility(View.GONE);
            } else {
                headerBinding.taskNew.setVisibility(View.VISIBLE);
                // Each load builds a new grid adapter rather than updating the previous one.
                TaskHeaderAdapter headerAdapter = new TaskHeaderAdapter(missionList);
                headerBinding.rvNewTask.setAdapter(headerAdapter);
            }
        }


        public View getView() {
            return rootView;
        }
    }


    /**
     * Returns the index of the first entry with mission type 0, or -1 when there is none (also for
     * an empty list).
     */
    private int primaryMissionIndex(List<TaskCenterBean.ResultDataBean> missionList) {
        // Returns the first match only, e.g. types [2, 0, 0] give index 1.
        for (int i = 0; i < missionList.size(); i++) {
            if (missionList.get(i).getMissionType() == 0) return i;
        }
        return -1;
    }


    private void loadTasks(boolean showLoading) {
        BaseRequest request = new MissionCenterRequest(new BaseApiCallback<TaskCenterBean>() {
            @Override
            public void onSuccess(TaskCenterBean body) {
                // A null body or a non-zero result code is dropped, leaving the header and list
                // unchanged.
                if (body == null || body.getResultCode() != 0) return;
                List<TaskCenterBean.ResultDataBean> data = body.getResultData();
                int primary = primaryMissionIndex(data);
                if (primary >= 0) {
                    // The first type-0 entry feeds the header grid and is then removed, so the main list
                    // does not repeat it.
                    headerHolder.bindMissions(data.get(primary).getMissionList());
                    // Removing the entry changes the response list itself, so the main list never
                    // repeats the header group.
                    data.remove(primary);
                } else {
                    // With no type-0 group, the header's new-task section is hidden.
                    headerHolder.bindMissions(null);
                }
                // The remaining groups, without the header group, are handed to the main adapter.
                adapter.setData(data, true);
            }
        });
        if (showLoading) {
            // First load: a loading layout wraps the recycler, is pushed down by the general
            // header height, and listens to the request.
            LoadLayout placeholder = new LoadLayout(binding.recycler, null);
            placeholder.setTopOffset(getResources().getDimension(R.dimen.general_header_height));
            request.setListener(placeholder);
        } else {
            // A reload shows no loading layout; the request is held for at least 1000 ms instead.
            request.setMinDelay(1000);
        }
        request.setTag(this);
        request.execute();
    }

}
