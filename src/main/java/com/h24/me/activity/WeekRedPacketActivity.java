/*
 * Shows the weekly red-packet detail page. It loads the week's details with EachWeekDetailRequest,
 * fills a WeekRedPacketAdapter with the task list and a header bound to the week's entity, and
 * keeps that entity for sharing. onCreate registers with EventBus, sets up the views and runs the
 * first load behind a loading layout. Later task-finish, login-state and open-success events
 * trigger quieter reloads that reuse the same adapter. A scroll listener makes the toolbar opaque
 * and shows the title once the list has scrolled past about 70 dp; onDestroy posts
 * WeekRedPacketFinishDayEvent, unregisters and cancels the adapter's timers.
 */
package com.h24.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityWeekRedPacketBinding;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketOpenSuccessEvent;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishDayEvent;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.EachWeekDetailRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.h24.me.adapter.WeekRedPacketAdapter;
import com.h24.me.header.RedPacketFooterHolder;
import com.h24.me.header.RedPacketHeaderHolder;
import com.drabetro.qjwb.utils.ListUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 每周红包详情页面
 */
public class WeekRedPacketActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWeekRedPacketBinding binding;

    /**
     * 标题栏背景变化阈值：当滚动距离超过该值后应该变成不透明
     */
    private int scrollThreshold = AppUtils.dpToPx(70.0F);

    /**
     * Running sum of every dy the scroll listener receives, which tracks the list's vertical
     * position in pixels since the listener was added; a data reload does not reset it.
     */
    private int scrollOffset;

    private WeekRedPacketAdapter adapter;

    /**
     * Header holder bound to the week's entity. It stays null when the first response had no
     * tasks, and later loads only rebind it if it exists.
     */
    private RedPacketHeaderHolder weekAdapter;

    /**
     * 本期红包详情
     */
    private WeekRedPacketListBean.EachWeekEntity currentEachWeek;

    /**
     * Builds the intent that opens this page; it carries no extras.
     */
    public static Intent createIntent() {
        return ActivityIntentBuilder.of(WeekRedPacketActivity.class).build();
    }

    /**
     * Builds the list on the first response and only refreshes it after that. The header and
     * footer are decided once, on the first response, and only when that task list is non-empty,
     * so a list that starts empty never gains them on a later reload.
     */
    private void updateContent(WeekRedPacketListBean data) {
        if (adapter == null) {
            adapter = new WeekRedPacketAdapter(data.getTaskList());
            // Empty page the adapter shows when the task list has no items.
            EmptyPageHolder emptyPageHolder = new EmptyPageHolder("红包活动暂未开启", R.mipmap.redpackets_blank_ic);
            adapter.setEmptyPage(emptyPageHolder);
            if (ListUtils.isNotEmpty(data.getTaskList())) {
                weekAdapter = new RedPacketHeaderHolder(binding.rvRedPacket);
                weekAdapter.bindRedPacket(data.getEachWeek());
                adapter.addHeader(weekAdapter);
                RedPacketFooterHolder footerHolder = new RedPacketFooterHolder(binding.rvRedPacket);
                adapter.addFooter(footerHolder);
            }
            // The adapter is attached last, so the RecyclerView first sees it with the header and
            // footer already added.
            binding.rvRedPacket.setAdapter(adapter);
        } else {
            if (weekAdapter != null) {
                weekAdapter.bindRedPacket(data.getEachWeek());
            }
            // Reloads keep the same adapter instance and hand it the new task list, with true as
            // the second argument.
            adapter.setData(data.getTaskList(), true);
        }
    }

    private void initViews() {
        // The title starts hidden to match the transparent toolbar at offset 0.
        binding.tvTitle.setVisibility(View.GONE);
        binding.rvRedPacket.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRedPacket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At or above the threshold the toolbar gets the color_fe9c50 background and the
                // title shows; below it both revert. For example, if dpToPx gives 140 px,
                // scrolling down 150 px turns the bar opaque, and scrolling back up 20 px leaves
                // 130 px and makes it transparent again.
                scrollOffset += dy;
                if (scrollOffset >= scrollThreshold) {
                    binding.clToolbar.setBackgroundColor(getResources().getColor(R.color.color_fe9c50));
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.clToolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.tvDesc.setOnClickListener(this);
    }

    /**
     * dataLoading true is the first load, which reports to a LoadLayout over flContainer.
     * Otherwise it is a background refresh that passes a 1000 ms minimum delay to the request
     * instead. Only non-null responses are applied, and currentEachWeek is updated before the list
     * so that a later share uses the same week.
     */
    private void loadData(boolean dataLoading) {
        EachWeekDetailRequest request = new EachWeekDetailRequest(new BaseApiCallback<WeekRedPacketListBean>() {
            @Override
            public void onSuccess(WeekRedPacketListBean weekRedPacketListBean) {
                if (weekRedPacketListBean != null) {
                    currentEachWeek = weekRedPacketListBean.getEachWeek();
                    updateContent(weekRedPacketListBean);
                }
            }
        });
        if (dataLoading) {
            request.setListener(new LoadLayout(binding.flContainer, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(this);
        request.execute();
    }

    /**
     * Shares the current week only once it has loaded and has both a title and a link. Missing
     * content falls back to a fixed slogan and a missing picture to the logo URL, and the page
     * title is passed as the page type.
     */
    private void share() {
        if (currentEachWeek == null) {
            return;
        }
        String shareTitle = currentEachWeek.getShareTitle();
        String shareContent = currentEachWeek.getShareContent();
        String sharePicUrl = currentEachWeek.getSharePicUrl();
        String shareUrl = currentEachWeek.getShareUrl();
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = "完成任务，现金红包等你来瓜分~";
        }
        if (TextUtils.isEmpty(sharePicUrl)) {
            sharePicUrl = ServerUrls.ApiPaths.LOGO_URL;
        }
        UmengShareBean shareBean = UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle())
                .setTitle(shareTitle)
                .setImgUri(sharePicUrl)
                .setTextContent(shareContent)
                .setTargetUrl(shareUrl);

        ShareDialogFragment.showShare(shareBean);
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results that come back from the sharing flow started in share() on to the share
        // dialog.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_desc:
                ContentRouter.openActivityRules(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeekRedPacketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pairs with the unregister in onDestroy; while registered, onEvent receives each
        // EventBase posted on the default bus.
        EventBus.getDefault().register(this);

        initViews();
        // The first load passes true so the loading layout covers the container.
        loadData(true);
    }


    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted while this activity is still registered, before unregistering. The adapter is
        // null if no response ever arrived, so its timers are only cancelled when it exists.
        EventBus.getDefault().post(new WeekRedPacketFinishDayEvent());
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    @Override
    protected String getPageTitle() {
        return "每周红包详情";
    }

    @Subscribe
    public void onEvent(EventBase event) {
        //每周红包任务完成 || 登录、登出 || 红包领取成功，刷新列表
        if (event instanceof WeekRedPacketFinishEvent || event instanceof LoginStateEvent || event instanceof RedPacketOpenSuccessEvent) {
            // Reloads pass false, so they skip the loading layout and use the 1000 ms minimum
            // delay.
            loadData(false);
        }
    }
}
