/*
 * Shows the about page in a WebView. It builds the page URL from the API base path and the app
 * version name, signs it, replaces every WebView cookie with a single session cookie for that URL,
 * and loads it with signed headers. Links tapped inside the page open in the same WebView. In test
 * environments, a long press on the toolbar title opens the developer screen.
 */
package com.h24.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityAboutBinding;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.base.toolbar.styles.AbstractToolbar;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.h24.common.base.BaseActivity;

/**
 * Description：关于页面
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        AbstractToolbar titleToolbar = new TitleToolbar(this, toolbar, getString(R.string.setting_about));
        // The long-press entry to the developer screen is wired only when
        // AppEnvironment.isTestEnv() is true; in other builds the title has no long-click handler.
        if (AppEnvironment.isTestEnv()) {
            View title = titleToolbar.findViewById(R.id.tv_toolbar_title_id);
            title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startActivity(ActivityIntentBuilder.of(DeveloperActivity.class).build());
                    // Returning true consumes the long press, so the view does no further handling
                    // of that gesture.
                    return true;
                }
            });
        }
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The version query is appended before signing, so signUrl receives the complete URL; the
        // signed string is then used both as the cookie's target and as the URL that is loaded.
        String aboutUrl = ServerUrls.getApiBaseUrl() + "/homepage/about";
        aboutUrl += "?ver=" + AppUtils.getVersionName();
        aboutUrl = RequestSigner.signUrl(aboutUrl);
        // The legacy CookieSyncManager must be created before getInstance() is called at the sync
        // step below; calling getInstance() first throws.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        // Both session and persistent cookies are cleared first, so the only cookie the page
        // receives is the sessionId set next.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        // String concatenation turns a null session id into the text "sessionId=null".
        String sessionId = "sessionId=" + UserBiz.getInstance().getSessionId();
        cookieManager.setCookie(aboutUrl, sessionId);

        CookieSyncManager.getInstance().sync();
        binding.webviewAbout.loadUrl(aboutUrl, RequestSigner.getHeaders());
        // The client is attached after the first load. Returning true after view.loadUrl(url)
        // keeps tapped links inside this WebView instead of handing them to a browser; those
        // follow-up loads send no extra headers.
        binding.webviewAbout.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "关于页面";
    }
}
