/*
 * Shows one system message: its title, publish time, body, an optional feedback block and an
 * optional button that leads to the original content. readArguments fills the fields from the
 * launch intent on first creation, or from the saved-state bundle on re-creation, using the same
 * keys and defaults in both paths. onCreate then copies the fields into the views. The button
 * handler opens either an article or a browser page and logs the click.
 */
package com.h24.me.activity;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivitySystemMessagesBinding;
import com.drabetro.qjwb.binding.SystemMessageFeedbackBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.base.BaseActivity;

/**
 * 系统消息
 */
public class SystemMessagesActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySystemMessagesBinding binding;

    /**
     * The toolbar title comes from this extra, not from the fixed string that getPageTitle
     * returns.
     */
    private String pageTitle;
    private String title;
    private long publishDate;
    private String content;
    private String feedback;
    private String htmlUrl;
    /**
     * sourceType and sourceId are filled only when isArticleTag is true; otherwise they stay 0,
     * and that 0 is the article id sent with the click analytics.
     */
    private int sourceType;
    private int sourceId;
    private int messageType;
    private boolean isArticleTag;


    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageTitle = getIntent().getStringExtra("page_title");
            title = getIntent().getStringExtra("title");
            // A missing date falls back to the current time, so the page then shows the moment it
            // was opened.
            publishDate = getIntent().getLongExtra("publish_date", System.currentTimeMillis());
            content = getIntent().getStringExtra("content");
            feedback = getIntent().getStringExtra("feedback");
            htmlUrl = getIntent().getStringExtra("html_url");
            messageType = getIntent().getIntExtra(ExtraKeys.KEY_MESSAGE_TYPE, 0);
            isArticleTag = getIntent().getBooleanExtra("bool_tag", false);
            // Source type and article id are read only for article messages.
            if (isArticleTag) {
                sourceType = getIntent().getIntExtra(ExtraKeys.KEY_SOURCE_TYPE, 0);
                sourceId = getIntent().getIntExtra("article_id", 0);
            }
        } else {
            // On re-creation the same keys and defaults are read from the saved bundle instead of
            // the intent.
            pageTitle = savedInstanceState.getString("page_title");
            title = savedInstanceState.getString("title");
            publishDate = savedInstanceState.getLong("publish_date", System.currentTimeMillis());
            content = savedInstanceState.getString("content");
            feedback = savedInstanceState.getString("feedback");
            htmlUrl = savedInstanceState.getString("html_url");
            messageType = savedInstanceState.getInt(ExtraKeys.KEY_MESSAGE_TYPE, 0);
            isArticleTag = savedInstanceState.getBoolean("bool_tag", false);
            if (isArticleTag) {
                sourceType = savedInstanceState.getInt(ExtraKeys.KEY_SOURCE_TYPE, 0);
                sourceId = savedInstanceState.getInt("article_id", 0);
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "系统消息页";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, pageTitle);
    }

    @Override
    public void onClick(View v) {
        if (RateLimiter.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.tv_enter_original:
                // Article messages go through ContentRouter with their source type, id, title and
                // URL; all others open htmlUrl in the in-app browser with no title.
                if (isArticleTag) {
                    ContentRouter.openArticle(this, sourceType, sourceId, title, htmlUrl);
                } else {
                    startActivity(BrowserActivity.createIntent(htmlUrl, null, 0));
                }
                //原文入口点击
                Analytics.create(this, "7047", "我的消息", false)
                        .
                                setEventName("活动列表-进入原文")
                        .
                                setArticleId(sourceId)
                        .
                                setObjectName(title)
                        .
                                setObjectType("C01")
                        .
                                setUrl(htmlUrl)
                        .
                                build().send();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemMessagesBinding.inflate(getLayoutInflater());
        // Arguments are read before any view is filled, because every setText below uses these
        // fields.
        readArguments(savedInstanceState);
        setContentView(binding.getRoot());
        binding.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        // The publish time is formatted as year-month-day hour:minute by the given pattern.
        binding.dateView.setText(TimeFormatUtils.formatWithPattern(publishDate, "yyyy-MM-dd HH:mm"));
        binding.contentView.setText(TextUtils.isEmpty(content) ? "" : content);
        // The button is hidden only for a non-article message without a URL; an article message
        // shows it even when the URL is empty.
        binding.enterOriginalButton.setVisibility(!isArticleTag && TextUtils.isEmpty(htmlUrl) ? View.GONE : View.VISIBLE);
        binding.enterOriginalButton.setOnClickListener(this);
        // The feedback stub is inflated only when there is feedback text. After that, the body
        // keeps its extra line spacing but its spacing multiplier becomes 1.1.
        if (!TextUtils.isEmpty(feedback)) {
            SystemMessageFeedbackBinding feedbackBinding = SystemMessageFeedbackBinding.bind(binding.feedbackStub.inflate());
            feedbackBinding.feedbackText.setText(feedback);
            binding.contentView.setLineSpacing(binding.contentView.getLineSpacingExtra(), 1.1f);
        }
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
