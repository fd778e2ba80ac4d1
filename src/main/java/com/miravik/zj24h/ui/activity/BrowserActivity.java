/*
 * Hosts an in-app web page whose behavior depends on a source code passed in with the URL and
 * title. On create it restores these values from the intent or saved state, binds the web view,
 * then sets up clients and JS bridges and loads the URL. For points-mall pages, an injected script
 * reports the page's share meta back through a bridge at 85% progress; that meta toggles the
 * toolbar share button and fills in the share fields. A login started from the page uses request
 * code 33, and finish hands its result to the caller. Page titles are kept on a stack, so back
 * navigation inside the web view restores the toolbar title.
 */
package com.miravik.zj24h.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.config.ApiConfig;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.common.constants.IntentKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.impl.RightButtonToolbar;
import com.miravik.zj24h.common.share.ShareHost;
import com.miravik.zj24h.common.web.DetailPageView;
import com.miravik.zj24h.common.web.H24ExtendedJsBridge;
import com.miravik.zj24h.common.web.H24JsBridge;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.ui.activity.zbtxz.ZBLoginActivity;
import com.miravik.zj24h.ui.widget.webview.H24WebView;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.WebUtils;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.Stack;

public class BrowserActivity extends BaseActivity implements DetailPageView {

    /**
     * When the login screen started with request code 33 returns this code, the current page is
     * reloaded; finish also passes the code on to this activity's caller.
     */
    public static final int RESULT_OK_REFRESH = 101;

    /**
     * Intent and saved-state key for the page source; the HTML_FROM_ values below select the share
     * text, share button visibility, JS bridges and URL handling.
     */
    public static final String EXTRA_HTML_FROM = "html_from";
    public static final int HTML_FROM_NONE = 0;
    public static final int HTML_FROM_DUIBA = 1;
    public static final int HTML_FROM_NEWS = 2;
    public static final int HTML_FROM_CALENDAR = 3;
    public static final int HTML_FROM_GUESS = 4;
    public static final int HTML_FROM_NORMAL = 5;
    public static final int HTML_FROM_GIFT = 6;

    /**
     * Fallback toolbar title from the extras, used when the page reports an empty title or the
     * title stack runs empty.
     */
    private String title = "";

    private String htmlUrl;
    private int dataId;
    private int htmlFrom;

    /**
     * Titles reported by the web view, most recent on top; onReceivedTitle pushes and goBackTitle
     * pops.
     */
    private Stack<String> titleHistory = new Stack<>();

    @BindView(R.id.web_view)
    H24WebView mWebView;

    private RightButtonToolbar toolbarHelper;

    /**
     * Handed to setResult in finish; stays 0, which is Activity.RESULT_CANCELED, unless the login
     * screen returns a result.
     */
    private int resultCode;

    @Override
    protected String initToolbar() {
        // The returned name is also used as the share page name in share.
        return htmlFrom == HTML_FROM_DUIBA ? "积分商城页" : "外链详情页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    /**
     * Only the URL, title and source are put here, so dataId in readExtras stays -1 unless a
     * caller adds IntentKeys.ID itself.
     */
    public static Intent createIntent(String html, String title, int from) {
        return IntentBuilder.create(BrowserActivity.class)
                .put("html_url", html)
                .put("title", title)
                .put(EXTRA_HTML_FROM, from)
                .build();
    }

    public static void start(Activity activity, String html) {
        // Opens the points mall with request code 1, so the caller receives the result set in
        // finish.
        activity.startActivityForResult(createIntent(html, "浙江24小时积分商城", HTML_FROM_DUIBA), 1);
    }

    @Override
    public void finish() {
        setResult(resultCode);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to ShareHelper, whatever its request code, before the login
        // check below.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);

        // 33: request code of the login screen opened from the mall page
        if (requestCode == 33) {
            // Stored so finish reports the login outcome to this activity's caller; with
            // RESULT_OK_REFRESH the page is also reloaded, which resyncs the session cookie where
            // the URL needs it.
            this.resultCode = resultCode;
            if (resultCode == RESULT_OK_REFRESH) {
                goBackInPage();
            }
        }
    }

    private void readExtras(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the intent; after recreation they
        // come from the keys written in onSaveInstanceState. A missing id falls back to -1 and a
        // missing source to HTML_FROM_NONE.
        if (savedInstanceState == null) {
            htmlUrl = getIntent().getStringExtra("html_url");
            dataId = getIntent().getIntExtra(IntentKeys.ID, -1);
            title = getIntent().getStringExtra("title");
            htmlFrom = getIntent().getIntExtra(EXTRA_HTML_FROM, HTML_FROM_NONE);
        } else {
            htmlUrl = savedInstanceState.getString("html_url");
            dataId = savedInstanceState.getInt(IntentKeys.ID, -1);
            title = savedInstanceState.getString("title");
            htmlFrom = savedInstanceState.getInt(EXTRA_HTML_FROM, HTML_FROM_NONE);
        }
    }

    private void share() {
        // Ignores taps that ClickGuard treats as coming too quickly after the previous one.
        if (ClickGuard.isFastClick()) {
            return;
        }

        ShareStyle shareStyle = ShareStyle.GRID_WITHOUT_CARD;

        // This local title shadows the field; this.title further down still means the title from
        // the extras.
        String title = mWebView.getTitle();
        String description;
        String thumb;
        String href = UrlUtils.toShareUrl(mWebView.getUrl());
        ShareBuilder builder;

        // Each source picks its own icon and description and sometimes a fixed title; otherwise
        // the web view title and the share form of the current URL are kept.
        switch (htmlFrom) {
            case HTML_FROM_NEWS:
                thumb = ApiConfig.DefaultShareIcon.news;
                description = "大新闻，小日子。24小时在身边";
                break;
            case HTML_FROM_CALENDAR:
                thumb = ApiConfig.DefaultShareIcon.calendar;
                title = "城市日历 | 每一天，大不同";
                description = "我用城市日历发现了许多我喜爱的活动，你也快来看看吧。";
                break;
            case HTML_FROM_DUIBA:
                thumb = ApiConfig.DefaultShareIcon.home;
                // Prefers the title from the page's share meta, then the web view title, then a
                // fixed mall name; isEmpty also covers the fields being null before any meta has
                // arrived.
                title = TextUtils.isEmpty(shareTitle)
                        ? (TextUtils.isEmpty(mWebView.getTitle())
                        ? "浙江24小时积分商城" : mWebView.getTitle()) : shareTitle;
                description = "下载浙江24小时，看新闻赚积分赢大奖！";

                // The link and image from the share meta replace the defaults only when they are
                // non-empty.
                if (!TextUtils.isEmpty(shareLink)) {
                    href = shareLink;
                }

                if (!TextUtils.isEmpty(shareImage)) {
                    thumb = shareImage;
                }

                StatisticsUtils.trackEvent("积分商城首页分享");
                break;
            case HTML_FROM_GIFT:
                thumb = ApiConfig.DefaultShareIcon.gift;
                title = "每日签到赢豪礼";
                description = "来自浙江24小时App";
                break;
            case HTML_FROM_GUESS:
                thumb = ApiConfig.DefaultShareIcon.guess;
                String url = mWebView.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // On a listDetails page the page title is used, but an empty title or one of
                    // exactly 积分竞猜 becomes the longer slogan. Other guess pages always get the
                    // slogan, and with no URL the page title is kept.
                    if (url.contains("listDetails")) {
                        title = TextUtils.isEmpty(mWebView.getTitle())
                                ? "积分竞猜，由你来预测热点走向"
                                : mWebView.getTitle();
                        title = title.equals("积分竞猜") ? "积分竞猜，由你来预测热点走向" : title;
                        description = "搏一搏，单车变摩托，你敢来试试么！";
                    } else {
                        title = "积分竞猜，由你来预测热点走向";
                        description = "大新闻，小日子。24小时在身边";
                    }
                } else {
                    description = "大新闻，小日子。24小时在身边";
                }

                break;
            case HTML_FROM_NONE:
            case HTML_FROM_NORMAL:
            default:
                description = "大新闻，小日子。24小时在身边";
                thumb = ApiConfig.DefaultShareIcon.home;
        }

        builder = ShareBuilder.create()
                .setStyle(shareStyle)
                .setPageName(initToolbar())
                .setTitle(title)
                .setDescription(description)
                .setImageUrl(thumb)
                .setTargetUrl(href);

        ShareHelper.share((ShareHost) getActivity(), builder);

        // Mall shares are also counted: per item when an id came with the intent, otherwise as a
        // home share.
        if (htmlFrom == HTML_FROM_DUIBA) {
            if (dataId != -1) {
                StatisticsUtils.trackItemShare(dataId, this.title);
            } else {
                StatisticsUtils.trackHomeShare();
            }
        }
    }

    private void setShareButtonVisibility(final int visibility) {
        // Does nothing until onToolbarReady has created the helper. The change is posted to the
        // main thread because DuiBaJsBridge calls this from the WebView's JavaScript bridge
        // thread, not the UI thread.
        if (toolbarHelper != null) {
            ViewUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    toolbarHelper.getRightButton().setVisibility(visibility);
                }
            });
        }
    }

    private void syncCookies(String url) {
        // Every existing cookie is removed first, so the web view is left with only the sessionId
        // cookie of the current UserManager session, set for this URL.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        String cookie = "sessionId=" + UserManager.get().getSessionId();
        cookieManager.setCookie(url, cookie);

        CookieSyncManager.getInstance().sync();
    }

    private void loadPage(String url) {
        // Unlike loadInitialUrl, every load here goes through buildUrl and the extra headers,
        // whatever the source.
        if (UrlUtils.needsSessionCookie(url)) {
            syncCookies(url);
        }

        mWebView.loadUrl(WebUtils.buildUrl(url), WebUtils.getHeaders());
    }

    private void loadInitialUrl() {
        // With an empty URL nothing is set up or loaded: no clients and no bridges.
        if (!TextUtils.isEmpty(htmlUrl)) {
            if (UrlUtils.needsSessionCookie(htmlUrl)) {
                syncCookies(htmlUrl);
            }

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                    // Fires once per page, because shareReady blocks repeats until a new
                    // navigation or a back press clears it. Only mall pages run the script, and
                    // only they register the duiba_app bridge that it calls.
                    if (newProgress >= 85 && htmlFrom == HTML_FROM_DUIBA && !shareReady) {
                        shareReady = true;
                        injectShareScript();
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                    // Empty or null titles are pushed too, so the depth of the stack follows title
                    // reports rather than the titles shown.
                    titleHistory.push(title);

                    if (toolbarHelper != null) {
                        if (TextUtils.isEmpty(title)) {
                            toolbarHelper.setTitle(BrowserActivity.this.title);
                        } else {
                            toolbarHelper.setTitle(title);
                        }
                    }
                }
            });

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A new mall navigation hides the share button and lets the share script run
                    // again on the next page.
                    if (htmlFrom == HTML_FROM_DUIBA) {
                        shareReady = false;
                        setShareButtonVisibility(View.GONE);
                    }

                    // Phone, SMS and mail links are handed to another app; if no app can take them
                    // nothing happens, and the URL is still consumed.
                    if (url.startsWith("tel:") || url.startsWith("sms:")
                            || url.startsWith("mailto:")) {
                        
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app can handle this link
                        }

                    } else if (url.startsWith("http") || url.startsWith("https")) {

                        if (htmlFrom == HTML_FROM_GIFT) {
                            // Gift pages get a timestamp parameter, so every load has a distinct
                            // URL; for example a/b becomes a/b?random=<ms>, and a/b?x=1 becomes
                            // a/b?x=1&random=<ms>.
                            url += (url.contains("?") ? "&" : "?") + "random=" + System.currentTimeMillis();
                        }

                        view.loadUrl(url);

                        // Loads the URL in this view, then returns true below Android O (API 26)
                        // and false from O on. Any other scheme falls through to true and is not
                        // loaded.
                        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
                    }

                    return true;
                }
            });

            mWebView.enableDownload();

            addJsInterfaces();

            // Relies on onToolbarReady having run already, since toolbarHelper is used here
            // without a null check. The mall page starts with its share button hidden until its
            // share meta arrives and loads through buildUrl with the extra headers; other sources
            // load the raw URL.
            if (htmlFrom == HTML_FROM_DUIBA) {
                toolbarHelper.getRightButton().setVisibility(View.GONE);
                mWebView.loadUrl(WebUtils.buildUrl(htmlUrl), WebUtils.getHeaders());
            } else {
                mWebView.loadUrl(htmlUrl);
            }
        }
    }

    private void injectShareScript() {
        String js = "";

        js = js + "javascript:(function(){";

        js = js+ "var element;";
        js = js+ "var content;";
        // Reads the content attribute of the element with id duiba-share-url and passes it to
        // DuiBaJsBridge.getDuiBaMetaShareUrl; a missing element or empty content is sent as the
        // string null, which the bridge treats as no share data.
        js = js+ "element=document.getElementById(\"duiba-share-url\");";
        js = js+ "if(element==null){";
        js = js+ "content=\"null\";";
        js = js+ "}else{";
        js = js+ "content=document.getElementById(\"duiba-share-url\").content;";
        js = js+ "if(content==\"\")content=\"null\";";
        js = js+ "}";
        js = js+ "duiba_app.getDuiBaMetaShareUrl(content);";

        js += "})()";

        // A javascript: URL runs the script inside the current page instead of navigating.
        mWebView.loadUrl(js);
    }

    private void addJsInterfaces() {
        // Every page gets the base bridge under the name h24.
        mWebView.addJavascriptInterface(new H24JsBridge(this), "h24");
        if (htmlFrom == HTML_FROM_DUIBA) {
            mWebView.addJavascriptInterface(new DuiBaJsBridge(), "duiba_app");
        }

        if (htmlFrom == HTML_FROM_GUESS || htmlFrom == HTML_FROM_NORMAL) {
            // Guess and normal pages also get the extended bridge, registered after the base one
            // under the same name h24.
            mWebView.addJavascriptInterface(new H24ExtendedJsBridge(this), "h24");
        }
    }

    private void goBackTitle() {
        // The top entry belongs to the page being left, so it is popped first; for example [A, B]
        // shows A, while [A] empties the stack and shows the title from the extras.
        if (!titleHistory.isEmpty()) {
            titleHistory.pop();
            if (!titleHistory.isEmpty()) {
                toolbarHelper.setTitle(titleHistory.peek());
            } else {
                toolbarHelper.setTitle(title);
            }
        }
    }

    private void goBackInPage() {
        // With history, the current URL is captured, the view steps back, and after 600 ms that
        // URL is loaded again through loadPage; without history the start URL is reloaded.
        if (mWebView.canGoBack()) {
            final String url = ApiConfig.resolveUrl(mWebView.getUrl());

            mWebView.goBack();
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPage(url);
                }
            }, 600);

        } else {
            loadPage(htmlUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the source and title are set before any
        // base-class setup runs.
        readExtras(savedInstanceState);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_html);
        // Binding has to come before loadInitialUrl, which uses mWebView.
        ButterKnife.bind(this);
        setNightModeEnabled(true);

        loadInitialUrl();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar toolbarActionBar) {
        toolbarHelper = new RightButtonToolbar(this, toolbar, title, R.mipmap.ic_detail_share_normal);
        // The share button is hidden for normal pages and shown for all others; loadInitialUrl
        // hides it again for mall pages until their share meta arrives.
        toolbarHelper.getRightButton().setVisibility(htmlFrom == HTML_FROM_NORMAL ? View.GONE : View.VISIBLE);
        toolbarHelper.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that readExtras reads back after recreation.
        outState.putString("html_url", htmlUrl);
        outState.putInt(IntentKeys.ID, dataId);
        outState.putString("title", title);
        outState.putInt(EXTRA_HTML_FROM, htmlFrom);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Forwarded so the web view pauses and resumes along with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view is detached from its parent before destroy, and only when that parent is a
        // ViewGroup; any exception from destroy is dropped.
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            try {
                mWebView.destroy();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Only the first, non-repeated Back press is handled here: a web view with history steps
        // back, clears shareReady, restores the previous title and consumes the event. Otherwise
        // the default handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {

            if (mWebView.canGoBack()) {

                mWebView.goBack();

                shareReady = false;
                goBackTitle();

                consumed = true;
            } else {
                consumed = super.onKeyDown(keyCode, event);
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;

    }

    private class DuiBaJsBridge {

        @JavascriptInterface
        public void getDuiBaMetaShareUrl(String url) {
            // Empty input, or the string null sent by the injected script, hides the share button
            // and clears all three share fields.
            if (TextUtils.isEmpty(url) || url.equals("null")) {
                setShareButtonVisibility(View.GONE);
                shareTitle = "";
                shareImage = "";
                shareLink = "";
            } else {
                // expected format: link|image|title|...
                String[] shareInfo = url.split("\\|");
                if (shareInfo.length == 4) {
                    setShareButtonVisibility(View.VISIBLE);
                    shareLink = shareInfo[0];
                    shareImage = shareInfo[1];
                    shareTitle = shareInfo[2];
                } else {
                    setShareButtonVisibility(View.GONE);
                    shareTitle = "";
                    shareImage = "";
                    shareLink = "";
                }
            }
        }

        @JavascriptInterface
        public void login() {
            // Uses request code 33, which onActivityResult checks in order to store the login
            // result and reload the page.
            Intent intent = new Intent(getActivity(), ZBLoginActivity.class);
            startActivityForResult(intent, 33);
        }

    }

    /**
     * Set once the share script has been injected for the current mall page; cleared on navigation
     * and on Back.
     */
    private boolean shareReady;

    /**
     * Share meta from the mall page: null until the bridge first reports, empty when the page had
     * none.
     */
    private String shareTitle;
    private String shareImage;
    private String shareLink;

    @Override
    public void loadUrlDeferred(final String url) {
        // Empty URLs are ignored; the load is posted to the web view, so it runs on the view's UI
        // thread after any pending work.
        if (!TextUtils.isEmpty(url)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(url);
                }
            });
        }
    }
}
