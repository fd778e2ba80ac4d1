/*
 * Shows a reporter group's detail page. It has a collapsing header with the group's icon, name,
 * reply rate and description, and a paged, refreshable post list sorted by recommendation or by
 * newest. onCreate binds the layout, reads the group id from saved state, an intent extra or a
 * link query, then loads the detail. Each load first cancels requests tagged with this activity
 * and passes its result to bindGroupDetail. bindGroupDetail fills the header only while
 * detailLoaded is false, and either creates the list adapter or replaces its data.
 * Pull-to-refresh, the sort toggle, login and logout broadcasts, and a successful report all
 * reload through loadGroupDetail. onLoadMore pages using a cursor taken from the adapter.
 */
package com.h24.reporter;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.android.statusbar.StatusBarHelper;
import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.RefreshPage;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterGroupMainBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.url.ServerUrls.ApiPaths;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.google.android.material.appbar.AppBarLayout;
import com.h24.melrotix.bean.DataGroupDetail;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.detail.ReportPostActivity;
import com.h24.reporter.help.GroupDetailRequest;
import com.h24.reporter.list.ForumListAdapter;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.text.DecimalFormat;

public class ReporterGroupDetailActivity extends BaseActivity implements OnItemClickListener, LoadMoreListener<DataForumList>, View.OnClickListener, RefreshPage.OnRefreshListener {

    /**
     * Request code for the report screen. onActivityResult matches it to reload the page.
     */
    private static final int REQUEST_REPORT_POST = 1;
    private ReporterGroupMainBinding binding;
    private RefreshPage refreshHelper = new RefreshPage(this);

    private String groupMainId; // 群组ID
    private DataGroupDetail groupDetail;
    /**
     * Gates the header binding so later loads only refresh the count and the list. It is reset
     * after a report succeeds so the header is bound again.
     */
    private boolean detailLoaded; // 是否加载过详情

    /** 1 推荐，2 最新*/
    private int orderType = 1;
    private ForumListAdapter forumListAdapter;

    /**
     * Last known expanded state. The offset listener only calls setRefreshEnabled when this value
     * flips.
     */
    private boolean appBarExpanded = true;
    private Analytics stayTimeAnalytics;
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;

    /** 登陆广播 */
    private BroadcastReceiver loginReceiver;

    /**
     * The extra key must match the key readGroupId looks for.
     */
    public static Intent createIntent(String groupMainId) {
        return ActivityIntentBuilder
                .of(ReporterGroupDetailActivity.class)
                .putExtra("group_main_id", groupMainId)
                .build();
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        // Besides the page title, this string names the page in analytics, the list adapter and
        // the share sheet.
        return "群组详情页";
    }

    /**
     * initViews must run before the first load, because a non-refresh load attaches a LoadLayout
     * to binding.coordinator. readGroupId must also run first, because the request sends
     * groupMainId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReporterGroupMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        readGroupId(savedInstanceState);
        loadGroupDetail(false);
        registerLoginReceiver();
    }

    private void registerLoginReceiver() {
        // A login or logout reloads the header and the list. refresh=true shows the pull indicator
        // instead of the full-page loading layout.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if ("login_success".equals(intent.getAction())
                        || "logout_success".equals(intent.getAction())) {
                    // 登录或登出，刷新列表、刷新页头
                    if (refreshHelper != null) {
                        refreshHelper.setRefreshing(true);
                        loadGroupDetail(true);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_success");
        filter.addAction("logout_success");
        // Registered against the application context. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onRefresh() {
        refreshHelper.setRefreshing(true);
        loadGroupDetail(true);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataForumList> callback) {
        // 加载更多
        CallRegistry.getInstance().cancelAll(this);
        // The paging cursor is the last item's update time in recommended order and its creation
        // time in newest order.
        new GroupDetailRequest(callback)
                .setTag(this)
                .execute(groupMainId, orderType, orderType == 1 ? forumListAdapter.getUpdateAt() : forumListAdapter.getCreateAt());
    }

    private void loadGroupDetail(boolean refresh) {
        // Cancelling first keeps a slower response for the previous sort order from overwriting
        // the new one.
        CallRegistry.getInstance().cancelAll(this);
        new GroupDetailRequest(new BaseApiCallback<DataGroupDetail>() {
            @Override
            public void onSuccess(DataGroupDetail dataGroupDetail) {
                // A null or unsuccessful response leaves the page as it was. onFinish still runs.
                if (dataGroupDetail == null || !dataGroupDetail.isSucceed()) {
                    return;
                }
                bindGroupDetail(dataGroupDetail);
            }

            @Override
            public void onFinish() {
                // The label is updated when any load finishes, whether it succeeded or failed.
                // After toggleOrder the label therefore always follows orderType. A refresh load
                // also clears its pull indicator here.
                updateOrderLabel();
                if (refresh && refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        })
                .setTag(this)
                .setListener(refresh ? null : new LoadLayout(binding.coordinator, null))
                .setMinDelay(100)
                .execute(groupMainId, orderType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        // ShareDialogFragment sees every result first. Only a successful return from the report
        // screen triggers the reload.
        if (requestCode == REQUEST_REPORT_POST && resultCode == RESULT_OK) {
            // 报料成功返回，刷新页面
            detailLoaded = false;
            if (refreshHelper != null) {
                refreshHelper.setRefreshing(true);
                loadGroupDetail(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new builder is made on every resume and kept, so onPause can add the group id and name
        // before the stay time is sent.
        stayTimeAnalytics = (stayTimeAnalyticsBuilder = Analytics
                .create(getActivity(), "APS0005", getPageTitle(), true)
                .eventName("群组详情页停留时长")
                .pageCode("C62"))
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Group fields are attached only once a detail has loaded. Otherwise the event is sent
        // without them.
        if (groupDetail != null && stayTimeAnalyticsBuilder != null) {
            stayTimeAnalyticsBuilder
                    .groupId(groupDetail.getGroupId())
                    .groupName(groupDetail.getGroupName());
        }
        // stayTimeAnalytics is created in onResume, which always runs before onPause.
        stayTimeAnalytics.sendWithDuration();
    }

    /**
     * 读取群组ID
     * @param savedInstanceState 是否是内存恢复
     */
    private void readGroupId(Bundle savedInstanceState) {
        // Saved state takes precedence, then the intent extra, then the link's id query parameter.
        // If none of these supplies an id, groupMainId stays null.
        if (savedInstanceState != null) {
            groupMainId = savedInstanceState.getString("group_main_id");
        } else {
            // 其他地方跳转
            Intent intent = getIntent();
            if (intent.hasExtra("group_main_id")) {
                groupMainId = intent.getStringExtra("group_main_id");
            } else {
                // 链接跳转，从参数id读取
                Uri uri = intent.getData();
                if (uri != null) {
                    groupMainId = uri.getQueryParameter("id");
                }
            }
        }
    }

    private void bindGroupDetail(DataGroupDetail dataGroupDetail) {
        groupDetail = dataGroupDetail;
        // region 详情头部、帖子分类
        if (!detailLoaded) {
            // 填充数据到头部
            bindHeader(dataGroupDetail);
            Glide.with(this)
                    .load(dataGroupDetail.getIcon())
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivGroupIcon);
            ImageUtils.loadRoundedImage(binding.ivBg, dataGroupDetail.getIcon());
            binding.tvGroupName.setText(dataGroupDetail.getGroupName());
            // The reply rate is scaled to a percentage and rounded by the "##" pattern, which has
            // no grouping, so parseInt can read it. Example: 0.856 formats as "86" and is shown as
            // "回复率 86%".
            int percent = Integer.parseInt(new DecimalFormat("##").format(dataGroupDetail.getReplyRate() * 100));
            binding.tvReplyPercent.setText(String.format("回复率 %d%%", percent));
            if (TextUtils.isEmpty(dataGroupDetail.getDescribtion())) {
                binding.tvGroupDesc.setText("简介：有事想报料，这里找记者");
            } else {
                binding.tvGroupDesc.setText(String.format("简介：%s", dataGroupDetail.getDescribtion()));
            }
            detailLoaded = true;
        }
        // 报料数量
        if (TextUtils.isEmpty(dataGroupDetail.getTopicNumStr())
                || TextUtils.equals(dataGroupDetail.getTopicNumStr(), "0")) {
            binding.tvTabReport.setText("报料");
        } else {
            binding.tvTabReport.setText(String.format("报料 (%s)", dataGroupDetail.getTopicNumStr()));
        }
        // endregion

        // region 帖子列表
        if (forumListAdapter == null) { // 首次加载
            // The adapter is created only on the first successful load. Every later load replaces
            // its data instead.
            forumListAdapter = new ForumListAdapter(dataGroupDetail.getForumList(), this, getPageTitle());
            forumListAdapter.setHeaderRefresh(refreshHelper);
            forumListAdapter.setEmptyPage(new EmptyPageHolder("暂无报料", R.mipmap.ic_empty_page_post));
            binding.recycler.setAdapter(forumListAdapter);
            forumListAdapter.setOnItemClickListener(this);
            // The adapter listens to both dispatchers. onDestroy removes it again.
            ItemDispatcher.getInstance().addListener(forumListAdapter);
            ChangeDispatcher.getInstance().addListener(forumListAdapter);
        } else { // 非首次加载
            forumListAdapter.setData(dataGroupDetail.getForumList(), true);
        }
        // endregion
    }

    private void bindHeader(DataGroupDetail dataGroupDetail) {
        if (TextUtils.isEmpty(dataGroupDetail.getShareUrl())) {
            binding.ivTopBarShare.setVisibility(View.GONE);
            binding.ivToolbarShare.setVisibility(View.GONE);
        } else {
            binding.ivTopBarShare.setVisibility(View.VISIBLE);
            binding.ivToolbarShare.setVisibility(View.VISIBLE);
        }
        binding.tvToolbarTitle.setText(dataGroupDetail.getGroupName());
    }

    @Override
    public void onItemClick(View view, int position) {
        // 点击帖子
        DataPostDetail postBean = forumListAdapter.getData(position);
        Analytics
                .create(this, "9056", "群组首页", false)
                .eventName("点击群组内列表帖子")
                .objectId(String.valueOf(postBean.getId()))
                .objectName(postBean.getTitle())
                .groupId(postBean.getGroupId())
                .groupName(postBean.getGroupName())
                .setCreatorID(String.valueOf(postBean.getCreateBy()))
                .setCreatorName(postBean.getUserNickname())
                .build()
                .send();
    }

    /**
     * Receives the page fetched by onLoadMore and hands it, together with the load-state callback,
     * to the adapter.
     */
    @Override
    public void onLoadSuccess(DataForumList data, LoadStateCallback header) {
        // 加载更多成功
        forumListAdapter.bindItem(data, header);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        inflateToolbar();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Posts are separated by an 8-high band in the divider colour.
        binding.recycler.addItemDecoration(new DividerBuilder(this)
                .setColorRes(R.color.divider_f5f5f5)
                .setHeight(8)
                .build());
        // Refresh starts enabled because the app bar starts expanded, which matches
        // appBarExpanded.
        refreshHelper.setRefreshEnabled(true);
        binding.ivTopBarBack.setOnClickListener(this);
        binding.ivToolbarBack.setOnClickListener(this);
        binding.ivTopBarShare.setOnClickListener(this);
        binding.ivToolbarShare.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.tvToolbarReport.setOnClickListener(this);
        binding.tvOrder.setOnClickListener(this);
        // 监听标题栏滚动
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // 滚动距离小于阈值时隐藏标题栏
            final int offset = AppUtils.dpToPx(100);
            // The toolbar stays hidden until the app bar has scrolled 100dp. After that its alpha
            // rises linearly and reaches 1 at the full scroll range. Example: with 100dp at 300px
            // and a range of 600, an offset of 450 gives 150/300 = 0.5.
            if (Math.abs(verticalOffset) < offset) {
                binding.toolbar.setVisibility(View.INVISIBLE);
            } else {
                binding.toolbar.setVisibility(View.VISIBLE);
                float toolbarAlpha = (float) (Math.abs(verticalOffset) - offset) / (appBarLayout.getTotalScrollRange() - offset);
                binding.toolbar.setAlpha(toolbarAlpha);
            }
            // The status bar mode switches a status-bar height before the 100dp threshold, while
            // the toolbar is still hidden.
            if (Math.abs(verticalOffset) < offset - AppUtils.getStatusBarHeight()) {
                StatusBarHelper.get().setLightMode(getActivity());
            } else {
                StatusBarHelper.get().setDarkMode(getActivity());
            }
            // 滚动时判断是否开启下拉刷新
            boolean expanded = verticalOffset == 0;
            if (refreshHelper != null && expanded != appBarExpanded) {
                appBarExpanded = expanded;
                refreshHelper.setRefreshEnabled(appBarExpanded);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
            case R.id.iv_top_bar_back:
                // 返回
                onBackPressed();
                break;
            case R.id.iv_toolbar_share:
            case R.id.iv_top_bar_share:
                // 分享
                shareGroup();
                break;
            case R.id.tv_order:
                // 排序顺序
                toggleOrder();
                break;
            case R.id.tv_report:
            case R.id.tv_toolbar_report:
                // Without a login session, tapping opens the login screen instead of the report
                // screen.
                if (!UserBiz.getInstance().isLoginSession()) {
                    Intent intent = new Intent(v.getContext(), ZBLoginActivity.class);
                    startActivity(intent);
                    break;
                }
                // 报料
                if (groupDetail != null) {
                    startActivityForResult(ReportPostActivity.createIntent(
                                    groupDetail.getGroupName(),
                                    groupDetail.getGroupId())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), REQUEST_REPORT_POST);
                } else {
                    // Before any detail has loaded, the report screen opens with an empty name and
                    // group id 0.
                    startActivityForResult(ReportPostActivity.createIntent("", 0)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), REQUEST_REPORT_POST);
                }
                break;
        }
    }

    /**
     * 切换排序顺序
     */
    private void toggleOrder() {
        if (orderType == 1) {
            orderType = 2;
        } else {
            orderType = 1;
        }
        // Reloads with refresh=true, so no full-page loading layout appears. The pull indicator is
        // only cleared when the load finishes, because it is not set to refreshing here.
        loadGroupDetail(true);
    }

    private void updateOrderLabel() {
        if (orderType == 1) {
            binding.tvOrder.setText("推荐");
            binding.ivOrder.setImageResource(R.mipmap.ic_order_recommend);
        } else {
            binding.tvOrder.setText("最新");
            binding.ivOrder.setImageResource(R.mipmap.ic_order_new);
        }
    }

    /**
     * 分享群组
     */
    private void shareGroup() {
        // Nothing is shared until a detail has loaded. A missing title or share URL also cancels
        // the share.
        if (groupDetail == null) {
            return;
        }
        String title = groupDetail.getGroupName();
        String describe = groupDetail.getDescribtion();
        if (TextUtils.isEmpty(describe)
                || TextUtils.equals(describe, getString(R.string.community_group_empty_desc))) {
            describe = "有事想报料，这里找记者";
        }
        String logoUri = groupDetail.getIcon();
        String url = groupDetail.getShareUrl();

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            describe = "来自星河资讯客户端";
        }
        if (TextUtils.isEmpty(logoUri)) {
            // Falls back to the app's logo URL when the group has no icon.
            logoUri = ApiPaths.LOGO_URL;
        }

        ShareDialogFragment.showShare(UmengShareBean.get()
                .setEventCode("A0022")
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle())
                .setTitle(title)
                .setImgUri(logoUri)
                .setTextContent(describe)
                .setTargetUrl(url));
    }

    /**
     * 适配沉浸式状态栏
     */
    private void inflateToolbar() {
        // Pushes the top bar down and grows the toolbar by the status bar height so both clear the
        // status bar. This adds to the current values, so it must run only once.
        int statusBarHeight = AppUtils.getStatusBarHeight();
        ((ConstraintLayout.LayoutParams) binding.rlTopbar.getLayoutParams()).topMargin += statusBarHeight;
        binding.toolbar.getLayoutParams().height += statusBarHeight;
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from both dispatchers and unregisters the login receiver that
        // registerLoginReceiver added.
        ItemDispatcher.getInstance().removeListener(forumListAdapter);
        ChangeDispatcher.getInstance().removeListener(forumListAdapter);
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
    }
}
