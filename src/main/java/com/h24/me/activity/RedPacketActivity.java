/*
 * Shows the user's red packet list, with a toolbar button that opens a web page. On start, the
 * page registers with EventBus, posts two events to announce itself, loads the list, and listens
 * for the app moving to the foreground or background. Each successful load replaces the adapter
 * and saves the page URL used by the toolbar button. A RedPacketOpenSuccessEvent reloads the list
 * without the loading overlay. Adapter timers are cancelled when the app goes to the background
 * and on destroy.
 */
package com.h24.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityRedPacketBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.base.toolbar.styles.ButtonToolbar;
import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.OpenRedPacketEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketImageEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketOpenSuccessEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketUrlEvent;
import com.drabetro.qjwb.net.request.RedPacketMyListRequest;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ForegroundTracker;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.h24.me.adapter.RedPacketAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的红包
 */
public class RedPacketActivity extends BaseActivity implements ForegroundTracker.ForegroundListener {

    private ActivityRedPacketBinding binding;

    /**
     * Rebuilt on every successful load and null until the first one, so each use checks for null.
     */
    private RedPacketAdapter adapter;

    /**
     * Comes from the last successful load. The toolbar button does nothing while it is empty.
     */
    private String redPacketUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedPacketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //通知activity已经启动
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new OpenRedPacketEvent());
        EventBus.getDefault().post(new RedPacketImageEvent());
        initRecyclerView();
        loadRedPackets(true);
        ForegroundTracker.getInstance().addListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 加载数据
     *
     * @param firstEnter Should be true when the page is accessed for the first time.
     */
    private void loadRedPackets(boolean firstEnter) {
        // A null body keeps the previous adapter and URL.
        RedPacketMyListRequest redPacketMyListRequest = new RedPacketMyListRequest(new BaseApiCallback<DataRedPacketListBean>() {
            @Override
            public void onSuccess(DataRedPacketListBean data) {
                if (data != null) {
                    adapter = new RedPacketAdapter(data.getRedPacketRoles());
                    adapter.setEmptyPage(new EmptyPageHolder("红包活动暂未开启", R.mipmap.redpackets_blank_ic));
                    binding.recyclerView.setAdapter(adapter);
                    redPacketUrl = data.getRedPacketUrl();
                }
            }
        });
        // The first load shows a LoadLayout over the container, offset by the header height.
        // Reloads skip the overlay and pass 1000L to setMinDelay instead.
        if (firstEnter) {
            LoadLayout loadView = new LoadLayout(binding.container, null);
            loadView.setTopOffset(getResources().getDimension(R.dimen.general_header_height));
            redPacketMyListRequest.setListener(loadView);
        } else {
            redPacketMyListRequest.setMinDelay(1000L);
        }
        redPacketMyListRequest.setTag(this);
        redPacketMyListRequest.execute();
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar supportActionBar) {
        ButtonToolbar buttonToolbar = ToolbarFactory.newButtonToolbar(this, toolbar, getString(R.string.mine_red_packet), "");
        buttonToolbar.getRightButton().setTextColor(AppUtils.getColor(R.color.tc_3b424c));
        buttonToolbar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RateLimiter.isRapidClick())
                    return;

                // Rapid taps are ignored. The browser opens and the analytics event is sent only
                // when a URL has been loaded.
                if (!TextUtils.isEmpty(redPacketUrl)) {
                    startActivity(BrowserActivity.createIntent(redPacketUrl, null, 7));
                    Analytics.create(getActivity(), "7043", "", false)
                            .setEventName("").build().send();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's timers so they do not keep running after the page is gone.
        if (adapter != null) {
            adapter.cancelTimers();
        }
        ForegroundTracker.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onForeground(int currentActivitiesCount) {
        // When the app returns to the foreground, all rows are rebound, which pairs with the
        // timers cancelled in onBackground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackground(int currentActivitiesCount) {
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }


    @Subscribe
    public void redPacketOpenSuccess(RedPacketOpenSuccessEvent redPacketOpenSuccessEvent) {
        // Reloads after a packet is opened, using the non-first-entry path with no overlay.
        loadRedPackets(false);
    }

    @Subscribe
    public void onRedPacketUrlEvent(RedPacketUrlEvent redPacketUrlEvent) {
        if (adapter != null) {
            // The URL from this event goes to the adapter only. The toolbar's redPacketUrl is left
            // unchanged.
            adapter.setRedPacketUrl(redPacketUrlEvent.getData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
