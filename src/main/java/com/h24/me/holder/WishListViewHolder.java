/*
 * Shows a wish-list message row and, on tap, opens either the system-message page or the browser,
 * chosen from the push text carried in the message content. Binding caches that push text in a
 * field, and the click handler reads only that field, so a tap acts on whatever the last bind
 * found. b casts the untyped item before delegating to a.
 */
package com.h24.me.holder;

import com.drabetro.qjwb.utils.click.RateLimiter;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.db.IntentBuilder;
import com.drabetro.qjwb.domain.MyMsgBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.me.activity.SystemMessagesActivity;
import com.h24.me.bean.WishListEntity;

public class WishListViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.msg_title)
    TextView mMsgTitle;
    @BindView(R.id.msg_publishTime)
    TextView mMsgPublishTime;


    /**
     * Kept from the last bind for the click handler. It is reset on each bind and set only when
     * the content is non-null.
     */
    private WishListEntity pushText;

    public WishListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_msg);
    }

    @Override
    public void b(Object itemValue) {
        a((MyMsgBean.MessageListBean) itemValue);
    }

    @Override
    public void a(MyMsgBean.MessageListBean itemValue) {
        super.a(itemValue);
        // Clearing first stops a recycled holder from keeping the previous row's push text when
        // the new content is null.
        pushText = null;
        if (itemValue.getContent() != null) {
            pushText = itemValue.getContent().getPushText();
        }
        // Date and title are set only when pushText exists; otherwise both views are cleared.
        if (pushText != null) {
            mMsgPublishTime.setText(TimeFormatUtils.format(itemValue.getPublishTime(), "MM-dd"));
            mMsgTitle.setText(itemValue.getTitle());
        } else {
            mMsgPublishTime.setText("");
            mMsgTitle.setText("");
        }
    }

    @Override
    public void a(View itemView, int viewType) {
        super.a(itemView, viewType);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        // Text wins over the link: with non-empty text the system-message page opens and also
        // receives the relevance URL. With empty text but a URL the browser opens at that URL.
        // With neither, or with no push text, the tap does nothing.
        if (pushText != null) {
            if (!TextUtils.isEmpty(pushText.getText())) {
                itemView.getContext().startActivity(IntentBuilder.from(SystemMessagesActivity.class)
                        .put("page_title", "系统消息")
                        .put("title", pushText.getPageTitle())
                        .put("publish_date", mItem.getPublishTime())
                        .put("content", pushText.getText())
                        .put("html_url", pushText.getRelevanceUrl())
                        .build());
            } else if (!TextUtils.isEmpty(pushText.getRelevanceUrl())) {
                itemView.getContext().startActivity(BrowserActivity.newIntent(pushText.getRelevanceUrl(), "", 0));
            }
        }

    }
}
