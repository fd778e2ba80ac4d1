/*
 * Shows notice messages in a RecyclerView using raw base types, with one layout for every row.
 * onCreateViewHolder hands off to the public createNoticeHolder. The inner NoticeHolder binds its
 * views in its constructor, then fills them in bindData from mData, the item held by the base
 * holder, taken as a MyMsgBean.MessageListBean.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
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

public class NoticeAdapter extends BaseRecyclerAdapter {
    /**
     * The raw List is passed to the base adapter unchecked, so its items must be
     * MyMsgBean.MessageListBean or bindData will fail on the cast.
     */
    public NoticeAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through but not used when the holder is built.
        return createNoticeHolder(parent, viewType);
    }

    public NoticeHolder createNoticeHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(ViewUtils.inflate(R.layout.item_mymsg_notice, parent, false));
    }

    public class NoticeHolder extends BaseViewHolder<MyMsgBean.MessageListBean> {
        @BindView(R.id.msg_title)
        TextView msgTitle;
        @BindView(R.id.msg_content)
        TextView msgContent;
        @BindView(R.id.msg_publishTime)
        TextView msgPublishTime;

        public NoticeHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every view field before bindData runs.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindData() {
            // A status of 1 marks the title and content as selected; any other status clears the
            // flag, which resets a recycled row.
            msgTitle.setSelected(mData.getStatus()==1);
            msgContent.setSelected(mData.getStatus()==1);
            // The title line is always the same fixed text; the message's own title goes into the
            // content line.
            msgTitle.setText("系统消息");
            msgContent.setText(mData.getTitle());
            // The "MM-dd" pattern gives a two-digit month and day, with no year.
            msgPublishTime.setText(DateUtils.formatDate(mData.getPublishTime(), "MM-dd"));
        }
    }

}
