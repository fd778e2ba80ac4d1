/*
 * Binds one system-message row and opens its detail on click. bindView takes the push text from
 * the message content, caches it in msgBean, and fills in the date and title. onItemClick then
 * opens the in-app message page when the text is present, and otherwise opens the browser on the
 * linked address. Rapid repeat clicks are ignored.
 */
package com.h24.me.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MineMsgItemBinding;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.me.activity.SystemMessagesActivity;
import com.h24.me.bean.MsgWishListBean;

/**
 * 系统消息.
 */
public class MessageViewHolder extends BaseMsgHolder {

    final MineMsgItemBinding binding;
    /**
     * Replaced on every bind so that onItemClick reads the push text of the message currently
     * shown in this row.
     */
    private MsgWishListBean msgBean;

    public MessageViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, R.layout.mine_msg_item_msg);
        binding = MineMsgItemBinding.bind(itemView);
    }

    /**
     * handling clicks
     *
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Base handling runs first, even for clicks that the rate limiter then drops.
        super.onItemClick(view, position);


        if (!RateLimiter.isRapidClick()) {
            if (msgBean != null) {
                if (!TextUtils.isEmpty(msgBean.getText())) {
                    // Text takes priority over the link. The detail page gets the push title, the
                    // bound data's publish time, the body and the link. The link alone is used
                    // only when the text is empty.
                    view.getContext().startActivity(
                            ActivityIntentBuilder.of(SystemMessagesActivity.class).
                                    putExtra("page_title", "系统消息").
                                    putExtra("title", msgBean.getPageTitle()).
                                    putExtra("publish_date", mData.getPublishTime()).
                                    putExtra("content", msgBean.getText()).
                                    putExtra("html_url", msgBean.getRelevanceUrl())
                                    .build());
                } else {
                    if (!TextUtils.isEmpty(msgBean.getRelevanceUrl())) {
                        view.getContext().startActivity(
                                BrowserActivity.createIntent(msgBean.getRelevanceUrl(), "", 0));
                    }
                }
            }
        }
    }


    /**
     * binding data to layout
     *
     * @param data
     */
    @Override
    public void bindView(DataOwnMsg.MessageListBean data) {
        // Without a pushText the title and time views are cleared, and clicks do nothing.
        super.bindView(data);

        // Reset first so that a recycled holder does not keep the previous row's message.
        msgBean = null;
        if (data.getContent() != null) {
            msgBean = data.getContent().getPushText();
        }
        if (msgBean == null) {
            binding.publishTimeText.setText("");
            binding.titleText.setText("");
            return;
        }
        // The publish time goes through TimeFormatUtils with MM-dd as its pattern. The title comes
        // from the message itself, not from the push text's page title.
        binding.publishTimeText.setText(TimeFormatUtils.formatDayOrPattern(data.getPublishTime(), "MM-dd"));
        binding.titleText.setText(data.getTitle());
    }
}
