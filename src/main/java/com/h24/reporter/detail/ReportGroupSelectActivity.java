/*
 * Lists the reporter groups and lets a logged-in user pick one and move on to ReportPostActivity
 * with that group. The group id and name come from the intent or from saved state. A non-empty
 * name means the user arrived with a group already chosen, so picking a group opens the post
 * screen and closes this one. With no name, the post screen is started for a result, and a
 * returned group changes the selection shown in the list. Paging asks for the next page using the
 * adapter's selected sort number as the cursor.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityBaseRecyclerWhiteBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.reporter.bean.ReporterGroupListBean;
import com.h24.reporter.help.GroupListRequest;

import app.network.request.BaseRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.util.List;

public class ReportGroupSelectActivity extends BaseActivity implements LoadMoreListener<ReporterGroupListBean>, OnItemClickListener {
    /**
     * Request code for the post screen; onActivityResult uses it to tell that screen's result from
     * others.
     */
    private static final int REQUEST_SELECT_GROUP = 101;

    ReporterGroupListAdapter groupAdapter;
    RefreshPage retryHandler;

    private int groupId;
    private String groupName;
    /**
     * Derived in readState from a non-empty groupName; it chooses between finishing after the pick
     * and waiting for a result.
     */
    private boolean hasPresetGroup = false;

    ActivityBaseRecyclerWhiteBinding binding;

    public static Intent createIntent(String groupName, int groupId) {
        Intent intent = new Intent(AppUtils.getContext(), ReportGroupSelectActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        return intent;
    }

    /**
     * The adapter is built on the first load together with its retry/refresh handler and
     * empty-page holder, and later loads only replace its data. The selected id is set before
     * setData so the rebound rows show the current choice.
     */
    private void showGroups(ReporterGroupListBean bean) {
        List list = bean.getList();
        if (groupAdapter == null) {
            groupAdapter = new ReporterGroupListAdapter(list, this, groupId, this);
            // Retry and pull-to-refresh reload with fromRefresh true, which cancels older calls
            // and stops this handler's spinner in onFinish.
            retryHandler = new RefreshPage(() -> loadGroups(true));
            groupAdapter.setHeaderRefresh(retryHandler);
            groupAdapter.setEmptyPage(new EmptyPageHolder("暂无内容", R.mipmap.ic_empty_page_post));
            binding.recycler.setAdapter(groupAdapter);
        } else {
            groupAdapter.setSelectedGroupId(groupId);
            groupAdapter.setData(bean.getList(), true);
        }
    }

    private void readState(Bundle state) {
        if (state != null) {
            groupId = state.getInt("group_id");
            groupName = state.getString("group_name");
        } else {
            Intent intent = getIntent();
            groupId = intent.getIntExtra("group_id", 0);
            groupName = intent.getStringExtra("group_name");
        }
        // For example, a launch with name "" and id 0 gives false, so the post screen is started
        // for a result.
        hasPresetGroup = !TextUtils.isEmpty(groupName);
    }

    @Override
    public void onLoadMore(DetailedCallback<ReporterGroupListBean> callback) {
        BaseRequest request = new GroupListRequest(callback);
        // The selected sort number from the adapter is the paging cursor for the next page.
        request.setTag(this).execute(groupAdapter.getSelectedSortNum());
    }

    @Override
    public void onLoadSuccess(ReporterGroupListBean bean, LoadStateCallback holder) {
        groupAdapter.bindItem(bean, holder);

    }

    /**
     * On a first load, the LoadLayout covers the list; on a refresh, it is left out and the
     * RefreshPage spinner is stopped in onFinish instead. A successful refresh cancels every other
     * call tagged with this activity before showing the data. setMinDelay(300) holds the result
     * for at least 300 ms.
     */
    public void loadGroups(boolean fromRefresh) {
        BaseRequest request = new GroupListRequest(new BaseApiCallback<ReporterGroupListBean>() {
            @Override
            public void onSuccess(ReporterGroupListBean data) {
                if (data.isSucceed()) {
                    if (fromRefresh) {
                        CallRegistry.getInstance().cancelAll(ReportGroupSelectActivity.this);
                    }
                    showGroups(data);
                }
            }

            @Override
            public void onFinish() {
                if (fromRefresh) {
                    if (retryHandler != null) {
                        retryHandler.setRefreshing(false);
                    }
                }
            }
        });
        request.setListener(!fromRefresh ? new LoadLayout(binding.recycler, null) : null);
        request.setTag(this).setMinDelay(300).execute();
    }

    private void initRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new DividerBuilder(this).setLeftMargin(15)
                .setColorRes(R.color.divider_f0f0f0).setHeight(1).build());
    }


    @Override
    public void onItemClick(View view, int position) {
        // Users who are not logged in are sent to the login screen, and the click is otherwise
        // dropped.
        if (!UserBiz.getInstance().isLoginSession()) {
            Intent login = new Intent(view.getContext(), ZBLoginActivity.class);
            startActivity(login);
        } else {
            if (hasPresetGroup) {
                // The post screen is brought forward with REORDER_TO_FRONT, and this screen closes
                // because the caller already had a group.
                startActivity(ReportPostActivity.createIntent(groupAdapter.getSelectedGroupName(), groupAdapter.getSelectedGroupId())
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                );
                finish();
                return;
            }
            startActivityForResult(ReportPostActivity.createIntent(groupAdapter.getSelectedGroupName(), groupAdapter.getSelectedGroupId())
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), REQUEST_SELECT_GROUP);
        }

    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, "选择向Ta报料");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_GROUP) {
            if (data != null) {
                // A group sent back from the post screen becomes the selection, and the list is
                // redrawn to show it.
                groupId = data.getIntExtra("group_id", 0);
                groupName = data.getStringExtra("group_name");
                groupAdapter.setSelectedGroupId(groupId);
                groupAdapter.notifyDataSetChanged();
            } else {
                // RESULT_OK with no data closes this screen as well.
                finish();
            }
            return;
        }
        // Any other request code that returns RESULT_OK opens the post screen for the group that
        // is selected now.
        startActivity(ReportPostActivity.createIntent(groupAdapter.getSelectedGroupName(), groupAdapter.getSelectedGroupId())
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityBaseRecyclerWhiteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readState(bundle);
        initRecycler();
        loadGroups(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved, so after a restore readState gets a null name and hasPresetGroup
        // becomes false.
        outState.putInt("group_id", groupId);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getContentMode() {
        return 1;
    }

}
