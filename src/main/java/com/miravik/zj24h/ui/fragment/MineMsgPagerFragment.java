/*
 * Lists the user's messages in a pull-to-refresh RecyclerView, keeping pageType across recreation.
 * onInflateView restores the type, binds the layout, configures the list and calls loadMessages,
 * which builds a new adapter from each successful response. Pull to refresh reloads and posts a
 * MsgEvent. A tap, unless it follows another too quickly, marks the message read on the server. It
 * then opens either a web page or a help detail screen, depending on the message type, and posts
 * another MsgEvent.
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
import com.miravik.zj24h.domain.MyMsgBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.MsgEvent;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.MessageListRequest;
import com.miravik.zj24h.net.request.MessageReadRequest;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.activity.HelpDetailsActivity;
import com.miravik.zj24h.ui.adapter.MsgAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineMsgPagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Takes 0 when the arguments lack the key; the int default is also 0, so a missing value
     * always yields 0.
     */
    private int pageType;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    private MsgAdapter msgAdapter;
    /**
     * Replaced on each successful load; row clicks read and update entries in it by position.
     */
    private List<MyMsgBean.MessageListBean> messageList;

    /**
     * A non-null saved state always wins, so recreation keeps the value saved in
     * onSaveInstanceState.
     */
    private void restorePageType(Bundle savedInstanceState){
        if (savedInstanceState == null){
            Bundle args = getArguments();
            if (args != null){
                pageType = args.getInt("fragment_args",0);
            }
        } else {
            pageType = savedInstanceState.getInt("fragment_args",0);
        }
    }
    private void initRefresh(){
        slRefresh.setOnRefreshListener(this);
        slRefresh.setColorSchemeResources(R.color.color_bg_fdc247);
    }
    /**
     * Passes 1 to the request, tagged with this fragment. Result code 0 installs a fresh adapter
     * with the empty-state text, the empty-state icon and the click listener. A non-zero code
     * shows the server message, and a null body does nothing. onAfter hides the spinner after
     * success or failure alike.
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
                        msgAdapter.setEmptyContent("你还未收到消息哟~", R.mipmap.ic_empty_my_msg);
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
        }).setTag(this).exe(1);
    }

    private void showRefreshing() {
        ViewUtils.setRefreshing(slRefresh, true);
    }
    private void hideRefreshing() {
        ViewUtils.setRefreshing(slRefresh, false);
    }

    @Override
    protected void onInflateView(Bundle savedInstanceState) {
        // pageType must be restored before inflation, and the bound views exist only after
        // ButterKnife.bind.
        restorePageType(savedInstanceState);
        super.onInflateView(savedInstanceState);
        setLayout(R.layout.fragment_mine_msg_pager);
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5, 15, true));
        loadMessages();
        // The refresh listener is attached only after the initial load has been started.
        initRefresh();
    }

    @Override
    public void onRefresh() {
        // Posts the event immediately, without waiting for the reload to finish.
        loadMessages();
        EventBus.getDefault().post(new MsgEvent());
    }

    OnItemClickListener<MyMsgBean.MessageListBean> itemClickListener = new OnItemClickListener<MyMsgBean.MessageListBean>() {
        @Override
        public void onItemClick(View view, final int position, final MyMsgBean.MessageListBean message) {
            // ClickGuard drops a tap that follows another too closely, so a quick double tap sends
            // a single read request.
            if (!ClickGuard.isFastDoubleClick()) {
                new MessageReadRequest(new ResponseCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData baseInnerData) {
                        if (baseInnerData.getResultCode() == 0) {
                            // Marks the row read locally with status 1 and redraws it, so no
                            // reload is needed.
                            messageList.get(position).setStatus(1);
                            msgAdapter.updateData(messageList, true);
                            // Type 2 opens a browser page whose URL is the H5 base URL plus the
                            // seqId; for seqId 42 the URL ends in "#/listDetails?seqId=42". Every
                            // other type opens HelpDetailsActivity, with the help id passed as a
                            // string extra under "draft_id".
                            if (message.getContent().getMessageType() == 2) {
                                startActivity(BrowserActivity.createIntent(
                                        ApiConfig.getH5BaseUrl() + "#/listDetails?seqId=" + message.getContent().getSeqId(), "积分竞猜", 5));
                            } else {
                                startActivity(new Intent(getActivity(), HelpDetailsActivity.class)
                                        .putExtra("draft_id", String.valueOf(message.getContent().getHelpId())));
                            }
                            EventBus.getDefault().post(new MsgEvent());
                        } else {
                            // On a non-zero result code the row stays unread and only the server
                            // message is shown.
                            ToastUtils.show(mContext, baseInnerData.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        ToastUtils.show(mContext, message);
                    }

                    // Only delegates to the base class; the read request never touches the refresh
                    // spinner.
                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }
                }).setTag(this).exe(message.getId());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to statistics on every resume.
        StatisticsUtils.trackPage("我的消息页");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            // Writes pageType under the key that restorePageType reads back.
            outState.putInt("fragment_args",pageType);
        }

    }
}
