/*
 * Shows one type of the user's messages in a pull-to-refresh list with paging. The type comes from
 * the fragment arguments, or from saved state after recreation, and every request sends it. Each
 * successful full load builds a new adapter around the returned list. The adapter calls back into
 * this fragment for the next page, keyed by its last publish time. Tapping an unread message sends
 * a read request. A successful read and every refresh post a MsgEvent on the EventBus, and taps on
 * types 1 to 3 also log an analytics event.
 */
package com.h24.me.fragment;

import com.obribex.adapter.page.LoadStateCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentMineMsgPagerBinding;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.domain.eventbus.MsgEvent;
import com.drabetro.qjwb.net.request.MsgReadRequest;
import com.drabetro.qjwb.net.request.UserMsgRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.MessageListAdapter;
import com.h24.me.constant.MessageTypeDef;
import network.callback.DetailedCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends BaseFragment implements com.welveria.refresh.callback.OnRefreshCallback, LoadMoreListener<DataOwnMsg> {

    private FragmentMineMsgPagerBinding binding;

    private int messageType;

    private MessageListAdapter adapter;
    private List<DataOwnMsg.MessageListBean> messageList;

    /**
     * Saved state is preferred over the arguments because onSaveInstanceState writes the current
     * type under the same key.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            messageType = bundle.getInt("fragment_args");
        } else {
            messageType = getArguments().getInt("fragment_args");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragment_args", messageType);
    }

    /**
     * isFirstLoad picks the mode: the first load puts a LoadLayout over the refresh layout with no
     * minimum delay, and a refresh uses no layout and a minimum delay of 1000 ms.
     */
    private void loadMessages(boolean isFirstLoad) {

        new UserMsgRequest(new BaseApiCallback<DataOwnMsg>() {

            @Override
            public void onSuccess(DataOwnMsg data) {
                // A nonzero result code keeps the old adapter and list and only shows the message.
                // On success the adapter is replaced, not updated, so pages loaded earlier are
                // dropped and the list starts again from the first page.
                if (data.getResultCode() == 0) {
                    messageList = data.getMessageList();
                    adapter = new MessageListAdapter(messageList, MessageListFragment.this);
                    adapter.setEmptyPage(new EmptyPageHolder("你还未收到消息哟~", R.mipmap.ic_empty_my_msg));
                    adapter.setOnItemClickListener(itemClickListener);
                    binding.rvContent.setAdapter(adapter);
                } else {
                    ToastUtils.showShortToast(getActivity(), data.getResultMsg());
                }
            }

            @Override
            public void onFinish() {
                binding.slRefresh.stopRefresh();
            }
        }).setTag(this).setListener(isFirstLoad ? new LoadLayout(binding.slRefresh, null) : null).setMinDelay(isFirstLoad ? 0 : 1000).execute(messageType);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataOwnMsg> callback) {
        // Pages by the last loaded publish time for the same type. adapter must already exist,
        // which holds only once loadMessages has succeeded.
        new UserMsgRequest(callback).setTag(this).execute(messageType, adapter.getLastPublishTime());
    }

    @Override
    public void onRefresh() {
        // The event is posted right after the request starts, without waiting for its result.
        loadMessages(false);
        EventBus.getDefault().post(new MsgEvent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_msg_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadMessages at the end of this method, which sends messageType.
        readArguments(savedInstanceState);
        binding = FragmentMineMsgPagerBinding.bind(view);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 添加分割线
        binding.rvContent.addItemDecoration(new DividerBuilder(getContext()).setHeight(1).setColorRes(R.color.divider_f0f0f0).build());
        binding.slRefresh.setHeaderView(new CommonRefreshHeader(getContext()));
        binding.slRefresh.setOnRefreshCallback(this);
        loadMessages(true);
    }

    @Override
    public void onLoadSuccess(DataOwnMsg dataOwnMsg, LoadStateCallback holder) {
        // Passes a loaded page and its load-state holder to the adapter to bind.
        adapter.bindItem(dataOwnMsg, holder);
    }

    /**
     * Created with the fragment, it reads adapter at click time, so it acts on whichever adapter
     * is attached at that moment.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // Ignores taps that RateLimiter counts as rapid repeats, so a double tap doesn't send
            // two read requests or log two events.
            if (RateLimiter.isRapidClick()) {
                return;
            }

            int messageId = adapter.getData(position).getId();

            // Only status 0 sends a read request. A success posts MsgEvent, while a nonzero result
            // code or an error shows a toast; the item's own status isn't changed here.
            if (adapter.getData(position).getStatus() == 0) {
                new MsgReadRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData data) {
                        if (data.getResultCode() == 0) {
                            EventBus.getDefault().post(new MsgEvent());
                        } else {
                            ToastUtils.showShortToast(getContext(), data.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(String message, int type) {
                        ToastUtils.showShortToast(getContext(), message);
                    }
                }).setTag(MessageListFragment.this).execute(messageId);
            }

            // Types 1, 2 and 3 each log their own event, and any other type logs nothing.
            if (messageType == MessageTypeDef.MSG_TYPE_1) {
                Analytics.create(getContext(), "7032", "我的消息", false).setEventName("我的消息-消息列表进入消息详情").setObjectId(messageId).build().send();
            } else if (messageType == MessageTypeDef.MSG_TYPE_2) {
                Analytics.create(getContext(), "7045", "我的消息", false).setEventName("通知列表点击通知").setObjectId(messageId).build().send();
            } else if (messageType == MessageTypeDef.MSG_TYPE_3) {
                if (adapter.getData(position) != null && adapter.getData(position).getContent() != null) {
                    adapter.getData(position).getContent().getDocType();
                }
                Analytics.create(getContext(), "7046", "我的消息", false).setEventName("活动列表点击活动").build().send();
            }
        }
    };
}
