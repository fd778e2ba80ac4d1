/*
 * Shows the service tab as a pull-to-refresh RecyclerView of welfare articles. An inflated header
 * holds a banner carousel, a grid of service entries and a "my helping" reporter panel, and a
 * footer leads to the full welfare list. onViewCreated inflates the header and footer and binds
 * the @BindView fields and click handlers against the header, then loadData fetches one
 * ServiceBean whose parts fill the banner, grid, panel and list. A pull-to-refresh reruns the same
 * request without the loading page, and the request's onAfter callback clears the spinner.
 */
package com.miravik.zj24h.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiRequest;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.ServiceRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ServiceBean;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.activity.HelpDetailsActivity;
import com.miravik.zj24h.ui.activity.PersonalActivity;
import com.miravik.zj24h.ui.activity.ReporterGangActivity;
import com.miravik.zj24h.ui.activity.WelfareActivity;
import com.miravik.zj24h.ui.adapter.ServiceGridAdapter;
import com.miravik.zj24h.ui.adapter.WelfareAdapter2;
import com.miravik.zj24h.ui.widget.banner.BannerIndicatorLayout;
import com.miravik.zj24h.ui.widget.banner.BannerPagerAdapter;
import com.miravik.zj24h.ui.widget.banner.BannerView;
import com.miravik.zj24h.ui.widget.decoration.GridSpacingDecoration;
import com.miravik.zj24h.ui.widget.decoration.LinearDividerDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.List;

public class TabServeFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, Refreshable {

    /**
     * The header fields are resolved from headerView by ButterKnife.bind in initHeaderFooter, not
     * from the content layout, so they stay null until onViewCreated has run that method.
     */
    @BindView(R.id.banner_service)
    BannerView mBannerView;

    @BindView(R.id.banner_indicator)
    BannerIndicatorLayout bannerIndicator;

    @BindView(R.id.gv_service)
    GridView mGridViewModule;

    @BindView(R.id.service_help_reply_count)
    TextView serviceReplyCount;//帮记者回复数量

    @BindView(R.id.service_help_title)
    TextView serviceHelpTitle;

    @BindView(R.id.service_help_reporter_avatar)
    ImageView serviceHelpReporterAvatar;//记者图像

    @BindView(R.id.service_help_reporter_name)
    TextView serviceHelpReporterName;//记者名称

    @BindView(R.id.service_help_reporter_introduce)
    TextView serviceHelpReporterIntroduce;//记者描述

    @BindView(R.id.panel_myHelping)
    LinearLayout panelMyHelping;

    @BindView(R.id.ll_helping_reporter)
    LinearLayout llHelpingReporter;

    /**
     * Found in the fragment's own content layout by initView, unlike the ButterKnife fields above.
     */
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerService;
    private ServiceGridAdapter serviceGridAdapter;
    private WelfareAdapter2 welfareAdapter;
    private View headerView;
    private View footerView;
    /**
     * Created in onViewCreated before the first load, because setupWelfareList removes and re-adds
     * it on every successful response.
     */
    private LinearDividerDecoration listDivider;
    private GridSpacingDecoration headerDivider;
    private List<ArticleItemBean> welfareList;

    @Override
    public void scrollToTop() {

    }

    /**
     * Fills the "my helping" panel and reattaches all three click listeners on each load, so they
     * capture the newest bean. Reply count and title open HelpDetailsActivity with the id as a
     * String "draft_id", and the reporter row opens PersonalActivity with "report_id".
     */
    private void bindHelpingReporter(final ServiceBean.HelpingListBean helping) {
        // The unread count is prefixed to a fixed suffix, e.g. 3 gives "3条新回复".
        serviceReplyCount.setText(helping.getUnReadMsgNum() + "条新回复");
        serviceHelpTitle.setText(helping.getTitle());
        // A null icon URL is passed as an empty string; the error drawable supplies the default
        // avatar when the load fails.
        Glide.with(context).
                load(helping.getIconUrl() == null ? "" : helping.getIconUrl())
                .error(R.mipmap.ic_avatar_user_default)
                .into(serviceHelpReporterAvatar);
        serviceHelpReporterName.setText("记者 : " + helping.getReporterName());
        serviceHelpReporterIntroduce.setText(helping.getRelayContent());
        serviceReplyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
                intent.putExtra("draft_id", String.valueOf(helping.getId()));
                startActivity(intent);
            }
        });
        serviceHelpTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
                intent.putExtra("draft_id", String.valueOf(helping.getId()));
                startActivity(intent);
            }
        });
        llHelpingReporter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                intent.putExtra("report_id", helping.getReporterId());
                startActivity(intent);
            }
        });
    }

    /**
     * Only the content layout exists here; the header holding the banner, grid and panel is
     * inflated later in onViewCreated.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_serve);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipe_service);
        recyclerService = (RecyclerView) findView(R.id.recycler_service);
        StatisticsUtils.trackPage("服务列表页");
    }

    /**
     * Passes true so the request skips binding the full loading page, since the swipe indicator is
     * already showing.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * Builds a new adapter on each successful load, so the grid is replaced, not appended to.
     */
    private void showServiceGrid(List<ServiceBean.ServiceListBean> serviceList) {
        serviceGridAdapter = new ServiceGridAdapter(context, serviceList);
        mGridViewModule.setAdapter(serviceGridAdapter);
    }

    /**
     * Issues one ServiceRequest whose single response drives every section of the screen; the
     * request is tagged with this fragment through setTag.
     */
    private void loadData(boolean isRefresh) {
        ApiRequest<ServiceBean> request = new ServiceRequest(new ResponseCallback<ServiceBean>() {

            @Override
            public void onSuccess(ServiceBean beans) {
                // A null response leaves whatever the previous load showed, and the spinner is
                // still cleared in onAfter.
                if (beans != null) {
                    List<ServiceBean.FoucsImageListBean> foucsImageList = beans.getFoucsImageList();
                    List<ServiceBean.ServiceListBean> serviceList = beans.getServiceList();
                    ServiceBean.HelpingListBean myHelpingList = beans.getMyHelpingList();
                    welfareList = beans.getWelfareList();
                    // The banner appears only for a non-empty list; the grid's top margin is then
                    // 0, otherwise it takes the status bar height so the grid clears the bar.
                    if (ListUtils.isNotEmpty(foucsImageList)) {
                        mBannerView.setVisibility(View.VISIBLE);
                        setupBanner(foucsImageList);
                        adjustStatusBarMargin(true);
                    } else {
                        mBannerView.setVisibility(View.GONE);
                        adjustStatusBarMargin(false);
                    }
                    // A null service list keeps the previous grid rather than clearing it.
                    if (serviceList != null) {
                        showServiceGrid(serviceList);
                    }
                    if (myHelpingList != null) {
                        panelMyHelping.setVisibility(View.VISIBLE);
                        bindHelpingReporter(myHelpingList);
                    } else {
                        panelMyHelping.setVisibility(View.GONE);
                    }
                    // A null welfare list is ignored inside setupWelfareList, leaving the old list
                    // in place.
                    setupWelfareList(welfareList);
                }
            }

            @Override
            public void onError(String msg, int code) {
                showLoadError();
            }

            @Override
            public void onAfter() {
                stopRefreshing();
            }
        }).setTag(this);

        // pull-to-refresh shows its own indicator, so the loading page is only bound on first load
        if (!isRefresh) {
            request.bindLoadingPage(createLoadingView(swipeRefresh));
        }
        request.exec();
    }

    /**
     * Wires the dot indicator and the banner pages to the same image list, then links the
     * indicator to the banner.
     */
    private void setupBanner(final List<ServiceBean.FoucsImageListBean> images) {
        bannerIndicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getIndicatorView(int position, View convertView, ViewGroup parent) {
                return ViewUtils.inflate(R.layout.item_banner_indicator_dot, parent, false);
            }

            @Override
            public void onIndicatorScrolled(
                    int fromPosition, View fromView, float fromProgress,
                    int toPosition, View toView, float toProgress) {
                if (toView != null) {
                    // Dot scale is 1 + (2/3)·fromProgress for the target and 5/3 −
                    // (2/3)·fromProgress for the source, both driven by fromProgress alone. At
                    // fromProgress 0 the target is 1.0 and the source about 1.67, and at 1 they
                    // swap, so the current dot shows about 1.67 times larger.
                    float scale = 0.6666667f * fromProgress + 1.0f;
                    toView.setScaleX(scale);
                    toView.setScaleY(scale);
                }
                if (fromView != null) {
                    float scale = 1.6666666f - 0.6666667f * fromProgress;
                    fromView.setScaleX(scale);
                    fromView.setScaleY(scale);
                }
            }
        });

        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter() {
            @Override
            public int getItemCount() {
                return images.size();
            }

            @Override
            public Object createItemView(ViewGroup container, int position) {
                ImageView imageView = (ImageView) ViewUtils
                        .inflate(R.layout.image_view_item_layout, container, false)
                        .findViewById(R.id.image_view);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).
                        load(images.get(position).getImageUrl())
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView));
                return imageView;
            }
        };

        mBannerView.setAdapter(bannerAdapter);

        mBannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops taps that ClickGuard reports as too fast, before any analytics event is
                // sent.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "SERVICE_BANNER");
                ServiceBean.FoucsImageListBean bean = images.get(position);
                if (bean != null) {
                    StatisticsUtils.trackBannerClick(bean);
                    // docType 0 opens the bean's URL in BrowserActivity; any other docType is
                    // routed through ArticleNavigator with the article id and URL.
                    if (bean.getDocType() == 0) {
                        startActivity(BrowserActivity.createIntent(bean.getUrl(), "", 0));
                    } else {
                        ArticleNavigator.openByDocType(getContext(), bean.getDocType(), bean.getArticleId(), "", bean.getUrl());
                    }
                }
            }
        });

        bannerIndicator.setupWithBanner(mBannerView);
    }

    /**
     * Edits the grid's existing layout params in place. When not full-screen it looks up the
     * platform "status_bar_height" dimension, and falls back to 0 if that resource id is not
     * found.
     */
    private void adjustStatusBarMargin(boolean fullScreen) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                mGridViewModule.getLayoutParams();
        if (fullScreen) {
            params.topMargin = 0;
        } else {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            params.topMargin = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        }
    }

    /**
     * Rebuilds the welfare adapter on each load and reattaches the same header and footer views to
     * it. The divider is removed before it is added, so repeated loads don't stack extra dividers.
     */
    private void setupWelfareList(List<ArticleItemBean> list) {
        if (list != null) {
            recyclerService.setLayoutManager(new LinearLayoutManager(context));
            recyclerService.removeItemDecoration(listDivider);
            recyclerService.addItemDecoration(listDivider);
            welfareAdapter = new WelfareAdapter2(list);
            welfareAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItemBean>() {
                @Override
                public void onItemClick(View view, int position,
                                        final ArticleItemBean articleItemBean) {
                    ArticleNavigator.openArticle(getActivity(), articleItemBean);
                    StatisticsUtils.trackWelfareClick(articleItemBean);

                }
            });
            // Sets the text and icon the adapter uses when the welfare list is empty.
            welfareAdapter.setEmptyTip(getString(R.string.tip_service_welfare_empty),
                    R.mipmap.service_welfare_icon);
            welfareAdapter.addHeaderView(headerView);
            welfareAdapter.addFooterView(footerView);
            recyclerService.setAdapter(welfareAdapter);
        }
    }

    private void initHeaderFooter() {
        headerView = ViewUtils.inflate(R.layout.layout_header_serve, swipeRefresh, false);
        ButterKnife.bind(this, headerView);
        footerView = ViewUtils.inflate(R.layout.layout_footer_serve, swipeRefresh, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WelfareActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindRefresh() {
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Posts the reset to the refresh layout's queue rather than calling it directly, so it runs on
     * the UI thread after any pending work there.
     */
    private void stopRefreshing() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Opens the help details screen with no "draft_id" extra, after the fast-click guard.
     */
    @OnClick(R.id.service_help_reply_count)
    public void onClickRely() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        startActivity(new Intent(context, HelpDetailsActivity.class));
    }

    /**
     * Reads the ServiceViewHolder that ServiceGridAdapter stores as the item view's tag. Service
     * id 1 opens ReporterGangActivity; any other service opens its link in BrowserActivity under
     * "html_url", and an empty link does nothing.
     */
    @OnItemClick({R.id.gv_service,})
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        ServiceGridAdapter.ServiceViewHolder viewHolder
                = (ServiceGridAdapter.ServiceViewHolder) view.getTag();
        ServiceBean.ServiceListBean service = viewHolder.bean;
        StatisticsUtils.trackServiceClick(position, service);
        // The event name is 1-based, e.g. position 0 logs "SERVICE_ICON1".
        MobclickAgent.onEvent(getContext(), "SERVICE_ICON" + (position + 1));
        if (service.getId() == 1) {
            startActivity(IntentBuilder.create(ReporterGangActivity.class).build());
        } else {
            String linkUrl = service.getLinkUrl();
            if (!TextUtils.isEmpty(linkUrl)) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("html_url", linkUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * The header and footer must exist before loadData, because the response callback writes into
     * header views and attaches both views to the adapter. The divider is also created before the
     * first response arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initFragment();
        super.onViewCreated(view, savedInstanceState);
        initHeaderFooter();
        bindRefresh();
        listDivider = new LinearDividerDecoration(5.0, R.color.divider_f5f5f5);
        headerDivider = new GridSpacingDecoration(5.0F, R.color.divider_f5f5f5);
        loadData(false);
    }


}
