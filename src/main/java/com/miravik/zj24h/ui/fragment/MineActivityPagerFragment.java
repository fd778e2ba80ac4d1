/*
 * Lists the user's activity messages in a pull-to-refresh RecyclerView. onInflateView restores
 * pageType, inflates and binds the layout, configures the list and starts loadMessages, which
 * replaces the adapter on each successful response. Pull to refresh reloads the list and posts a
 * MsgEvent on the EventBus. Tapping a row sends a read request; on success the row is marked read,
 * the system message screen opens with that message's fields, and another MsgEvent is posted.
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
import com.miravik.zj24h.net.request.MessageListRequest;
import com.miravik.zj24h.net.request.MessageReadRequest;
import com.miravik.zj24h.ui.activity.SystemMessagesActivity;
import com.miravik.zj24h.ui.adapter.MsgAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineActivityPagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Takes 2 when the arguments exist but lack the key. With neither arguments nor saved state it
     * keeps the int default of 0.
     */
    private int pageType;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    private MsgAdapter msgAdapter;
    /**
     * Holds the list from the last successful load; row clicks index into it by adapter position.
     */
    private List<MyMsgBean.MessageListBean> messageList;

    /**
     * Saved state takes priority over arguments, so a value written by onSaveInstanceState
     * survives recreation even when the arguments differ.
     */
    private void restorePageType(Bundle savedInstanceState){
        if (savedInstanceState == null){
            Bundle args = getArguments();
            if (args != null){
                pageType = args.getInt("fragment_args",2);
            }
        } else {
            pageType = savedInstanceState.getInt("fragment_args",2);
        }
    }
    private void initRefresh(){
        slRefresh.setOnRefreshListener(this);
        slRefresh.setColorSchemeResources(R.color.color_bg_fdc247);
    }
    /**
     * Passes 3 to the request and tags it with this fragment. Result code 0 swaps in a new adapter
     * with the empty-state text, the empty-state icon and the shared click listener. Any other
     * code shows the server message, and a null response changes nothing. onAfter hides the
     * spinner whichever way the call ends.
     */
    private void loadMessages(){
        showRefreshing();
        new MessageListRequest(new ResponseCallback<MyMsgBean>() {
            @Override
            public void onSuccess(MyMsgBean bean) {
                if (bean != null){
                    if (bean.getResultCode() == 0){
                        messageList = bean.getMessageList();
                        msgAdapter = new MsgAdapter(messageList);
                        msgAdapter.setEmptyContent("你还未收到活动哟~", R.mipmap.ic_empty_my_activity);
                        msgAdapter.setOnItemClickListener(itemClickListener);
                        mRecyclerView.setAdapter(msgAdapter);
                    } else {
                        ToastUtils.show(getActivity(),bean.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.show(getActivity(),message);
            }

            @Override
            public void onAfter() {
                hideRefreshing();
            }
        }).setTag(this).exe(3);
    }

    private void showRefreshing() {
        ViewUtils.setRefreshing(slRefresh, true);
    }
    private void hideRefreshing() {
        ViewUtils.setRefreshing(slRefresh, false);
    }

    @Override
    protected void onInflateView(Bundle savedInstanceState) {
        // pageType is restored before the base class runs. The layout is then set and bound, and
        // the list views are usable only after ButterKnife.bind.
        restorePageType(savedInstanceState);
        super.onInflateView(savedInstanceState);
        setLayout(R.layout.fragment_mine_msg_pager);
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5, 15, true));
        loadMessages();
        // The refresh listener is attached after the first load has started; that load shows its
        // own spinner.
        initRefresh();
    }

    @Override
    public void onRefresh() {
        // The MsgEvent reaches other EventBus subscribers at once, before the reload returns.
        loadMessages();
        EventBus.getDefault().post(new MsgEvent());
    }
    OnItemClickListener<MyMsgBean.MessageListBean> itemClickListener = new OnItemClickListener<MyMsgBean.MessageListBean>() {
        @Override
        public void onItemClick(View view, final int position, final MyMsgBean.MessageListBean message) {
            // Marks the message read on the server by its id, and opens the message only after a
            // successful reply.
            new MessageReadRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    if (baseInnerData.getResultCode() == 0){
                        // When messageList is null, the success is ignored: no status change, no
                        // navigation and no event.
                        if (messageList != null){
                            // Sets status 1 locally and refreshes the adapter, so the row changes
                            // without reloading the whole list.
                            messageList.get(position).setStatus(1);
                            msgAdapter.updateData(messageList,true);

                            Intent intent = IntentBuilder.create(SystemMessagesActivity.class)
                                    .put("page_title","系统消息")
                                    .put("title",message.getTitle())
                                    .put("publish_date",message.getPublishTime())
                                    .put("content",message.getContent().getTextContent())
                                    .build();

                            // IntentBuilder may return null; navigation is then skipped, but the
                            // event is still posted.
                            if (intent != null) {
                                getActivity().startActivity(intent);
                            }
                            EventBus.getDefault().post(new MsgEvent());
                        }
                    } else {
                        // A non-zero result code shows the server message and leaves the row
                        // unread.
                        ToastUtils.show(mContext,baseInnerData.getResultMsg());
                    }
                }

                @Override
                public void onError(String message, int code) {
                    ToastUtils.show(mContext,message);
                }
            }).setTag(this).exe(message.getId());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to statistics each time it resumes.
        StatisticsUtils.trackPage("我的消息页");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            // Stores pageType under the same key that restorePageType reads.
            outState.putInt("fragment_args",pageType);
        }
    }
}
