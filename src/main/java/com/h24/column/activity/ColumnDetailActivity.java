/*
 * Shows one column as a header (name, icon, description, subscribe toggle) above a list of its
 * articles. onCreate reads the column id, builds the header before the adapter that hosts it, and
 * runs the first load; pull-to-refresh repeats that load, and onLoadMore pages on from the
 * adapter's last sort number. The refresh callback fills the header, share button and list, and
 * keeps the name, share address and icon that the toolbar title and sharing read later. Subscribe
 * changes go to the server, then to other screens through EventBus and to the caller through
 * setResult.
 */
package com.h24.column.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ColumnDetailBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageButtonToolbar;
import com.drabetro.qjwb.domain.ColumnDetailBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.ColumnCancelSubscribeRequest;
import com.drabetro.qjwb.net.request.ColumnLoadMoreRequest;
import com.drabetro.qjwb.net.request.ColumnRefreshRequest;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.core.network.api.ApiCall;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.welveria.refresh.callback.Dismissible;
import network.callback.DetailedCallback;
import column.adapter.ColumnDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 栏目详情页面
 */
public class ColumnDetailActivity extends BaseActivity implements View.OnClickListener, LoadMoreListener<ColumnDetailBean> {
    private ColumnDetailBinding binding = null;
    TextView titleView;
    ImageView iconView;
    TextView descriptionView;
    TextView subscribeView;
    private View headerView;
    private Toolbar pageToolbar;
    private ColumnDetailAdapter adapter;
    private ImageButtonToolbar toolbarHelper;
    /**
     * 头部滑出后更新工具栏标题的阈值
     */
    private static final int HEADER_OFFSET_THRESHOLD = AppUtils.dpToPx(98.0F);
    /**
     * 栏目ID
     */
    private int columnId;
    /**
     * 栏目详情的刷新时间戳
     */
    private long refreshTime;
    /* 栏目名称，用于分享和工具栏标题的显示 */
    private String columnName = "";
    /* 栏目分享地址 */
    private String shareUrl;
    /**
     * Icon address from the last load, used as the share image; an empty value is replaced by the
     * logo address when sharing.
     */
    private String iconUrl;
    /**
     * 订阅状态变化时的返回码
     */
    public static final int RESULT_SUBSCRIPTION_CHANGED = 2;

    /**
     * Refreshes clear and refill this same instance, which was handed to the adapter, and then
     * notify the adapter.
     */
    private List<ArticleItemBean> articleList = new ArrayList<>();

    public static void start(Context context, int columnId) {
        Intent intent = new Intent(context, ColumnDetailActivity.class);
        intent.putExtra("column_id", columnId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageId() {
        return "APS0003";
    }

    @Override
    protected String getPageTitle() {
        return "栏目详情页";
    }

    @Override
    protected String getPageParams() {
        return "栏目主页停留时长";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ColumnDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //check parameters
        columnId = getIntent().getIntExtra("column_id", Integer.MIN_VALUE);
        // A launch without column_id leaves the screen empty, with no EventBus registration,
        // header, list or load.
        if (columnId == Integer.MIN_VALUE) {
            return;
        }

        // Registering before the first load lets subscription changes made on other screens reach
        // onColumnSubEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // toolbarHelper and pageToolbar come from setupToolbar, so it must have run by this point.
        updateToolbarTitle("");

        // The header must exist before initRecyclerView adds it to the adapter and before the load
        // callback writes into its views.
        initHeaderViews();
        initRefresh();
        initRecyclerView();
        // false selects the full-page loading layout rather than the pull-to-refresh path.
        loadColumnDetail(false);
    }

    private void initHeaderViews() {
        // The refresh layout is passed only for layout params; attachToRoot false leaves the view
        // for the adapter to show as its header row.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_column_detail, binding.refreshLayout, false);
        titleView = headerView.findViewById(R.id.tv_column_detail_title);
        iconView = headerView.findViewById(R.id.iv_column_icon);
        subscribeView = headerView.findViewById(R.id.tv_flag_subscribed);
        descriptionView = headerView.findViewById(R.id.tv_column_detail_description);
        subscribeView.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerColumnDetail.setLayoutManager(layoutManager);
        binding.recyclerColumnDetail.addItemDecoration(new DividerBuilder(this)
                .setHeight(1f)
                .setColorRes(R.color.divider_f0f0f0)
                .build());

        adapter = new ColumnDetailAdapter(articleList, this);
        adapter.addHeader(new com.obribex.adapter.page.PageItem(headerView));
        adapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArticleItemBean bean = adapter.getData(position);
                ContentRouter.openArticleItem(getActivity(), bean);
                Analytics.create(getActivity(),
                        "6006",
                        "栏目详情页",
                        false
                )
                        .setEventName("栏目主页进入文章详情页")
                        .setMetaDataId(bean.getMetaDataId())
                        .setArticleId(bean.getId())
                        .setObjectType("C01")
                        .setObjectName(bean.getListTitle())
                        .setColumnId(bean.getColumnId())
                        .setColumnName(bean.getColumnName())
                        .setUrl(bean.getLinkUrl())
                        .build()
                        .send()
                ;
            }
        });
        binding.recyclerColumnDetail.setAdapter(adapter);

        binding.recyclerColumnDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (headerView != null) {
                    // The toolbar title appears once the header's top has scrolled more than 98dp
                    // above the list, or once the header is detached from the list. At density 2
                    // the threshold is 196px, so a top of -200 shows the name and a top of -100
                    // clears it.
                    if (headerView.getTop() < -HEADER_OFFSET_THRESHOLD || headerView.getParent() == null) {
                        updateToolbarTitle(columnName);
                    } else {
                        updateToolbarTitle("");
                    }
                }
            }
        });
    }

    private void initRefresh() {
        //refresh header
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        // Each pull runs loadColumnDetail(true), whose onFinish stops the refresh animation.
        binding.refreshLayout.setOnRefreshCallback(new Dismissible() {
            @Override
            public void dismiss() {
                loadColumnDetail(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnSubEvent(ColumnChangeEvent changeEvent) {
        // Events for other columns are ignored. This screen also receives the events it posts
        // itself, and those only reapply the state it already set.
        if (changeEvent.getColumnId() == columnId) {
            //其他页面订阅/取消订阅后回传，更新订阅状态
            updateSubscribeState(changeEvent.getSubscribedState());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to ShareDialogFragment, the dialog that shareColumn
        // opens.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // Stores the toolbar and helper that updateToolbarTitle and the load callback dereference;
        // the share button starts invisible until a load brings a share address.
        pageToolbar = toolbar;
        toolbarHelper = new ImageButtonToolbar(this, toolbar, "", R.mipmap.programa_more_btn);
        toolbarHelper.getRightImageButton().setVisibility(View.INVISIBLE);
        toolbarHelper.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareColumn();
                Analytics.create(getActivity(),
                        "16015",
                        "栏目详情页",
                        false
                )
                        .setEventName("栏目主页点击分享")
                        .setColumnId(columnId)
                        .setColumnName(columnName)
                        .build()
                        .send();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateToolbarTitle(String title) {
        // This runs on every scroll event as well as once in onCreate. An empty title fades the
        // title out and makes the toolbar transparent; a non-empty title fades it in and leaves
        // the background as it is.
        toolbarHelper.setTitle(title);

        if (TextUtils.isEmpty(title)) {
            toolbarHelper.fadeTitle(1, 0);
            pageToolbar.setBackgroundResource(android.R.color.transparent);
        } else {
            toolbarHelper.fadeTitle(0, 1);
        }

        // Elevation is zeroed on each call, so no shadow is drawn under the bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * 订阅状态 0 未订阅 1 已订阅
     */
    private int subscribedState = 0;

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before they can send duplicate subscribe or cancel
        // requests.
        if(RateLimiter.isRapidClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_flag_subscribed) {
            toggleSubscription();
        }
    }

    private void toggleSubscription() {
        // A state of 0 sends a subscribe request; any other value sends a cancel.
        if (subscribedState == 0) {
            //未订阅，显示订阅按钮，点击订阅栏目。
            subscribe();
        } else {
            //已订阅，显示已订阅。点击取消订阅
            cancelSubscription();
        }
    }

    private void cancelSubscription() {
        // The analytics event after execute is sent as soon as the request starts, whatever the
        // server answers.
        new ColumnCancelSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData bean) {
                // State changes only when the server confirms the cancel. The label, other screens
                // (through ColumnChangeEvent) and the caller's result then all switch to
                // unsubscribed, and datas=false is put on this activity's launch intent.
                if (bean.isCancelSubscribed()) {
                    showToast(getString(R.string.column_detail_subscribe_cancel_success));
                    updateSubscribeState(0);
                    EventBus.getDefault().post(new ColumnChangeEvent(columnId, 0));
                    //写入结果
                    setResult(RESULT_SUBSCRIPTION_CHANGED, getIntent().putExtra("datas", false));
                }
            }
        }).execute(columnId);

        //取消订阅埋点
        Analytics.create(this,
                "A0114",
                "栏目详情页",
                false
        )
                .setEventName("栏目主页取消订阅栏目")
                .setColumnId(columnId)
                .setColumnName(columnName)
                .setObjectType("C90")
                .build()
                .send();
    }

    private void subscribe() {
        // As with cancelling, state changes only on a confirmed subscribe, and the analytics event
        // after execute is sent right away.
        new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData bean) {
                if (bean.isSubscribeSucceed()) {
                    // The success toast shows only when the response reports 0 points; any other
                    // value gets no toast here.
                    if (bean.getPoints() == 0) {
                        showToast(getString(R.string.column_detail_subscribe_success));
                    }
                    updateSubscribeState(1);
                    EventBus.getDefault().post(new ColumnChangeEvent(columnId, 1));
                    //写入结果
                    setResult(RESULT_SUBSCRIPTION_CHANGED, getIntent().putExtra("datas", true));
                }
            }
        }).setTag(this).execute(columnId, 1);

        //订阅栏目
        Analytics.create(this,
                "A0014",
                "栏目详情页",
                false
        )
                .setEventName("栏目主页订阅栏目")
                .setColumnId(columnId)
                .setColumnName(columnName)
                .setObjectType("C90")
                .build()
                .send();

    }

    private void loadColumnDetail(boolean showRefresh) {
        // refreshTime starts at 0 and is replaced from each successful response, so each later
        // refresh sends back the last value together with columnId.
        ApiCall request = new ColumnRefreshRequest(new BaseApiCallback<ColumnDetailBean>() {
            @Override
            public void onSuccess(ColumnDetailBean bean) {
                // A null or failed response leaves the header, share button and list as they were.
                if (bean == null || !bean.isSucceed()) {
                    return;
                }
                //update  info
                ColumnDetailActivity.this.columnName = bean.getName();
                refreshTime = bean.getRefreshTime();
                titleView.setText(bean.getName());
                iconUrl = bean.getIconUrl();
                ImageUtils.loadCircleAvatar(iconView, bean.getIconUrl());
                if (TextUtils.isEmpty(bean.getDescription())) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                }
                // The text is set even when the view is hidden, so an empty description also
                // clears the old one.
                descriptionView.setText(bean.getDescription());
                shareUrl = bean.getShareUrl();
                //判断分享地址是否为空，控制分享按钮的显示
                if (TextUtils.isEmpty(shareUrl)) {
                    //隐藏分享按钮
                    toolbarHelper.getRightImageButton().setVisibility(View.INVISIBLE);
                } else {
                    //显示分享按钮
                    toolbarHelper.getRightImageButton().setVisibility(View.VISIBLE);
                }
                //订阅状态
                updateSubscribeState(bean.getIsSubscribed());
                List<ArticleItemBean> data = bean.getArticleList();
                // A missing list keeps the current articles; an empty one clears them.
                if (data != null) {
                    articleList.clear();
                    articleList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                binding.refreshLayout.stopRefresh();
            }
        }).setTag(this);
        // The first load shows a loading layout over the refresh view; a pull-to-refresh is
        // instead held to a minimum delay of 1000.
        if (!showRefresh) {
            request.setListener(createLoadLayoutForView(binding.refreshLayout));
        } else {
            request.setMinDelay(1000);
        }
        request.execute(refreshTime, columnId);
    }

    private void updateSubscribeState(int state) {
        this.subscribedState = state;
        // Only 1 shows the subscribed text and selected style; 0 and any other value show the
        // unsubscribed look.
        subscribeView.setText(state == 1 ? R.string.column_detail_subscribed : R.string.column_detail_unsubscribe);
        subscribeView.setSelected(subscribedState == 1);
    }

    private void shareColumn() {
        // Sharing needs a finished load: columnName starts empty and shareUrl null, so a tap
        // before then does nothing.
        if (TextUtils.isEmpty(columnName)) {
            return;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        String title = "晨光快讯 | " + columnName;
        String temp = iconUrl;
        // An empty icon address falls back to the app logo address.
        String shareIconUrl = TextUtils.isEmpty(temp) ? ServerUrls.ApiPaths.LOGO_URL : temp;
        String content = "来自远山日刊·晨光快讯客户端";
        ShareDialogFragment.showShare(UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle())
                .setWmObjectType("C90")
                .setTitle(title)
                .setTextContent(content)
                .setImgUri(shareIconUrl)
                .setColumnId(columnId)
                .setColumnName(columnName)
                .setTargetUrl(shareUrl));
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    public void onLoadMore(DetailedCallback<ColumnDetailBean> detailedCallback) {
        // The adapter's last sort number is the paging cursor, so each request continues from the
        // last loaded article of this column.
        new ColumnLoadMoreRequest(detailedCallback).setTag(this).execute(adapter.getLastSortNum(), columnId);
    }

    @Override
    public void onLoadSuccess(ColumnDetailBean datas, com.obribex.adapter.page.LoadStateCallback holder) {
        // Each loaded page is handed to the adapter together with its load-state holder, and the
        // adapter binds it.
        adapter.bindItem(datas, holder);
    }
}
