/*
 * Shows one tab of the user's message centre (messages, notices or activities, chosen by an
 * integer type) as a refreshable list. On creation it reads the type from saved state or
 * arguments, binds the views, wires pull-to-refresh to itself and loads the list with a loading
 * overlay. Every load builds a fresh adapter from the server list. Tapping an item marks an unread
 * one as read on the server, posts a MsgEvent on success, and reports a click statistic whose
 * fields depend on the tab type.
 */
package com.h24.me.fragment;

import com.drabetro.qjwb.utils.click.RateLimiter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.a.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.request.MyMsgRequest;
import com.drabetro.qjwb.api.request.ReadMessageRequest;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.MyMsgBean;
import com.drabetro.qjwb.domain.eventbus.MsgEvent;
import com.drabetro.qjwb.ui.widget.load.LoadingHandler;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.network.api.ApiRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.EmptyData;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.MineMsgAdapter;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.h24.statistics.wm.util.ContentTypes;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the refresh library's callback interface b; initView registers this fragment with the
 * refresh layout, so n_ runs on each pull-to-refresh.
 */
public class MineMsgPagerFragment extends BaseFragment implements b {


    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    RefreshLayout slRefresh;
    /**
     * Item list from the latest successful load; it is replaced wholesale, never merged.
     */
    private List<MyMsgBean.MessageListBean> messages;
    private MineMsgAdapter adapter;
    /**
     * Tab type sent with each list request and used to pick the statistics branch on click; going
     * by the event names, 1 is messages, 2 notices and 3 activities.
     */
    private int fragmentType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before the first load so the request carries the right type.
        readArguments(savedInstanceState);
        setContentView(R.layout.fragment_mine_msg_pager);
        ButterKnife.bind(this, getContentView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new com.obribex.adapter.b.c(getContext()).a(1f).b(R.color.divider_f0f0f0).a());


        slRefresh.setHeaderView(new CommonRefreshHeader(getContext()));
        slRefresh.setOnRefreshCallback(this);
        // The first load shows the loading overlay; later refreshes pass false instead.
        loadMessages(true);
    }

    /**
     * Saved state wins over the original arguments; both are read under the key "fragment_args".
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fragmentType = savedInstanceState.getInt("fragment_args");
        } else {
            fragmentType = getArguments().getInt("fragment_args");
        }
    }

    /**
     * Sends a list request for the current tab type; needLoading picks between a loading overlay
     * and a one-second delay.
     */
    private void loadMessages(boolean needLoading) {
        ApiRequest netWorkRequest = new MyMsgRequest(new BaseApiCallback<MyMsgBean>() {
            @Override
            public void onSuccess(MyMsgBean myMsgBean) {
                // Result code 0 means success; a new adapter is built each time, so scroll
                // position and old items are dropped. Any other code only shows the server
                // message.
                if (myMsgBean.getResultCode() == 0) {
                    messages = myMsgBean.getMessageList();
                    adapter = new MineMsgAdapter(messages);
                    adapter.setEmptyPage(new EmptyData("你还未收到消息哟~", R.mipmap.ic_empty_my_msg));
                    adapter.setOnItemClickListener(clickListener);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    ToastUtils.showShortToast(getActivity(), myMsgBean.getResultMsg());
                }
            }

            @Override
            public void onComplete() {
                // Runs whether the request succeeded or failed, so the refresh header never stays
                // spinning.
                slRefresh.stopRefresh();
            }
        }).setTag(this);

        if (needLoading) {
            netWorkRequest.setListener(new LoadingHandler(slRefresh, null));
        } else {
            // Without the overlay, the request waits 1000 ms before running.
            netWorkRequest.setDelay(1000L);
        }
        netWorkRequest.execute(fragmentType);
    }

    /**
     * Pull-to-refresh: reloads without the overlay and posts a MsgEvent.
     */
    @Override
    public void n_() {
        loadMessages(false);
        EventBus.getDefault().post(new MsgEvent());
    }

    /**
     * Item click handler installed on each new adapter.
     */
    c clickListener = new c() {

        @Override
        public void a(View itemView, int position) {
            // Repeated taps within the limiter's window are ignored before any request or
            // statistic.
            if (RateLimiter.isRapidClick()) {
                return;
            }

            // The message id is reused below as the read-request parameter and as the content,
            // notice or activity id in statistics.
            int msgId = adapter.getData(position).getId();
            int status = adapter.getData(position).getStatus();

            // unread messages are marked as read
            if (status == 0) {
                new ReadMessageRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData baseInnerData) {
                        if (baseInnerData.getResultCode() == 0) {
                            // The MsgEvent is posted only after the server confirms the read.
                            EventBus.getDefault().post(new MsgEvent());
                        } else {
                            ToastUtils.showShortToast(getContext(), baseInnerData.getResultMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, int errorCode) {
                        ToastUtils.showShortToast(getContext(), errorMsg);
                    }
                }).setTag(MineMsgPagerFragment.this).execute(msgId);
            }

            // The statistics fields differ per tab: messages report a content id, notices a notice
            // id, and activities a content type and position instead of an id.
            if (fragmentType == 1) {
                WmStatistics.report(new WmEvent().setEventId("7032").setEventName("我的消息-消息列表进入消息详情")
                        .setContentId(msgId).setModule("我的消息"));
                ScStatistics.report(ScEventBuilder.create("PersonalContentClick").contentId(msgId).module("我的消息").pageName("消息详情页"));
            } else if (fragmentType == 2) {
                WmStatistics.report(new WmEvent().setEventId("7045").setEventName("通知列表点击通知")
                        .setContentId(msgId).setModule("我的消息"));
                ScStatistics.report(ScEventBuilder.create("PersonalContentClick").noticeId(msgId).module("我的消息").pageName("通知详情页"));
            } else if (fragmentType == 3) {
                // Falls back to 0 when the item or its content is null, so the content type is
                // still reported.
                int docType = 0;
                if (adapter.getData(position) != null && adapter.getData(position).getContent() != null) {
                    docType = adapter.getData(position).getContent().getDocType();
                }
                WmStatistics.report(new WmEvent().setEventId("7046").setEventName("活动列表点击活动")
                        .setContentType(ContentTypes.fromDocType(docType)).setPosition("C01").setModule("我的消息"));
                ScStatistics.report(ScEventBuilder.create("PersonalContentClick").activityId(msgId).module("我的消息").pageName("活动详情页"));
            }

        }
    };
}
