/*
 * Extends the article web view holder with an activity notice. After the parent binds the page,
 * the notice text and its label are shown together when the draft carries an activity message, and
 * hidden together otherwise.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsDetailWebviewActiveBinding;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;

/**
 * 带活动信息的网页详情Holder
 *
 */

public class ActiveWebViewHolder extends WebViewHolder {

    private NewsDetailWebviewActiveBinding binding;

    public ActiveWebViewHolder(ViewGroup parent) {
        this(parent, R.layout.layout_news_detail_webview_active);
    }

    public ActiveWebViewHolder(@androidx.annotation.NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        binding = NewsDetailWebviewActiveBinding.bind(itemView);
    }

    @Override
    public void bindView(DraftHolder data) {
        // On later binds the parent returns early, but the notice below is still refreshed on
        // every bind.
        super.bindView(data);

        DraftDetailBean draft = data.getDraft();
        if (TextUtils.isEmpty(draft.getActivityMessage())) {
            binding.activeNoticeView.setVisibility(View.GONE);
            binding.activeNoticeLabelView.setVisibility(View.GONE);
        } else {
            binding.activeNoticeView.setVisibility(View.VISIBLE);
            binding.activeNoticeLabelView.setVisibility(View.VISIBLE);
            binding.activeNoticeView.setText(draft.getActivityMessage());
        }
    }
}
