/*
 * Row for system and post messages, split by the message's own type 3 against every other type.
 * Type 3 binds a bracketed sender title, and a click opens the system messages screen with text,
 * link, article and doc-type extras plus the message id. Other types show the raw title with a
 * line limit, and a click routes on the content's message type. bindView and onItemClick make the
 * same split, so a change to one should be matched in the other.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.MineMsgItemBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.FormatUtils;
import com.h24.me.activity.SystemMessagesActivity;

public class SystemMsgHolder extends BaseMsgHolder {

    final MineMsgItemBinding binding = MineMsgItemBinding.bind(itemView);

    public SystemMsgHolder(ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_msg);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        if (mData.getType() == 3) { //系统消息
            // bool_tag is true only when linkOrArticle equals 2; the screen always receives both
            // the link URL and the article id with its doc type.
            v.getContext().startActivity(
                    ActivityIntentBuilder.of(SystemMessagesActivity.class)
                            .putExtra("page_title", "系统消息")
                            .putExtra("title", mData.getTitle())
                            .putExtra("publish_date", this.mData.getPublishTime())
                            .putExtra("content", mData.getContent().getTextContent())
                            .putExtra("html_url", mData.getContent().getLinkUrl())
                            .putExtra("bool_tag", mData.getContent().getLinkOrArticle() == 2)
                            .putExtra("article_id", mData.getContent().getArticleId())
                            .putExtra(ExtraKeys.docType, mData.getContent().getDocType())
                            .putExtra(ExtraKeys.msgId ,mData.getId())
                            .build());
        } else {
            // Message type 1 opens the post detail and 2 opens the guess URL in the browser with
            // an empty title and flag 0. Any other value does nothing beyond marking the row read.
            switch (mData.getContent().getMessageType()){
                case 1:
                    v.getContext().startActivity(PostDetailActivity.createIntent(mData.getContent().getHelpId()));
                    break;
                case 2:
                    v.getContext().startActivity(BrowserActivity.createIntent(mData.getContent().getGuessUrl(), "", 0));
                    break;
            }
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.publishTimeText.setText(FormatUtils.formatFullDate(mData.getPublishTime()));
        if (mData.getType() == 3) { //系统消息
            // An empty title clears the text instead of showing empty brackets.
            if (mData.getTitle().length() > 0) {
                binding.titleText.setText("【" + mData.getTitle() + "】发来一条消息");
            } else {
                binding.titleText.setText("");
            }
        } else {
            // Type 2, the one whose click opens a browser, shows the whole title and other types
            // stop at three lines; maxLines is set on each bind because rows are reused across
            // types.
            if (mData.getContent().getMessageType() == 2) { //不限行数
                binding.titleText.setMaxLines(Integer.MAX_VALUE);
            } else {
                binding.titleText.setMaxLines(3);
            }
            binding.titleText.setText(mData.getTitle());
        }
    }
}
