/*
 * Shows one system message: its title, publish time and content, with the page title in the
 * toolbar. The values come from the launch intent on a fresh start and from the saved state after
 * re-creation. onCreate fills the text views once, right after binding.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.ToolbarHelper;
import com.miravik.zj24h.utils.DateUtils;

public class SystemMessagesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String content, title;
    private long publishDate;
    private String pageTitle;

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageTitle = getIntent().getStringExtra("page_title");
            title = getIntent().getStringExtra("title");
            // A missing publish date falls back to the current time, both here and on restore.
            publishDate = getIntent().getLongExtra("publish_date", System.currentTimeMillis());
            content = getIntent().getStringExtra("content");
        } else {
            // The page title is saved and restored under the key "data", not under the intent key
            // "page_title".
            pageTitle = savedInstanceState.getString("data");
            title = savedInstanceState.getString("title");
            publishDate = savedInstanceState.getLong("publish_date", System.currentTimeMillis());
            content = savedInstanceState.getString("content");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("data", pageTitle);
        outState.putString("title", title);
        outState.putLong("publish_date", publishDate);
        outState.putString("content", content);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarHelper.setup(this, toolbar, pageTitle);
    }

    @Override
    protected String initToolbar() {
        return "系统消息页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first, so the text views can be filled as soon as they are bound.
        readArguments(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // Shows the publish time in milliseconds as yyyy-MM-dd HH:mm:ss, and a null or empty title
        // or content is shown as empty text.
        tvPublishDate.setText(DateUtils.format(publishDate, "yyyy-MM-dd HH:mm:ss"));
        tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
    }
}
