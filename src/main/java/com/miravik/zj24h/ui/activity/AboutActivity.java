/*
 * Shows the about page in a WebView. onCreate builds the page URL from the API base, the app
 * version and the common parameters. It then replaces the WebView cookies with one that carries
 * the current session id and loads the URL with the common headers. The toolbar shows the about
 * title, and when ChannelConfig reports a developer channel, a long press on that title opens
 * DeveloperActivity.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.config.ChannelConfig;
import com.miravik.zj24h.common.config.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.ui.widget.webview.H24WebView;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.WebUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.webview_about)
    H24WebView mWebView;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, getString(R.string.setting_about));
        if (ChannelConfig.isDeveloper()) {
            toolbarHelper.getTitleView(R.id.tv_toolbar_title_id).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startActivity(IntentBuilder.newIntent(DeveloperActivity.class).build());
                    return true;
                }
            });
        }
    }

    @Override
    protected String initToolbar() {
        return "关于页面";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come before mWebView is used below; until then the field is null.
        ButterKnife.bind(this);

        setNightModeEnabled(true);

        String url = WebUtils.appendCommonParams(ApiConfig.getBaseUrl() + "/homepage/about?ver=" + AppInfoUtils.getVersion());

        // createInstance must run before CookieSyncManager.getInstance further down.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing cookies are removed first, so the page gets only the sessionId cookie set
        // next.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        // The cookie is set for the same URL that is loaded, and it is synced before loadUrl so
        // the first request can carry it.
        cookieManager.setCookie(url, "sessionId=" + UserManager.getInstance().getSessionId());
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
        cookieSyncManager.sync();

        mWebView.loadUrl(url, WebUtils.getHeaders());
        StatisticsUtils.trackPage("关于页面");
    }

}
