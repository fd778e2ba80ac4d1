/*
 * Shows two grids of columns: the ones the user follows, and further columns grouped under title
 * rows. In edit mode the user moves columns between the grids, then saves the followed set. Each
 * onResume calls requestColumns. On success, collectSelectedIds seeds selectedIds from the
 * followed list, and showMyFollow and showMoreColumns build or refresh the adapters and their
 * click listeners. While editing, a tap moves an item to the other grid and updates selectedIds.
 * Pressing the edit button again leaves edit mode, and subscribeSelected sends selectedIds.
 * Outside edit mode, a tap on a column opens ColumnDetailActivity.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResultCallback;
import com.miravik.zj24h.api.task.SubscribeRequest;
import com.miravik.zj24h.api.task.ColumnListRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.common.interfaces.ItemClickListener;
import com.miravik.zj24h.common.interfaces.Transformer;
import com.miravik.zj24h.domain.ColumnBean;
import com.miravik.zj24h.domain.ColumnClassBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.ui.adapter.MoreColumnAdapter;
import com.miravik.zj24h.ui.adapter.MyFollowAdapter;
import com.miravik.zj24h.ui.widget.decoration.SpacingDecoration;
import com.miravik.zj24h.utils.Analytics;
import com.miravik.zj24h.utils.EventAnalytics;
import com.miravik.zj24h.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目
 */
public class ColumnActivity extends BaseActivity {

    @BindView(R.id.recyclerview_myfollow)
    RecyclerView mRecyclerViewFollow;
    @BindView(R.id.btn_column_edit)
    TextView btnColumnEdit;
    @BindView(R.id.tv_column_more_tip)
    TextView tvColumnMoreTip;
    @BindView(R.id.recyclerview_morecolumn)
    RecyclerView mRecyclerViewMoreColumn;
    /**
     * Created on the first successful load and reused after that; it stays null until then, which
     * onClick checks before toggling modes.
     */
    private MoreColumnAdapter moreColumnAdapter;
    private MyFollowAdapter followAdapter;
    /**
     * String forms of the followed column ids, kept free of duplicates; subscribeSelected sends
     * exactly this list.
     */
    private List<String> selectedIds;

    /**
     * Rebuilds selectedIds from the followed list, turning each id into a String and skipping
     * repeats, so ids 5, 7, 5 give ["5", "7"]; expects a non-null list.
     */
    private void collectSelectedIds(List<ColumnClassBean.MyColumnListBean> myColumnListBeen) {

        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }

        for (
                ColumnClassBean.MyColumnListBean bean : myColumnListBeen)

        {
            String id = String.valueOf(bean.getId());
            if (!selectedIds.contains(id)) {
                selectedIds.add(id);
            }
        }
    }

    /**
     * Flattens the groups into one list: each group adds a TYPE_TITLE row holding the group id and
     * its name as parentName, then one TYPE_ITEM row per child. For example, groups with 2 and 0
     * children give title, item, item, title. A null list leaves the grid as it was.
     */
    private void showMoreColumns(List<ColumnClassBean.FavoriteListBean> favoriteListBeen) {
        if (favoriteListBeen != null) {
            List<ColumnBean> datas = new ArrayList<>();
            for (ColumnClassBean.FavoriteListBean bean : favoriteListBeen) {
                //标题
                ColumnBean titleColumn = new ColumnBean();
                titleColumn.setType(ColumnBean.TYPE_TITLE);
                titleColumn.setId(bean.getId());
                titleColumn.setParentName(bean.getName());
                datas.add(titleColumn);
                if (bean.getChildColumnList() != null && bean.getChildColumnList().size() != 0) {
                    //栏目
                    for (ColumnClassBean.FavoriteListBean.ChildColumnListBean childColumnListBean : bean.getChildColumnList()) {
                        ColumnBean column = new ColumnBean();
                        column.setType(ColumnBean.TYPE_ITEM);
                        column.setId(childColumnListBean.getId());
                        column.setName(childColumnListBean.getName());
                        column.setParentId(childColumnListBean.getParentId());
                        datas.add(column);
                    }
                }
            }

            if (moreColumnAdapter == null) {
                moreColumnAdapter = new MoreColumnAdapter(datas);
            } else {
                // A reload switches edit mode off, so fresh data always starts in view mode.
                moreColumnAdapter.setEditMode(false);
                moreColumnAdapter.setData(datas);
            }

            moreColumnAdapter.setOnItemClickListener(new ItemClickListener<ColumnBean>() {
                @Override
                public void onItemClick(View view, final int position, final ColumnBean data) {
                    // Only TYPE_ITEM rows react to taps; title rows are ignored.
                    if (moreColumnAdapter.getItemViewType(position) == ColumnBean.TYPE_ITEM) {
                        if (moreColumnAdapter.isEditMode()) {
                            try {
                                // While editing, the tapped column leaves this grid, is appended
                                // to the end of the followed grid, and its id joins selectedIds,
                                // which is the set saved later.
                                moreColumnAdapter.getData().remove(position);
                                moreColumnAdapter.notifyItemRemoved(position);

                                if (!selectedIds.contains(String.valueOf(data.getId()))) {
                                    selectedIds.add(String.valueOf(data.getId()));
                                }

                                if (followAdapter != null) {
                                    List<ColumnClassBean.MyColumnListBean> myFollowBeens = followAdapter.getData();
                                    // The followed entry copies id, name and parentId; parentId is
                                    // what lets the column return under its group if it is removed
                                    // again.
                                    ColumnClassBean.MyColumnListBean columnBean = new ColumnClassBean.MyColumnListBean();
                                    columnBean.setId(data.getId());
                                    columnBean.setName(data.getName());
                                    columnBean.setParentId(data.getParentId());
                                    myFollowBeens.add(columnBean);
                                    followAdapter.notifyItemInserted(myFollowBeens.size() - 1);
                                }
                            } catch (Exception e) {
                                // Any exception during the move is only printed, so a partial move
                                // can remain on screen.
                                e.printStackTrace();
                            }
                        } else {
                            //跳转到栏目详情页面
                            Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
                            intent.putExtra("column_id", String.valueOf(data.getId()));
                            startActivity(intent);
                            MobclickAgent.onEvent(ColumnActivity.this, "SECTION_SELECT_SECTION");
                            EventAnalytics.trackColumnClick(position, data);
                        }
                    }
                }
            });
            mRecyclerViewMoreColumn.setAdapter(moreColumnAdapter);
        }
    }

    /**
     * 展示我的关注
     */
    private void showMyFollow(List<ColumnClassBean.MyColumnListBean> myColumnListBeen) {
        // Builds the followed grid from the server list as given, or refreshes the existing
        // adapter with edit mode off.
        if (followAdapter == null) {
            followAdapter = new MyFollowAdapter(myColumnListBeen);
        } else {
            followAdapter.setEditMode(false);
            followAdapter.setData(myColumnListBeen);
        }

        followAdapter.setOnItemClickListener(new ItemClickListener<ColumnClassBean.MyColumnListBean>() {
            @Override
            public void onItemClick(View view, final int position, final ColumnClassBean.MyColumnListBean data) {
                if (followAdapter.isEditMode()) {
                    try {
                        // While editing, the column leaves the followed grid and selectedIds, then
                        // is inserted into the lower grid right after the first row whose id
                        // equals its parentId. Title rows carry their group's id, so parentId 3
                        // with that title at index 4 places it at index 5. If no row matches, the
                        // column only leaves the followed grid.
                        followAdapter.getData().remove(position);
                        followAdapter.notifyItemRemoved(position);

                        if (selectedIds.contains(String.valueOf(data.getId()))) {
                            selectedIds.remove(String.valueOf(data.getId()));
                        }

                        if (moreColumnAdapter != null) {
                            List<ColumnBean> columnBeens = moreColumnAdapter.getData();
                            for (int i = 0; i < columnBeens.size(); i++) {
                                if (columnBeens.get(i).getId() == data.getParentId()) {
                                    ColumnBean childColumn = new ColumnBean();
                                    childColumn.setId(data.getId());
                                    childColumn.setName(data.getName());
                                    childColumn.setType(ColumnBean.TYPE_ITEM);
                                    childColumn.setParentId(data.getParentId());
                                    columnBeens.add(i + 1, childColumn);
                                    moreColumnAdapter.notifyItemInserted(i + 1);
                                    break;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //跳转到栏目详情页面
                    Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
                    intent.putExtra("column_id", String.valueOf(data.getId()));
                    startActivity(intent);
                }
            }
        });
        mRecyclerViewFollow.setAdapter(followAdapter);
    }

    /**
     * 获取栏目
     */
    private void requestColumns() {
        new ColumnListRequest(new ResultCallback<ColumnClassBean>() {
            @Override
            public void onSuccess(ColumnClassBean data) {
                // A null response is ignored, and a nonzero result code shows the server message.
                // On code 0, the followed list feeds both selectedIds and the top grid, so the two
                // start out in agreement.
                if (data != null) {
                    if (data.getResultCode() == 0) {
                        //处理我关注的栏目
                        collectSelectedIds(data.getMyColumnList());
                        showMyFollow(data.getMyColumnList());
                        //处理热门栏目
                        showMoreColumns(data.getFavoriteList());
                    } else {
                        // The explicit cast to CharSequence selects the showToast overload that
                        // takes text directly.
                        showToast((CharSequence) data.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String errorStr, int resultCode) {
                // Error handling is left entirely to the callback's default behaviour.
                super.onError(errorStr, resultCode);
            }
        }).bindTo(this)
                .setLoadingView(getLoadingView())
                .exec();
    }

    private void initRecyclerViews() {
        // The followed grid has three uniform columns with even spacing.
        mRecyclerViewFollow.addItemDecoration(new SpacingDecoration(2.0F));
        GridLayoutManager layoutManagerFollow = new GridLayoutManager(this, 3);
        mRecyclerViewFollow.setLayoutManager(layoutManagerFollow);

        mRecyclerViewMoreColumn.addItemDecoration(new SpacingDecoration(2.0F, 0, false));
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Title rows take the full span of 3 and items take 1, so every group starts on a new row.
        // A group with 4 children uses a title row, then a row of 3, then a row of 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //标题占满一行
                if (moreColumnAdapter.getItemViewType(position) == ColumnBean.TYPE_TITLE) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        mRecyclerViewMoreColumn.setLayoutManager(layoutManager);
    }

    private void subscribeSelected() {
        // The transformer returns each id unchanged, so ["5", "7"] joins to "5;7".
        String ids = StringUtils.join(selectedIds, ";", new Transformer<String>() {
            @Override
            public String transform(String data) {
                return data;
            }
        });

        new SubscribeRequest(new ResultCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // The tracking event fires on every successful callback, before the result code is
                // checked.
                EventAnalytics.trackEvent("栏目点击完成", "onClick", (EventAnalytics.AnalyticsCallback) null);
                if (data != null) {
                    if (data.getResultCode() == 0) {
                        showToast((CharSequence) getString(R.string.error_subscribe_success));
                    } else {
                        showToast((CharSequence) getString(R.string.error_subscribe_fail));
                    }
                }
            }
        }).bindTo(this).exec(ids);
    }

    @Override
    protected void onSetupToolbar(Toolbar mToolbar, ActionBar mActionBar) {
        new ToolbarHelper(this, mToolbar, getString(R.string.column_title));
    }

    @OnClick({R.id.btn_column_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_column_edit:
                // Taps are ignored until the first load has created both adapters.
                if (moreColumnAdapter == null || followAdapter == null) return;
                // The lower adapter's mode decides which way the toggle goes. Both adapters are
                // always switched together, so either one reflects the shared state.
                if (moreColumnAdapter.isEditMode()) {
                    //正在编辑---》完成
                    btnColumnEdit.setText("编辑");
                    followAdapter.setEditMode(false);
                    moreColumnAdapter.setEditMode(false);
                    tvColumnMoreTip.setVisibility(View.GONE);
                    EventAnalytics.trackEditDone();
                    // Saving runs only when leaving edit mode, after both grids are back in view
                    // mode.
                    subscribeSelected();
                } else {//正在完成---》编辑
                    btnColumnEdit.setText("完成");
                    followAdapter.setEditMode(true);
                    moreColumnAdapter.setEditMode(true);
                    tvColumnMoreTip.setVisibility(View.VISIBLE);
                    EventAnalytics.trackEvent("栏目点击编辑", "onClick", (EventAnalytics.AnalyticsCallback) null);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        // Binding must come before initRecyclerViews, which uses the bound RecyclerViews.
        ButterKnife.bind(this);
        setToolbarVisible(true);

        initRecyclerViews();
        selectedIds = new ArrayList<>();
        Analytics.trackPage("我的栏目页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen resets the button and tip and reloads. The reload rebuilds
        // selectedIds from the server and turns edit mode off, so unsaved moves are discarded.
        btnColumnEdit.setText("编辑");
        tvColumnMoreTip.setVisibility(View.GONE);
        requestColumns();
    }
}
