/*
 * Feeds paged message responses into a load-more list and picks a holder for each row from two
 * numbers packed into one view type. bindItem appends each successful page and moves the footer to
 * its no-more or error state. getDataItemViewType packs an item's type together with its content's
 * message type, and onCreateHolder unpacks them. getLastPublishTime returns the publish time of
 * the last loaded item, or null when there is none.
 */
package com.h24.me.adapter;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.BaseRecyclerViewHolder;
import android.view.ViewGroup;

import com.drabetro.qjwb.domain.DataOwnMsg;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.message.CommentMsgHolder;
import com.h24.me.message.CommentReplyMsgHolder;
import com.h24.me.message.HotCommentMsgHolder;
import com.h24.me.message.MessageViewHolder;
import com.h24.me.message.NoticeMsgHolder;
import com.h24.me.message.PostCommentMsgHolder;
import com.h24.me.message.ReportCommentMsgHolder;
import com.h24.me.message.SystemMsgHolder;

import java.util.List;

public class MessageListAdapter extends LoadMoreAdapter<DataOwnMsg.MessageListBean, DataOwnMsg> {

    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    public static final int MESSAGE_TYPE_8 = 8;
    private static final int MESSAGE_TYPE_4_ALT = 4;
    private static final int MESSAGE_TYPE_15 = 15;

    public MessageListAdapter(List<DataOwnMsg.MessageListBean> list, LoadMoreListener<DataOwnMsg> listener) {
        super(list, listener);
    }

    /**
     * Returns null when getLastItem yields no item.
     */
    public Long getLastPublishTime() {
        DataOwnMsg.MessageListBean item = getLastItem();
        if (item != null) {
            return item.getPublishTime();
        }
        return null;
    }


    @Override
    public void bindItem(DataOwnMsg item, LoadStateCallback footer) {
        if (item != null && item.isSucceed()) {
            List<DataOwnMsg.MessageListBean> list = item.getMessageList();
            // If addData returns false for hasNextPage, the footer gets STATE_NO_MORE. A null or
            // failed response gives STATE_ERROR.
            boolean hasNextPage = addData(list, true);
            if (!hasNextPage) {
                footer.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            footer.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        final DataOwnMsg.MessageListBean item = getData(position);
        final DataOwnMsg.MessageListBean.ContentBean content = item.getContent();
        if (content != null) {
            int messageType = content.getMessageType();
            // The item type fills the bits above the low four, and the content's message type
            // fills the low four. For example, type 1 with message type 5 gives 16 + 5 = 21. Only
            // message types 0 to 15 decode back unchanged. Items without content fall back to the
            // base class's view type.
            final int msgCount = item.getType() << 4;
            return msgCount + messageType;
        }
        return super.getDataItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Decodes the same packing: 21 >> 4 gives 1 and 21 & 0xF gives 5, which selects
        // HotCommentMsgHolder. Item types 2 and 3 pick their holder from the high part alone,
        // before the low bits are read; for example, 38 (type 2, message 6) gives NoticeMsgHolder.
        final int msgType = viewType >> 4;
        if (msgType == MESSAGE_TYPE_2) {
            return new NoticeMsgHolder(parent);
        }
        if (msgType == MESSAGE_TYPE_3) {
            return new SystemMsgHolder(parent);
        }
        final int contentType = viewType & 0xF;
        switch (contentType) {
            case MESSAGE_TYPE_1:
                return new PostCommentMsgHolder(parent);
            case MESSAGE_TYPE_3:
            case MESSAGE_TYPE_7:
                return new CommentMsgHolder(parent);
            case MESSAGE_TYPE_4:
                return new MessageViewHolder(parent);
            case MESSAGE_TYPE_5:
                return new HotCommentMsgHolder(parent);
            case MESSAGE_TYPE_6:
                return new CommentReplyMsgHolder(parent);
            case MESSAGE_TYPE_8:
                return new ReportCommentMsgHolder(parent);
            default:
                // Content types 0, 2 and 9 to 15 land here and get SystemMsgHolder.
                return new SystemMsgHolder(parent);
        }
    }


}
