/*
 * Shows one ordinary message row in the messages list and opens the matching screen when it is
 * tapped. The untyped b entry point casts the item and hands it to a, which fills in the publish
 * time and the title. The click overload a(View, int) then reads mItem to decide where to go. Type
 * 3 items open the system-message page with the content fields as extras, while other items branch
 * on the content's message type.
 */
package com.h24.me.holder;

import com.drabetro.qjwb.utils.click.RateLimiter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.db.IntentBuilder;
import com.drabetro.qjwb.domain.MyMsgBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.DateUtils;
import com.h24.me.activity.SystemMessagesActivity;

/**
 * 普通消息
 */

public class MsgViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.msg_title)
    TextView msgTitle;
    @BindView(R.id.msg_publishTime)
    TextView msgPublishTime;

    public MsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_msg);
    }

    @Override
    public void b(Object itemValue) {
        // Any item that is not a MyMsgBean.MessageListBean fails here with a ClassCastException.
        a((MyMsgBean.MessageListBean) itemValue);
    }

    @Override
    public void a(MyMsgBean.MessageListBean itemValue) {
        super.a(itemValue);
        msgPublishTime.setText(DateUtils.formatTime(mItem.getPublishTime()));
        // Type 3 shows the title wrapped in brackets; an empty title clears the text the view
        // already held.
        if (mItem.getType() == 3) {
            if (mItem.getTitle().length() > 0) {
                msgTitle.setText("【" + mItem.getTitle() + "】发来一条消息");
            } else {
                msgTitle.setText("");
            }
        } else {
            // Message type 2 may show the whole title, and every other non-type-3 item is cut to
            // three lines. The limit is set on each bind of this path because the view is reused
            // between rows.
            if (mItem.getContent().getMessageType() == 2) {
                msgTitle.setMaxLines(Integer.MAX_VALUE);
            } else {
                msgTitle.setMaxLines(3);
            }
            msgTitle.setText(mItem.getTitle());
        }

    }


    @Override
    public void a(View itemView, int viewType) {
        super.a(itemView, viewType);

        if (RateLimiter.isRapidClick()) {
            return;
        }
        // bool_tag is true only when getLinkOrArticle() equals 2; a value of 1, for example, sends
        // false.
        if (mItem.getType() == 3) {
            itemView.getContext().startActivity(
                    IntentBuilder.from(SystemMessagesActivity.class)
                            .put("page_title", "系统消息")
                            .put("title", mItem.getTitle())
                            .put("publish_date", mItem.getPublishTime())
                            .put("content", mItem.getContent().getTextContent())
                            .put("html_url", mItem.getContent().getLinkUrl())
                            .put("bool_tag", mItem.getContent().getLinkOrArticle() == 2)
                            .put("article_id", mItem.getContent().getArticleId())
                            .put(ArgKeys.DOC_TYPE, mItem.getContent().getDocType())
                            .put(ArgKeys.MESSAGE_ID, mItem.getId())
                            .build());
        } else {
            // Type 1 opens a post by its help id and type 2 opens the browser at the guess URL;
            // any other type ignores the tap.
            switch (mItem.getContent().getMessageType()) {
                case 1:
                    itemView.getContext().startActivity(PostDetailActivity.newIntent(mItem.getContent().getHelpId()));
                    break;
                case 2:
                    itemView.getContext().startActivity(BrowserActivity.newIntent(mItem.getContent().getGuessUrl(), "", 0));
                    break;
                default:
                    break;
            }
        }
    }
}
