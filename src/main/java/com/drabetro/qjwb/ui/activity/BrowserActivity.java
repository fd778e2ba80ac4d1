/*
 * Hosts an in-app WebView. It starts from a URL, title and htmlFrom value taken from the intent,
 * and keeps its own stack of PageRequest entries next to the WebView's history. openPage pushes
 * the current request. loadPage sets the session cookie, signs the URL when required and loads it.
 * The back key and a successful login pop that stack. htmlFrom decides which JavaScript bridges
 * are registered, the share-button rules, the page name and the share defaults filled in by
 * onShare. Bridge callbacks arrive off the UI thread, so their UI work is posted to the main
 * thread.
 */
package com.drabetro.qjwb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BrowserActivityBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageButtonToolbar;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.v.SuccessCallback;
import com.drabetro.qjwb.common.webjs.ShareBridge;
import com.drabetro.qjwb.common.webjs.UrlCallback;
import com.drabetro.qjwb.common.webjs.WebCloudJSInterface;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.url.ServerUrls.ApiPaths;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.base.BaseActivity;
import com.h24.me.activity.txz.ZBLoginActivity;
import cn.daily.router.RouteBuilder;

import java.util.Stack;

/**
 * 处理站内的web页面跳转
 * <p>
 * 在这里主要是用于积分商城页面
 */
public class BrowserActivity extends BaseActivity implements UrlCallback, ShareBridge.ShareListener {
    /**
     * Request code for the login screen started by the page bridge. onActivityResult matches it to
     * store the result and reload after a successful login.
     */
    public static final int REQUEST_CODE_LOGIN = 0x21;
    /**
     * PageRequests left behind by openPage, newest on top. The back key pops them without
     * reloading, and reloadPreviousPage pops them after a login.
     */
    private Stack<PageRequest> pageHistory = new Stack<>();
    /**
     * Request most recently passed to loadPage. onSaveInstanceState persists its URL and title.
     */
    private PageRequest currentPage;
    /**
     * Object id from the ExtraKeys.objectId extra, or -1 when absent. In onShare, any other value
     * selects the product-share analytics event instead of the home-share one.
     */
    private int sourceId;
    /**
     * Page kind from the html_from extra, 0 when missing. It selects bridges, share rules and page
     * name, and for 6 it adds a cache-busting query parameter.
     */
    private int htmlFrom;
    /**
     * Last result code from the login screen, handed back to the caller in finish. It stays 0 if
     * no login result arrived.
     */
    private int resultCode;
    /**
     * Share URL, image and title read from the page's meta tag by getDuiBaMetaShareUrl. For
     * htmlFrom 1, onShare uses them as fallbacks. They are reset to empty strings when the tag is
     * missing or malformed.
     */
    private String shareUrl;
    private String shareImage;
    private String shareTitle;

    private BrowserActivityBinding binding;
    private ImageButtonToolbar toolbarHelper;

    /**
     * Opens the browser with an empty title and htmlFrom 1, expecting a result under request code
     * 0x02.
     */
    public static void start(Activity activity, String url) {
        Intent intent = createIntent(url, "", 1);
        activity.startActivityForResult(intent, 0x02);
    }

    /**
     * 设置cookie
     *
     * @param url url
     */
    private void syncCookies(String url) {
        // On older releases the sync manager must exist before sync() can be called. From Lollipop
        // on, flush() persists the cookie instead.
        CookieSyncManager.createInstance(this);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // Replaces the sessionId cookie for this URL with the current user's session id, so the
        // page is requested as that user.
        String cookie = "sessionId=" + UserBiz.getInstance().getSessionId();
        manager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Makes page current and applies its link-flag share visibility. Unless goBack is set, it also
     * updates the title, sets the cookie and loads the URL. With goBack true the WebView has
     * already navigated back, so only the bookkeeping and the share button change.
     */
    private void loadPage(PageRequest page, boolean goBack) {
        currentPage = page;
        ShareUrlParams params = currentPage.getLinkInfo();
        // The share button changes only when the URL carries flags; otherwise it keeps its current
        // state.
        if (params.hasFlags()) {
            setShareButtonVisible(params.isShareVisible());
        }
        if (!goBack) {
            // A null title leaves the toolbar as it is. An empty one blanks it until the page
            // reports its own title.
            if (currentPage.getTitle() != null) {
                updateToolbarTitle("", currentPage.getTitle());
            }

            if (HighlightUtils.isValidUrl(currentPage.getUrl())) {
                syncCookies(currentPage.getUrl());
            }
            String url = currentPage.getUrl();
            // URLs containing /duiba/homepage, or whose link info asks for signing, are rewritten
            // by RequestSigner and sent with its extra headers. All other URLs load unchanged.
            if (url.contains("/duiba/homepage") || params.isSignRequired()) {
                binding.webView.loadUrl(RequestSigner.signUrl(url), RequestSigner.getHeaders());
            } else {
                binding.webView.loadUrl(url);
            }
        }
    }

    /**
     * Packs the three extras that parseArguments reads back under the same keys.
     */
    public static Intent createIntent(String url, String articleTitle, int htmlFrom) {
        return ActivityIntentBuilder.of(BrowserActivity.class)
                .putExtra("html_url", url)
                .putExtra("title", articleTitle)
                .putExtra("html_from", htmlFrom)
                .build();
    }

    /**
     * Installs the clients and bridges and loads the first page. With an empty start URL it
     * returns before any of that, leaving the WebView blank.
     */
    private void setupWebView() {
        // htmlFrom 7 never shows the share button, and setShareButtonVisible keeps it hidden as
        // well.
        if (htmlFrom == 7) {
            toolbarHelper.getRightImageButton().setVisibility(View.GONE);
        }
        String url = currentPage.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is shown only when the request has no title of its own.
                updateToolbarTitle(title, currentPage.getTitle());
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            // Marks a navigation as a redirect. Redirected loads stay in place in the WebView
            // instead of becoming a new PageRequest.
            private boolean redirected;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Below N there is no redirect flag, so the window between page start and page
                    // finish is used instead; this clears it once loading ends.
                    redirected = false;
                }
                // For htmlFrom 1 pages whose URL has no share flags, the share info is read from
                // the page's meta tag by an injected script.
                if ((currentPage == null || !currentPage.getLinkInfo().hasFlags()) && htmlFrom == 1) {
                    fetchShareMeta();
                }
                String title = view.getTitle();
                // Titles that start with http are treated as URLs rather than real titles and are
                // skipped.
                if (title != null && !title.startsWith("http")) {
                    updateToolbarTitle(title, currentPage.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Before N, a link followed while a page is still loading is counted as a
                    // redirect.
                    redirected = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A web link becomes a new PageRequest pushed onto pageHistory, unless it came
                // from a redirect. A redirect loads in place, so the redirecting URL gets no stack
                // entry.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (htmlFrom == 6) {
                        // For htmlFrom 6 a timestamp is appended so each load gets a distinct URL.
                        // For example, a/b becomes a/b?random=<current millis>, and a?x=1 becomes
                        // a?x=1&random=<current millis>.
                        url = url + (url.contains("?") ? "&" : "?") + "random=" + System.currentTimeMillis();
                    }
                    if (!redirected) {
                        BrowserActivity.this.openPage(new PageRequest(url));
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else if (url.startsWith("h24app")) {
                    Intent intent = new Intent(getActivity(), OuterBridgeActivity.class);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays") || url.startsWith("alipay") || url.startsWith("weixin://wap/pay")) {
                    RouteBuilder.from(AppUtils.getContext())
                            .enableDirectMode()
                            .open(url);
                    return true;
                } else {
                    // Other schemes get the default WebView handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Records the redirect flag first; the base implementation then forwards the URL
                // to the String overload above.
                redirected = request.isRedirect();
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Bridges are registered after initialize and before the first load, so the first page can
        // already call them.
        binding.webView.initialize();
        addJsInterfaces();
        // currentPage is already set at this point, so openPage also pushes this start request
        // onto pageHistory.
        openPage(currentPage);
    }

    /**
     * On recreation it reads URL, title, htmlFrom and object id from the saved state, otherwise
     * from the launch intent. htmlFrom is assigned inside the setFrom call, so the field and the
     * request match. Missing values give a null URL and title, htmlFrom 0 and sourceId -1.
     */
    private void parseArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            currentPage = new PageRequest(intent.getStringExtra("html_url"))
                    .setTitle(intent.getStringExtra("title"))
                    .setFrom(htmlFrom = intent.getIntExtra("html_from", 0));
            sourceId = intent.getIntExtra(ExtraKeys.objectId, -1);
        } else {
            currentPage = new PageRequest(savedInstanceState.getString("html_url"))
                    .setTitle(savedInstanceState.getString("title"))
                    .setFrom(htmlFrom = savedInstanceState.getInt("html_from", 0));
            sourceId = savedInstanceState.getInt(ExtraKeys.objectId, -1);
        }
    }

    private void fetchShareMeta() {
        // Builds a script that reads the content of the element with id duiba-share-url and passes
        // it to duiba_app.getDuiBaMetaShareUrl. When the element is missing or its content is
        // empty, the script sends the string null instead. Its only caller runs for htmlFrom 1,
        // where that bridge exists.
        StringBuilder builder = new StringBuilder("javascript:(function(){");
        builder.append("var element;")
                .append("var content;")
                .append("element=document.getElementById(\"duiba-share-url\");")
                .append("if(element==null){")
                .append("content=\"null\";")
                .append("}else{")
                .append("content=document.getElementById(\"duiba-share-url\").content;")
                .append("if(content==\"\")content=\"null\";")
                .append("}")
                .append("duiba_app.getDuiBaMetaShareUrl(content);");
        builder.append("})()");
        binding.webView.loadUrl(builder.toString());
    }

    /**
     * WebCloudJSInterface and ShareBridge are registered for every page; the other two bridges
     * depend on htmlFrom.
     */
    private void addJsInterfaces() {
        binding.webView.addJavascriptInterface(new WebCloudJSInterface(this), "h24");
        binding.webView.addJavascriptInterface(new ShareBridge(this), "h24_share");
        if (htmlFrom == 1) {
            binding.webView.addJavascriptInterface(new DuibaJsBridge(), DuibaJsBridge.JS_NAME);
        }
        if (htmlFrom == 3) {
            binding.webView.addJavascriptInterface(new CityCalendarJsBridge(), CityCalendarJsBridge.JS_NAME);
        }
    }

    /**
     * Runs after a successful login. It reloads the top of pageHistory with a fresh session
     * cookie, setting that entry's from value to 1, or reloads the current page when the stack is
     * empty. The popped entry is not pushed back.
     */
    private void reloadPreviousPage() {
        if (pageHistory.isEmpty()) {
            loadPage(currentPage, false);
        } else {
            PageRequest page = pageHistory.pop();
            page.setFrom(1);
            loadPage(page, false);
        }
    }

    private void setShareButtonVisible(boolean visible) {
        // Does nothing until onToolbarReady has created the helper. The change is posted to the
        // main thread because bridge callbacks arrive off the UI thread.
        if (toolbarHelper == null) {
            return;
        }
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (htmlFrom == 7) {
                    toolbarHelper.getRightImageButton().setVisibility(View.GONE);
                } else {
                    toolbarHelper.getRightImageButton().setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 更新ToolBar的标题
     *
     * @param prefer   another为空时使用的标题
     * @param another  不为空时优先使用的标题
     */
    private void updateToolbarTitle(String prefer, String another) {
        // Null before onToolbarReady runs, in which case the title is dropped.
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(!TextUtils.isEmpty(another) ? another : prefer);
        }
    }

    @Override
    protected String getPageTitle() {
        // Page name for htmlFrom, which onShare also uses as the share page type. Values without a
        // case, such as 0, 2 and 6, get the default.
        String title;
        switch (htmlFrom) {
            case 1:
                title = "积分商城页";
                break;
            case 3:
                title = "城市日历";
                break;
            case 4:
                title = "积分竞猜";
                break;
            case 7:
                title = "红包";
                break;
            default:
                title = "外链";
                break;
        }
        return title;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    /**
     * 打开页面，并将当前页面加入历史记录
     *
     * @param page 目标页面
     */
    public void openPage(PageRequest page) {
        // A null page is ignored. A non-null currentPage is pushed before switching, so back can
        // pop it.
        if (page == null) {
            return;
        }
        if (currentPage != null) {
            pageHistory.push(currentPage);
        }
        loadPage(page, false);
    }

    // ----------------------------------------------------
    // ShareBridge.ShareListener
    // ----------------------------------------------------


    @Override
    public void onShare(String title, String content, String imageUrl, String shareUrl) {
        // Fills each empty field from the WebView first, then from htmlFrom-specific defaults,
        // then from general defaults, and opens the share dialog. For example, htmlFrom 4 with no
        // title and no image gets the preset quiz title and SHARE_PNG_URL. htmlFrom 6 overwrites
        // title, content and image even when the page supplied them.
        UmengShareBean bean = UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle());
        if (TextUtils.isEmpty(title)) {
            title = binding.webView.getTitle();
        }
        // An empty link falls back to the WebView's current URL, and the result is then
        // normalized.
        shareUrl = TextUtils.isEmpty(shareUrl) ? binding.webView.getUrl() : shareUrl;
        shareUrl = HighlightUtils.normalizeUrl(shareUrl);
        switch (htmlFrom) {
            case 1:
                if (TextUtils.isEmpty(title)) {
                    // Reached only when the WebView title was also empty above, so this uses the
                    // meta-tag title if there is one, otherwise the fixed name.
                    title = TextUtils.isEmpty(shareTitle) ? TextUtils.isEmpty(binding.webView.getTitle()) ? "晨光资讯积分商城" : binding.webView.getTitle() : shareTitle;
                }
                if (TextUtils.isEmpty(content)) {
                    content = "下载晨光资讯，看新闻赚积分赢大奖！";
                }
                // The meta-tag URL is used only if both the caller's link and the WebView URL were
                // empty.
                if (TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(this.shareUrl)) {
                    shareUrl = this.shareUrl;
                }
                if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(this.shareImage)) {
                    imageUrl = this.shareImage;
                }
                AnalyticsTracker.trackPointsPage(this, "积分商城首页分享");
                break;
            case 4:
                if (TextUtils.isEmpty(title) || title.equals("积分竞猜")) {
                    title = "积分竞猜，由你来预测热点走向";
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ApiPaths.SHARE_PNG_URL;
                }
                if (TextUtils.isEmpty(content)) {
                    content = "搏一搏，单车变摩托，你敢来试试么！";
                }
                break;
            case 3:
                if (TextUtils.isEmpty(title) || title.equals("城市日历")) {
                    title = "城市日历 | 和有趣不期而遇";
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ApiPaths.SHARE_IMG_URL;
                }
                if (TextUtils.isEmpty(content)) {
                    content = "我用城市日历发现了许多我喜爱的活动，你也快来看看吧。";
                }
                break;
            case 6:
                imageUrl = ApiPaths.LOGO_URL;
                title = "每日签到赢豪礼";
                content = "来自晨光资讯App";
                break;
            case 2:
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ApiPaths.XIAOICE_PIC_URL;
                }
                break;
        }
        // These content and image defaults apply to every htmlFrom, including values without a
        // case.
        if (TextUtils.isEmpty(content)) {
            content = "来自东岸传媒·晨光资讯客户端";
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = ApiPaths.LOGO_URL;
        }
        bean.setTitle(title).setTextContent(content).setImgUri(imageUrl).setTargetUrl(shareUrl);
        if (htmlFrom == 3) {
            // City-calendar shares carry a fixed event code.
            bean.setEventCode("17001");
        }
        ShareDialogFragment.showShare(bean);
        if (htmlFrom == 1) {
            // A known object id tracks a product share with the current page title; otherwise a
            // home-page share is tracked.
            if (sourceId != -1) {
                AnalyticsTracker.trackPointsShareProduct(this, sourceId, currentPage.getTitle());
            } else {
                AnalyticsTracker.trackPointsHomeShare(this);
            }
        }
    }

    @Override
    public void onResult(final String url) {
        // Bridge callback. Empty URLs are ignored; others are loaded on the UI thread, since the
        // caller may be on another thread.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.webView.loadUrl(url);
            }
        });
    }

    @Override
    public void finish() {
        // Returns the stored login result code to whoever started this activity for a result.
        setResult(resultCode);
        super.finish();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        toolbarHelper = new ImageButtonToolbar(this, toolbar, "", R.mipmap.ic_detail_share_forward);
        toolbarHelper.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are dropped.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // Calls the h24_share bridge's onShareContent with the page's window share
                // variables, both the h24_msg_* and the msg_* sets.
                String url = "javascript:(function() {h24_share.onShareContent(window.h24_msg_title, window.h24_msg_desc, " +
                        "window.h24_msg_cdn_url, window.h24_msg_link, window.msg_title, window.msg_desc, " +
                        "window.msg_cdn_url, window.msg_link);})();";
                binding.webView.loadUrl(url);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share dialog results are forwarded first, whatever the request code.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            // Every login outcome is kept for finish, but only a success triggers a reload.
            this.resultCode = resultCode;
            if (resultCode == ZBLoginActivity.RESULT_LOGIN_SUCCESS) {
                reloadPreviousPage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parseArguments(savedInstanceState);

        // 固定WebView文字缩放比例
        if ("big".equalsIgnoreCase(AppEnvironment.getChannel(this))
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
                && htmlFrom == 2) {
            // A text zoom of 100 disables scaling from the system font size. This applies only to
            // that channel on API 22 with htmlFrom 2.
            binding.webView.getSettings().setTextZoom(100);
        }
        // Must run after parseArguments, because it reads currentPage and htmlFrom.
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy. Any exception from destroy is
        // swallowed so teardown continues.
        if (binding.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            try {
                binding.webView.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a key press is handled here; repeats fall through to the
        // default.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                binding.webView.goBack();
                // The WebView has already gone back, so loadPage with goBack true only updates
                // currentPage and the share button, without loading again.
                if (!pageHistory.isEmpty()) {
                    PageRequest previousPage = pageHistory.pop();
                    loadPage(previousPage, true);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the WebView pause its processing while the activity is not in front.
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the current page survives recreation; pageHistory and the meta share fields are not
        // saved.
        outState.putString("html_url", currentPage.getUrl());
        outState.putInt(ExtraKeys.objectId, sourceId);
        outState.putString("title", currentPage.getTitle());
        outState.putInt("html_from", htmlFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    /**
     * One navigation: URL, optional title, from value, and share flags parsed once from the URL at
     * construction. The URL has no setter, so linkInfo stays consistent with it.
     */
    static class PageRequest {
        private String url;
        private String title;
        private int htmlFrom;
        private ShareUrlParams linkInfo;

        public PageRequest(String url) {
            // The from value defaults to 0.
            this(0, url);
        }

        public PageRequest(int htmlFrom, String url) {
            this.htmlFrom = htmlFrom;
            this.url = url;
            this.linkInfo = new ShareUrlParams(url);
        }

        public int getFrom() {
            return htmlFrom;
        }

        public ShareUrlParams getLinkInfo() {
            return linkInfo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public PageRequest setFrom(int htmlFrom) {
            this.htmlFrom = htmlFrom;
            return this;
        }

        public PageRequest setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Exposed to scripts as duiba_app only for htmlFrom 1. It receives share metadata and login
     * requests from the page.
     */
    private class DuibaJsBridge {
        static final String JS_NAME = "duiba_app";

        /**
         * Cached under cloud_login by login(). When invoked, it runs the phone-binding check if a
         * login session exists.
         */
        private SuccessCallback loginListener = new SuccessCallback() {
            @Override
            public void onSuccess(String response) {
                if (UserBiz.getInstance().isLoginSession()) {
                    BindingPhoneHelper.create(getActivity()).checkBind(null);
                }
            }
        };

        @JavascriptInterface
        public void getDuiBaMetaShareUrl(final String duibaMetaShareUrl) {
            // Expects four fields separated by '|'. For example, a|b|c|d sets shareUrl a,
            // shareImage b and shareTitle c, and the fourth field is ignored. Any other field
            // count, an empty value or the string null hides the button and clears all three
            // fields.
            if (!TextUtils.isEmpty(duibaMetaShareUrl)
                    && !duibaMetaShareUrl.equals("null")) {
                String[] shareUrlInfo = duibaMetaShareUrl.split("\\|");
                if (shareUrlInfo.length == 4) {
                    setShareButtonVisible(true);
                    shareUrl = shareUrlInfo[0];
                    shareImage = shareUrlInfo[1];
                    shareTitle = shareUrlInfo[2];
                } else {
                    setShareButtonVisible(false);
                    shareTitle = shareImage = shareUrl = "";
                }
            } else {
                setShareButtonVisible(false);
                shareTitle = shareImage = shareUrl = "";
            }
        }

        @JavascriptInterface
        public void login() {
            // The listener is cached before the login screen starts. Its result comes back to
            // onActivityResult under REQUEST_CODE_LOGIN.
            SoftCache.getInstance().put("cloud_login", loginListener);
            Intent intent = new Intent(getActivity(), ZBLoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * Exposed to scripts as city_calendar only for htmlFrom 3.
     */
    private class CityCalendarJsBridge {
        static final String JS_NAME = "city_calendar";

        @JavascriptInterface
        public void isSearchPage(int key) {
            // Any non-zero key shows the share button; zero hides it.
            setShareButtonVisible(key != 0);
        }

        @Deprecated
        @JavascriptInterface
        public void getDailyDescription(String dailyDescription) {

        }

        @Deprecated
        @JavascriptInterface
        public void getHicityImgURL(String hicityImgURL) {

        }
    }
}
