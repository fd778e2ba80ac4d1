/*
 * Shows the user's message reminders, one MsgHolder per row inflated from item_mymsg_msg. Each
 * holder fills its title and publish date from a MyMsgBean.MessageListBean. Holders are reused
 * across rows, so bindData resets the title's selected state and line limit on every bind before
 * it applies the rules for each message type.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.MyMsgBean;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 我的消息提醒adapter
 */
public class MsgAdapter extends BaseRecyclerAdapter<MyMsgBean.MessageListBean, BaseViewHolder<MyMsgBean.MessageListBean>> {

    public MsgAdapter(List<MyMsgBean.MessageListBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder<MyMsgBean.MessageListBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Returns the concrete MsgHolder type, while onCreateItemViewHolder hands the same holder out
     * as the base type.
     */
    public MsgHolder createHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(ViewUtils.inflate(R.layout.item_mymsg_msg, parent, false));
    }

    public class MsgHolder extends BaseViewHolder<MyMsgBean.MessageListBean> {

        @BindView(R.id.msg_title)
        TextView msgTitle;
        @BindView(R.id.msg_publishTime)
        TextView msgPublishTime;
        @BindView(R.id.rl_msg)
        RelativeLayout rlMsg;

        /**
         * The title's line limit as the layout sets it, read once after the views are bound. It is
         * restored on each bind, so a row that got an unlimited limit for message type 2 does not
         * carry that limit into the next item.
         */
        private final int defaultMaxLines;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultMaxLines = msgTitle.getMaxLines();
        }

        @Override
        public void bindData() {
            // Status 1 marks the title selected and any other status clears it, so a reused row
            // never keeps an old item's selection.
            msgTitle.setSelected(item.getStatus() == 1);
            msgTitle.setMaxLines(defaultMaxLines);
            // Shows only month and day, two digits each, joined by a dash.
            msgPublishTime.setText(DateUtils.format(item.getPublishTime(), "MM-dd"));
            // Type 3 shows the title in 【】 followed by "有消息"; an empty title clears the text.
            if (item.getType() == 3) {
                msgTitle.setVisibility(View.VISIBLE);
                if (item.getTitle().length() > 0) {
                    msgTitle.setText("【" + item.getTitle() + "】" + "有消息");
                } else {
                    msgTitle.setText("");
                }
            } else {
                // Message type 2 lifts the line limit so the whole title shows. Other types keep
                // the default limit and leave the title's visibility as it was.
                if(item.getContent().getMessageType()==2) {
                    msgTitle.setMaxLines(Integer.MAX_VALUE);
                    msgTitle.setVisibility(View.VISIBLE);
                }
                msgTitle.setText(item.getTitle());
            }
        }
    }
}
