/*
 * Shows the user's notices in a pull-to-refresh RecyclerView and marks a notice read when it is
 * tapped. initView binds the views, then loadMessages fetches the list and builds a fresh
 * NoticeAdapter on each successful load; swiping down runs the same load again. A tap sends a read
 * request for the item's id. On success it updates the item, opens SystemMessagesActivity with the
 * notice's title, time and text, and posts a MsgEvent. The load and click callbacks share
 * messageList and noticeAdapter, and a load can replace both while a read request is pending.
 */
package com.miravik.zj24h.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.MyMsgBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.MsgEvent;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.MessageListRequest;
import com.miravik.zj24h.net.task.MessageReadRequest;
import com.miravik.zj24h.ui.activity.SystemMessagesActivity;
import com.miravik.zj24h.ui.adapter.NoticeAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的通知:通知分页
 */

public class MineNoticePagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The same key serves for the incoming arguments and for the saved state, so a recreated
     * fragment reads fragmentType back from the key it was created with.
     */
    private static final String FRAGMENT_ARGS = "fragment_args";

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;

    /**
     * Taken from the arguments on first creation or from saved state after recreation, defaulting
     * to 1 when the key is absent.
     */
    private int fragmentType;
    /**
     * Null until the first successful load, and replaced on every successful load after that.
     */
    private NoticeAdapter noticeAdapter;
    private List<MyMsgBean.MessageListBean> messageList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first, so fragmentType is set before the base setup and the layout code.
        readArguments(savedInstanceState);
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_mine_msg_pager);
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5, 15.0F, true));
        // The first load starts before initRefresh sets the listener; showRefreshing only needs
        // slRefresh, which is already bound at this point.
        loadMessages();
        initRefresh();
    }

    private void readArguments(Bundle savedInstanceState) {
        // A null bundle means a fresh fragment, which reads its arguments; if there are no
        // arguments, fragmentType keeps its field default of 0, not 1.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                fragmentType = args.getInt(FRAGMENT_ARGS, 1);
            }
        } else {
            fragmentType = savedInstanceState.getInt(FRAGMENT_ARGS, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(FRAGMENT_ARGS, fragmentType);
        }
    }

    private void initRefresh() {
        slRefresh.setOnRefreshListener(this);
        slRefresh.setColorSchemeResources(R.color.color_bg_fdc247);
    }

    private OnItemClickListener<MyMsgBean.MessageListBean> itemClickListener = new OnItemClickListener<MyMsgBean.MessageListBean>() {

        @Override
        public void onItemClick(View view, final int position, final MyMsgBean.MessageListBean messageBean) {

            // Holds the list as it was at tap time; it is compared by reference later to tell
            // whether a reload replaced messageList while the read request was pending.
            final List<MyMsgBean.MessageListBean> clickedList = messageList;
            new MessageReadRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData notice) {
                    if (notice.getResultCode() == 0) {
                        // Example: tap item 3, then a refresh finishes before the read reply
                        // arrives. messageList now points to the new list, so the single-item
                        // update is skipped and setData below redraws from the new list.
                        if (messageList == clickedList) {
                            noticeAdapter.notifyItemChanged(position, this);
                        }
                        if (messageList != null) {
                            // The status is set on the tapped bean itself, since messageList may
                            // have been replaced in between. Status 1 is what a
                            // successful read sets here.
                            messageBean.setStatus(1);
                            noticeAdapter.setData(messageList, true);
                            Intent intent = IntentBuilder.create(SystemMessagesActivity.class)
                                    .put("page_title", "系统消息")
                                    .put("title", messageBean.getTitle())
                                    .put("publish_date", messageBean.getPublishTime())
                                    .put("content", messageBean.getContent().getText())
                                    .build();
                            if (intent != null) {
                                getActivity().startActivity(intent);
                            }
                            // EventBus subscribers of MsgEvent are notified after each successful
                            // read.
                            EventBus.getDefault().post(new MsgEvent());
                        }
                    } else {
                        // A non-zero result code counts as failure: the server's message is shown
                        // and nothing is marked read.
                        ToastUtils.show(context, notice.getResultMsg());
                    }
                }

                @Override
                public void onError(String errMsg, int flag) {
                    ToastUtils.show(context, errMsg);
                }
            }).setTag(this).execute(messageBean.getId());

        }
    };

    private void loadMessages() {
        showRefreshing();
        new MessageListRequest(new ResponseCallback<MyMsgBean>() {
            @Override
            public void onSuccess(MyMsgBean myMsgBean) {
                // A null response is ignored without a message; only result code 0 replaces the
                // list and the adapter.
                if (myMsgBean != null) {
                    if (myMsgBean.getResultCode() == 0) {
                        messageList = myMsgBean.getMessageList();
                        // A new adapter is built on every successful load instead of updating the
                        // old one, so the empty hint and the click listener must be set on it
                        // again each time.
                        noticeAdapter = new NoticeAdapter(messageList);
                        noticeAdapter.setEmptyHint("你还未收到通知哟~", R.mipmap.ic_empty_my_notice);
                        noticeAdapter.setOnItemClickListener(itemClickListener);
                        mRecyclerView.setAdapter(noticeAdapter);

                    } else {
                        ToastUtils.show(getActivity(), myMsgBean.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String errMsg, int flag) {
                ToastUtils.show(getActivity(), errMsg);
            }

            @Override
            public void onAfter() {
                hideRefreshing();
            }
        }).setTag(this).execute(2);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list and posts a MsgEvent right away, without waiting for
        // the load to finish.
        loadMessages();
        EventBus.getDefault().post(new MsgEvent());
    }

    private void showRefreshing() {
        ViewUtils.setRefreshing(slRefresh, true);
    }

    private void hideRefreshing() {
        ViewUtils.setRefreshing(slRefresh, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to StatisticsUtils each time the fragment resumes.
        StatisticsUtils.onPageResume("我的消息页");
    }
}
