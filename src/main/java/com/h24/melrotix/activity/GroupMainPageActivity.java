/*
 * Group home page that loads a group's detail and shows its posts under a header, as a list or a
 * two-column staggered grid chosen by the group's post style. The group id comes from saved state,
 * the intent extra or the deep-link id query, and drives both the detail request and which stored
 * posting icon is shown. The first successful load builds the adapter, header, pull-to-refresh and
 * a scroll listener that fades the title in once the header scrolls away. Later loads, from
 * pull-to-refresh or after a successful post, only rebind the header and replace the list. A local
 * broadcast reloads the posting icon, and onResume/onPause time the visit for analytics.
 */
package com.h24.melrotix.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityGroupMainBinding;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.melrotix.bean.DataGroupDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.post.PostActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;

import community.ui.PraisePostUpdater;
import app.help.api.GroupDetailRequest;
import app.melrotix.ui.GroupHeaderHolder;
import app.melrotix.ui.PostListAdapter;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 群组首页
 */
public class GroupMainPageActivity extends BaseActivity implements OnItemClickListener,
        LoadMoreListener<DataGroupDetail>, View.OnClickListener {
    private ActivityGroupMainBinding binding;
    /**
     * Pull-to-refresh helper attached as the adapter's header refresh. It is null until the first
     * successful load, which is why the refresh paths check it.
     */
    RefreshPage loadMoreHelper;
    private DataGroupDetail groupDetail;
    private GroupHeaderHolder headerHolder;
    private String groupId;
    /**
     * Pixel form of 40dp. At a density of 3 that is 120 px, so the title fades in once the
     * header's top is above -120.
     */
    private static final int FADE_SCROLL_OFF_SET = AppUtils.dpToPx(40.0F);
    /**
     * Request code for the posting screen; a RESULT_OK return refreshes the list.
     */
    private static final int REQUEST_CODE_POST = 1;
    private PostListAdapter contentAdapter;
    /**
     * Kept so onPause can set the group name on the builder before the stay-time event is sent;
     * both fields are recreated in each onResume.
     */
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;
    private Analytics stayTimeAnalytics;
    /**
     * Receiver for the local nav_icon_update broadcast; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver navIconReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivPosting.setOnClickListener(this);
        registerNavIconReceiver();
        // groupId must be resolved before loadNavIcon and loadGroupDetail, because both read it.
        resolveGroupId(savedInstanceState);
    loadNavIcon();
    // false marks the first load, which shows the full-page loading layout instead of the refresh
    // spinner.
    loadGroupDetail(false);
    }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters through the same application-context LocalBroadcastManager that registered the
    // receiver.
    LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(navIconReceiver);
  }

    /**
     * The first call, while the adapter is null, builds the layout, adapter, header and scroll
     * listener once. Each later call only rebinds the header and replaces the data, returning
     * early so decorations and the scroll listener are not added again.
     */
    private void displayGroupDetail(DataGroupDetail item) {
        this.groupDetail = item;
        // 绑定 header 的数据
        bindGroupHeader(item);
        // 绑定内容部分的数据
        if (contentAdapter == null) {
            // 根据群组帖子样式切换布局
            if (groupDetail.isStaggeredType()) {
                setupStaggeredLayout();
            } else {
                setupListLayout();
            }
            // The layout and the adapter's staggered flag both come from the first response. A
            // later response with another style does not switch the layout, because this branch
            // runs only once.
            contentAdapter = new PostListAdapter(item.getHelpList(), this, groupDetail.isStaggeredType());
            // 点赞控制器
      PraisePostUpdater.create(this, contentAdapter);
            // Refresh shows the spinner and reloads with append = true. The result then takes the
            // rebind branch, and onFinish stops the spinner.
            contentAdapter.setHeaderRefresh(loadMoreHelper = new RefreshPage(new RefreshPage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadMoreHelper.setRefreshing(true);
                    loadGroupDetail(true);
                }
            }));
            // 设置 Header
            headerHolder = new GroupHeaderHolder(binding.recycler);
            headerHolder.bind(item);
            contentAdapter.addHeader(headerHolder);
            contentAdapter.setEmptyPage(new EmptyPageHolder("最惨官方求您发帖", R.mipmap.ic_empty_page_article));
            binding.recycler.setAdapter(contentAdapter);
            contentAdapter.setOnItemClickListener(this);
        } else {
            headerHolder.bind(item);
            contentAdapter.setData(item.getHelpList(), true);
            return;
        }
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            ValueAnimator fadeInAnimator;
            ValueAnimator fadeOutAnimator;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (headerHolder == null) {
                    return;
                }
                // The title fades in over 1000 ms when the header's top is more than the offset
                // above the list or the header view is detached from it. It fades out over 200 ms
                // when the header comes back. Each direction cancels the other's animator, and a
                // new one starts only if none is running and the alpha is not already at its
                // target.
                if (headerHolder.getItemView(binding.recycler).getTop() < -FADE_SCROLL_OFF_SET || headerHolder.getItemView(binding.recycler).getParent() == null) {
                    if (fadeOutAnimator != null) {
                        fadeOutAnimator.cancel();
                        fadeOutAnimator = null;
                    }
                    if (fadeInAnimator == null && binding.tvTitle.getAlpha() != 1) {
                        fadeInAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
                        fadeInAnimator.addUpdateListener((value) -> {
                            Float alpha = (Float) value.getAnimatedValue();
                            binding.tvTitle.setAlpha(alpha);
                        });
                        fadeInAnimator.start();
                    }
                } else {
                    if (fadeInAnimator != null) {
                        fadeInAnimator.cancel();
                        fadeInAnimator = null;
                    }
                    if (fadeOutAnimator != null || binding.tvTitle.getAlpha() == 0) {
                        return;
                    }
                    fadeOutAnimator = ValueAnimator.ofFloat(1, 0).setDuration(200);
                    fadeOutAnimator.addUpdateListener((value) -> {
                        Float alpha = (Float) value.getAnimatedValue();
                        binding.tvTitle.setAlpha(alpha);
                    });
                    fadeOutAnimator.start();
                }
            }
        });
    }

    private void bindGroupHeader(DataGroupDetail item) {
        // The share button is shown only when a share URL exists, since shareGroup does nothing
        // without one.
        if (TextUtils.isEmpty(item.getShareUrl())) {
            binding.ivShare.setVisibility(View.GONE);
        } else {
            binding.ivShare.setVisibility(View.VISIBLE);
        }
        // 群标题
        binding.tvTitle.setText(item.getGroupName());
    }

    /**
     * 解析 Intent 的 ID
     */
    private void resolveGroupId(Bundle savedInstanceState) {
        // Priority is saved state, then the group_main_id extra written by newIntent, then the id
        // query parameter of the intent's data URI. If saved state lacks the key, or nothing
        // applies, groupId stays null.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("group_main_id");
        } else {
            Intent intent = getIntent();
            if (intent.hasExtra("group_main_id")) {
                groupId = intent.getStringExtra("group_main_id");
            } else {
                Uri uri = intent.getData();
                if (null != uri) {
                    groupId = uri.getQueryParameter("id");
                }
            }
        }
    }

    /**
     * 列表类型布局
     */
    private void setupListLayout() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new DividerBuilder(this)
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1.0F)
                .build());
    }

    /**
     * 瀑布流类型布局
     */
    private void setupStaggeredLayout() {
        // Two vertical columns on a gray background, with 5-unit spacing that includes the outer
        // edges.
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setBackgroundResource(R.color.bg_f5f5f5);
        binding.recycler.addItemDecoration(new GridDividerBuilder(this)
                        .setSpace(5.0F)
                        .setIncludeEdge(true)
                        .build()
        );
    }

    private void loadNavIcon() {
        // Group id "1" reads the nav_icon_report preference and every other id reads
        // nav_icon_group_ordinary. The default posting icon shows while the image loads and if the
        // load fails.
        String url = PreferencesHelper.getInstance().getString("1".equals(groupId) ? "nav_icon_report" : "nav_icon_group_ordinary", "");
        Glide.with(AppUtils.getContext())
                .load(url)
                .placeholder(R.mipmap.melrotix_icon_help_posting)
                .error(R.mipmap.melrotix_icon_help_posting)
                .into(binding.ivPosting);
    }

    public static Intent newIntent(String groupId) {
        // Uses the same extra key that resolveGroupId checks after saved state.
        return ActivityIntentBuilder.of(GroupMainPageActivity.class).putExtra("group_main_id", groupId).build();
    }

    private void registerNavIconReceiver() {
        navIconReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("nav_icon_update".equals(intent.getAction())) {
                    loadNavIcon();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nav_icon_update");
        LocalBroadcastManager.getInstance(AppUtils.getContext())
                .registerReceiver(navIconReceiver, intentFilter);
    }

    /**
     * Every call tagged with this activity, including a pending load-more, is cancelled first. The
     * new request carries the same tag, so the next load cancels it in turn.
     */
    private void loadGroupDetail(boolean append) {
        // 取消已有的相同请求
    CallRegistry.getInstance().cancelAll(this);
        // 发送请求
        new GroupDetailRequest(new BaseApiCallback<DataGroupDetail>() {
            @Override
            public void onSuccess(DataGroupDetail item) {
                // The posting button appears only after a successful response; a failed one hides
                // it and leaves the current content as it is.
                if (item.isSucceed()) {
                    binding.ivPosting.setVisibility(View.VISIBLE);
                    displayGroupDetail(item);
                } else {
                    binding.ivPosting.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Only refresh loads (append = true) started the spinner, so only they stop it,
                // and only once the helper exists.
                if (append && loadMoreHelper != null) {
                    loadMoreHelper.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(append ? null : new LoadLayout(binding.mainLayout, null))
                .setMinDelay(300L)
                .execute(groupId);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataGroupDetail> callback) {
    // Like a full load, this cancels other tagged calls first. It then pages with groupId and the
    // adapter's last update time, and the result arrives in onLoadSuccess.
    CallRegistry.getInstance().cancelAll(this);
        new GroupDetailRequest(callback)
                .setTag(this)
                .execute(groupId, contentAdapter.getLastUpdateAt());
    }

    @Override
    public void onLoadSuccess(DataGroupDetail item, com.obribex.adapter.page.LoadStateCallback status) {
        // The adapter's bindItem receives both the page and the pager status.
        contentAdapter.bindItem(item, status);
    }

  /**
   * 分享当前群组的信息
   */
  private void shareGroup() {
    // Sharing needs loaded detail. An empty description, or one equal to the empty-description
    // string, is replaced by a default slogan. Sharing stops if the title or share URL is empty,
    // and a missing icon falls back to the app logo URL.
    if (groupDetail == null) {
      return;
    }
    String shareTitle = groupDetail.getGroupName();
    String shareDesc = groupDetail.getDescribtion();
    if (TextUtils.isEmpty(shareDesc) || TextUtils.equals(shareDesc, getString(R.string.community_group_empty_desc))) {
      shareDesc = "帮帮团，分享美好生活";
    }

    String shareImgUrl = groupDetail.getIcon();
    String targetUrl = groupDetail.getShareUrl();
    if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(targetUrl)) {
      return;
    }
    if (TextUtils.isEmpty(shareDesc)) {
      shareDesc = "来自星河日刊·星河资讯客户端";
    }
    if (TextUtils.isEmpty(shareImgUrl)) {
      shareImgUrl = ServerUrls.ApiPaths.LOGO_URL;
    }

    ShareDialogFragment.showShare(UmengShareBean.get()
        .setShareType(ShareType.GRID_WITHOUT_CARD)
        .setPageType(getPageTitle())
        .setTitle(shareTitle)
        .setImgUri(shareImgUrl)
        .setTextContent(shareDesc)
        .setTargetUrl(targetUrl)
    );
  }

  @Override
  public int getContentMode() {
    return 0;
  }


  /**
   * 帖子列表项的单击事件
   */
  @Override
  public void onItemClick(View view, int position) {
    // Sends only the post-click analytics event; this method does not navigate.
    PostBean postBean = contentAdapter.getData(position);
    Analytics.create(this, "9056", "群组首页", false)
            .setEventName("点击群组内列表帖子")
            .setObjectId(String.valueOf(postBean.getId())).setObjectName(postBean.getTitle())
            .setGroupId(postBean.getGroupId()).setColumnName(postBean.getGroupName())
            .setUserId(String.valueOf(postBean.getCreateBy())).setUserName(postBean.getUserNickname())
            .build()
            .send();
  }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded for every request code. A RESULT_OK from the posting screen
        // then refreshes like pull-to-refresh, but only after the first load has created
        // loadMoreHelper.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_POST) {
            if (resultCode == Activity.RESULT_OK && loadMoreHelper != null) {
                loadMoreHelper.setRefreshing(true);
                loadGroupDetail(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_back:
                // 返回上级页面
                onBackPressed();
                break;
            case R.id.iv_share:
                //进行分享
                shareGroup();
                break;
            case R.id.iv_posting:
                // Before the detail loads, the posting screen opens with no group preset;
                // afterwards it gets the group's name and id.
                if ( groupDetail == null) {
                    startActivityForResult(new Intent(this, PostActivity.class), REQUEST_CODE_POST);
                } else {
                    startActivityForResult(PostActivity.newIntent(groupDetail.getGroupName(), groupDetail.getGroupId()), REQUEST_CODE_POST);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // Default page analytics are off; the stay time is recorded by onResume and onPause
        // instead.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The group name is set on the builder kept from onResume, then the stay-time event is
        // sent with its duration.
        if (stayTimeAnalyticsBuilder != null && groupDetail != null) {
            stayTimeAnalyticsBuilder.setColumnName(groupDetail.getGroupName());
        }
        stayTimeAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh builder and analytics object are made on each resume, so each visible period is
        // timed on its own.
        stayTimeAnalytics = (stayTimeAnalyticsBuilder = Analytics.create(getActivity(), "APS0005", getPageTitle(), true)
                .setDurationEventCode("A0010")
                .setEventName("群组首页停留时长")
                .setObjectType("C62")
        ).build();
    }

    @Override
    protected String getPageTitle() {
        return "群组首页";
    }


}
