/*
 * Shows one column's detail page, with a header card (title, icon, description, subscribe button,
 * push switch) above its article list. onCreate reads the column id, binds views, builds the
 * header, refresh and list in that order, then loads data through setNightModeListener. Each
 * successful response fills the shared fields (name, share URL, icon, push state, subscription
 * state) and refills articleList in place. Subscribe, unsubscribe and push-switch requests change
 * local state and post a ColumnChangeEvent. Because this activity is registered on EventBus, it
 * also receives those events in onColumnSubEvent and syncs the button and switch.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.config.AppSettings;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.RightButtonToolbar;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ColumnDetailBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.ApiTask;
import com.miravik.zj24h.net.api.CancelSubscribeRequest;
import com.miravik.zj24h.net.api.ColumnDetailRequest3;
import com.miravik.zj24h.net.api.PushSwitchRequest;
import com.miravik.zj24h.net.api.SubscribeRequest;
import com.miravik.zj24h.ui.adapter.ArticleAdapter;
import com.miravik.zj24h.ui.widget.SettingSwitchView;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 栏目详情页
 */
public class ColumnDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private, not private, so that ColumnDetailActivity$$ViewBinder can assign these
     * fields when ButterKnife.bind runs.
     */
    @BindView(R.id.swipe_column_detail)
    SwipeRefreshLayout swipeColumnDetail;
    @BindView(R.id.recycler_column_detail)
    RecyclerView recyclerColumnDetail;
    private Toolbar toolbar2;
    private RightButtonToolbar shareMenu;

    /**
     * Integer.MIN_VALUE when the launching intent lacks "column_id"; onCreate stops setup in that
     * case.
     */
    private int columnId;
    private String columnName = "";
    private String iconUrl;
    /**
     * A value of 0 means not subscribed. updateSubscribedState shows the "subscribed" text only
     * for 1, and onSubscribeClick treats any nonzero value as subscribed.
     */
    private int subscribedState = 0;
    private String shareUrl;
    private boolean pushEnabled;
    private ColumnDetailBean columnDetail;
    /**
     * Sent with every detail request and replaced by the value from each successful response.
     */
    private long refreshTime;
    private View headerView;
    /**
     * The adapter is built on this same list object, so the list is cleared and refilled in place
     * rather than reassigned.
     */
    private List<ArticleItemBean> articleList = new ArrayList<>();
    private ArticleAdapter articleAdapter;

    /**
     * 栏目标题
     */
    TextView titleView;
    /**
     * 栏目图标
     */
    ImageView iconView;
    /**
     * 订阅标识
     */
    TextView subscribeButton;
    /**
     * 栏目描述
     */
    TextView descriptionView;
    /**
     * 栏目推送总设置开关
     */
    SettingSwitchView pushSwitch;
    /**
     * 栏目提示
     */
    RelativeLayout tipLayout;

    /**
     * The id goes into the "column_id" extra, which onCreate reads back.
     */
    public static void start(Context context, int columnId) {
        Intent i = new Intent(context, ColumnDetailActivity.class);
        i.putExtra("column_id", columnId);
        context.startActivity(i);
    }

    /**
     * Inflated against swipeColumnDetail without attaching, so the parent supplies layout params
     * but the view is only added later as the adapter header. This must run before initRecycler,
     * which passes headerView to the adapter.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_column_detail, swipeColumnDetail, false);
        titleView = (TextView) headerView.findViewById(R.id.tv_column_detail_title);
        iconView = (ImageView) headerView.findViewById(R.id.iv_column_icon);
        subscribeButton = (TextView) headerView.findViewById(R.id.tv_flag_subscribed);
        descriptionView = (TextView) headerView.findViewById(R.id.tv_column_detail_description);
        tipLayout = (RelativeLayout) headerView.findViewById(R.id.iRelativeLayout);
        pushSwitch = (SettingSwitchView) headerView.findViewById(R.id.column_push_switch);
        subscribeButton.setOnClickListener(this);

        pushSwitch.setOnSwitchStateChangeListener(new SettingSwitchView.SwitchStateListener() {
            @Override
            public void onStateChanged(SettingSwitchView view, boolean isOpen) {
                setPushState(isOpen);
            }
        });
    }

    /**
     * Any nonzero state shows the tip layout, but only state 1 selects the button and shows the
     * subscribed label. For example, 2 shows the tip with the unsubscribe label.
     */
    private void updateSubscribedState(int state) {
        this.subscribedState = state;
        if (subscribedState == 0) {

            tipLayout.setVisibility(View.GONE);
        } else {

            tipLayout.setVisibility(View.VISIBLE);
        }
        subscribeButton.setText(subscribedState == 1 ? R.string.column_detail_subscribed : R.string.column_detail_unsubscribe);
        subscribeButton.setSelected(subscribedState == 1);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        this.toolbar2 = toolbar;
        shareMenu = new RightButtonToolbar(this, this.toolbar2, "",
                R.mipmap.programa_more_btn);

        // Kept invisible until a loaded response carries a non-empty share URL.
        shareMenu.getRightView().setVisibility(View.INVISIBLE);
        shareMenu.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareColumn();
            }
        });
    }

    /**
     * An empty title fades the title out and clears the toolbar background. A non-empty title
     * reverses the alpha pair. The elevation is reset to 0 on every call.
     */
    private void updateToolbarTitle(String title) {
        shareMenu.setTitle(title);
        if (TextUtils.isEmpty(title)) {
            shareMenu.updateAlpha(1.0f, 0.0f);
            toolbar2.setBackgroundResource(android.R.color.transparent);
        } else {

            shareMenu.updateAlpha(0.0f, 1.0f);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * Loads the column detail. Pull-to-refresh passes true, so only the swipe spinner shows. The
     * first load from onCreate passes false, which also attaches a load view holder over the
     * refresh layout. The spinner is stopped in onAfter, whatever the outcome.
     */
    private void setNightModeListener(final boolean isEnable) {
        ViewUtils.setRefreshing(swipeColumnDetail, true);
        ApiTask<ColumnDetailBean> callback = new ColumnDetailRequest3(new ResponseCallback<ColumnDetailBean>() {
            @Override
            public void onSuccess(ColumnDetailBean data) {
                // A null or unsuccessful response changes nothing, so the previously shown data
                // stays.
                if (null != data && data.isSucceed()) {
                    columnDetail = data;
                    columnName = data.getName();
                    refreshTime = data.getRefreshTime();
                    titleView.setText(data.getName());
                    iconUrl = data.getIconUrl();
                    ImageLoader.loadIcon(iconView, data.getIconUrl());
                    if (TextUtils.isEmpty(data.getDescription())) {
                        descriptionView.setVisibility(View.GONE);
                    } else {
                        descriptionView.setVisibility(View.VISIBLE);
                    }
                    descriptionView.setText(data.getDescription());
                    // Only a notification switch value of 1 counts as enabled; any other value
                    // turns the switch off.
                    pushEnabled = data.getNotificationSwitch() == 1;
                    pushSwitch.setState(pushEnabled);
                    shareUrl = data.getShareUrl();
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareMenu.getRightView().setVisibility(View.INVISIBLE);
                    } else {

                        shareMenu.getRightView().setVisibility(View.VISIBLE);
                    }
                    updateSubscribedState(data.getIsSubscribed());
                    List<ArticleItemBean> items = data.getArticleList();
                    // A null list keeps the current articles, while an empty list clears them.
                    if (null != items) {
                        articleList.clear();
                        articleList.addAll(items);
                        articleAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter() {
                ViewUtils.setRefreshing(swipeColumnDetail, false);
            }
        }).bindLifecycle(this);
        if (!isEnable) {
            callback.setLoadViewHolder(createLoadViewHolder(swipeColumnDetail));
        }
        callback.exe(refreshTime, columnId);
    }

    /**
     * Sends a request only when the requested state differs from pushEnabled, so setting the
     * switch to its current value sends nothing. Whatever the result, onAfter re-applies
     * pushEnabled to the switch after a delay, so after a failure the switch springs back. Turning
     * push on also enables the app-wide push setting; turning it off leaves that setting alone.
     */
    private void setPushState(final boolean isFlag) {
        if (pushEnabled != isFlag) {
            int push = isFlag ? 1 : 0;
            new PushSwitchRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data.isSucceed()) {
                        pushEnabled = isFlag;
                        if (isFlag) {
                            AppSettings.getInstance().setPushEnabled(true);
                        }
                        EventBus.getDefault().post(new ColumnChangeEvent(columnId, 1, pushEnabled ? 1 : 0));
                    } else {
                        ToastUtils.show(getActivity(), data.getResultMsg());
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    super.onError(errMsg, errCode);
                    ToastUtils.show(getActivity(), errMsg);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    refreshPushSwitch();
                }
            }).bindLifecycle(this).exe(columnId, push);
        }
    }

    /**
     * Does nothing until a load has set both the column name and a share URL. The icon falls back
     * to ApiConfig.DefaultShareIcon.URL when the column has none.
     */
    private void shareColumn() {
        if (TextUtils.isEmpty(columnName) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        String title = "资讯快报" + " | " + columnName;
        String content = getString(R.string.tip_share_slogan);
        String icon = iconUrl;
        if (TextUtils.isEmpty(icon)) {
            icon = ApiConfig.DefaultShareIcon.URL;
        }
        ShareHelper.share((ShareHost) getActivity(),
                ShareBuilder.create()
                        .setStyle(ShareStyle.GRID_WITHOUT_CARD)
                        .setPageName(initToolbar())
                        .setTitle(title)
                        .setContent(content)
                        .setImageUrl(icon)
                        .setTargetUrl(shareUrl)
        );
        StatisticsUtils.onColumnShare(columnId);
    }

    private void initRefresh() {
        swipeColumnDetail.setColorSchemeResources(R.color.color_bg_fdc247);
        // A pull reloads through the same request as the first load, passing true so no load view
        // holder is attached.
        swipeColumnDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setNightModeListener(true);
            }
        });
    }

    /**
     * Needs headerView and columnId to be set already, since the adapter receives both here. The
     * scroll listener swaps the toolbar title on every scroll event.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerColumnDetail.setLayoutManager(layoutManager);
        recyclerColumnDetail.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f0f0f0));
        recyclerColumnDetail.setHasFixedSize(true);
        articleAdapter = new ArticleAdapter(articleList, columnId);

        articleAdapter.addHeaderView(headerView);

        articleAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItemBean>() {
            @Override
            public void onItemClick(View view, int position, ArticleItemBean data) {
                ArticleNavigator.open(getActivity(), data);
                StatisticsUtils.onArticleClick(data);
            }
        });
        recyclerColumnDetail.setAdapter(articleAdapter);

        recyclerColumnDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (headerView != null) {
                    // The header's top goes negative as it scrolls up. For example, if dp2px(98f)
                    // yields 196, a header top of -200 shows the column name, while -150 clears
                    // the title again.
                    if (headerView.getTop() < -ViewUtils.dp2px(98f)) {
                        updateToolbarTitle(columnName);
                    } else {
                        updateToolbarTitle("");
                    }
                }
            }
        });
    }

    /**
     * State 0 subscribes; every other value sends a cancel request.
     */
    private void onSubscribeClick() {
        if (subscribedState == 0) {
            subscribeColumn();
        } else {
            unsubscribeColumn();
        }
    }

    /**
     * Only a response that reports subscribe success changes anything; otherwise the screen stays
     * as it is. With points above 0, the toast shows the server's alert description, or an empty
     * message if there is none. Otherwise it shows the standard success string. The posted event
     * carries push state 0, so onColumnSubEvent turns the switch off.
     */
    private void subscribeColumn() {
        SubscribeRequest request = new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSubscribeSucceed()) {
                    String msg = "";
                    if (data.getPoints() > 0) {
                        msg = TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription();
                    } else {

                        msg = getString(R.string.column_detail_subscribe_success);
                    }
                    showToast(msg);
                    StatisticsUtils.onColumnSubscribe(columnDetail);
                    updateSubscribedState(1);
                    EventBus.getDefault().post(new ColumnChangeEvent(columnId, 1, 0));
                    // Result code 2 with "datas" true tells the caller the column is now
                    // subscribed; unsubscribeColumn sends false.
                    setResult(2, getIntent().putExtra("datas", true));
                }
            }

        });
        request.exe(columnId, 0);
    }

    private void unsubscribeColumn() {
        CancelSubscribeRequest request = new CancelSubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // The unsubscribe statistic is recorded before the success check, so it is logged
                // even when the cancel is refused.
                StatisticsUtils.onColumnUnsubscribe(columnDetail);
                if (data.isCancelSubscribed()) {

                    showToast(getString(R.string.column_detail_subscribe_cancel_success));
                    updateSubscribedState(0);
                    EventBus.getDefault().post(new ColumnChangeEvent(columnId, 0, 0));
                    setResult(2, getIntent().putExtra("datas", false));
                }
            }
        });
        request.exe(columnId);
    }

    /**
     * Passes results to ShareHelper so the share flow started in shareColumn can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected String initToolbar() {
        return "栏目详情页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard judges too fast are dropped, which keeps a double tap from sending
        // two subscribe requests.
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.tv_flag_subscribed:
                onSubscribeClick();
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Events for other column ids
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnSubEvent(ColumnChangeEvent event) {
        if (event.getColumnId() == columnId) {
            updateSubscribedState(event.getSubscribedState());
            pushEnabled = event.getPushState() == 1;
            refreshPushSwitch();
        }
    }

    /**
     * Binding must come before initHeaderView, which inflates against swipeColumnDetail. EventBus
     * registration happens before the first load so that events posted by its callbacks are
     * received. With no column id, only the content view is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_detail);
        columnId = getIntent().getIntExtra("column_id", Integer.MIN_VALUE);
        if (columnId == Integer.MIN_VALUE) {
            return;
        }
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        EventBus.getDefault().register(this);
        updateToolbarTitle("");
        initHeaderView();
        initRefresh();
        initRecycler();
        setNightModeListener(false);
        StatisticsUtils.onPageStart("栏目详情页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The 300 ms delay postpones re-applying pushEnabled to the switch until after the current
     * toggle is handled.
     */
    private void refreshPushSwitch() {
        pushSwitch.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushSwitch.setState(pushEnabled);
            }
        }, 300);
    }
}
