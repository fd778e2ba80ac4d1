/*
 * Shows an article's HTML body in a WebView that is one item of a RecyclerView detail list. The
 * constructor binds the view, registers attach and layout listeners, configures the WebView and
 * reads an HTML template from assets. loadDetail then fills that template with a day or night
 * stylesheet URL, a script address and the parsed article HTML. Network images stay blocked until
 * onPageLoaded runs; either page-finish or progress reaching 90 can trigger it, and a flag limits
 * it to one run per holder. Attach and detach resume or pause the WebView and its page audio, add
 * or remove a scroll listener that reports reading progress to the host, and may destroy the
 * WebView.
 */
package com.h24.detail.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.router.Router;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.BlurSettings;
import com.drabetro.qjwb.common.biz.FontSizeHelper;
import com.drabetro.qjwb.common.biz.HtmlImageParser;
import com.drabetro.qjwb.common.listener.detail.TitleActionListener;
import com.drabetro.qjwb.common.webjs.ImageJsInterface;
import com.drabetro.qjwb.common.webjs.WebJsInterface;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.widget.WebFullScreenContainer;
import com.drabetro.qjwb.utils.biz.DensityHelper;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.common.base.BaseActivity;
import com.h24.common.util.ContextUtils;
import com.h24.detail.adapter.DetailAdapter;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DetailItemWrapper;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

/**
 * 新闻 WebView 内容部分
 **/
public class NewsDetailWebViewHolder extends f<DetailItemWrapper> implements View.OnAttachStateChangeListener, View
        .OnLayoutChangeListener, DetailAdapter.WebViewLifecycle {

    /**
     * Load progress in percent, as passed to onProgressChanged, at or above which the page counts
     * as loaded even before onPageFinished arrives.
     */
    private static final int PROGRESS_THRESHOLD = 90;

    /**
     * Filled by ButterKnife.bind in the constructor, before initWebView and the listener
     * registration use it.
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    // html模板
    private String htmlTemplate;

    /**
     * Guards onPageLoaded so that unblocking images and notifying the host happen at most once for
     * this holder; nothing in this class sets it back to false.
     */
    private boolean pageLoaded;

    /**
     * Kept as a field so the image list collected by HtmlImageParser can be handed to the same
     * object the page's script reaches as h24_image.
     */
    private ImageJsInterface imageJsInterface;

    /**
     * Latest WebView height in pixels, written by onLayoutChange; it is 0 until the first layout,
     * and while it is 0 the scroll listener skips all its work.
     */
    private int webViewHeight;

    /**
     * Furthest reading fraction seen so far, kept between 0 and 1; it only ever grows, so
     * scrolling back up does not lower the reported value.
     */
    private float scrollProgress;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (webViewHeight > 0) {
                // Share of the WebView that has entered the list viewport: list height minus the
                // WebView's top, divided by its height. Example: a list of 1000 px, top at 200 and
                // height 1600 gives (1000-200)/1600 = 0.5; with the top at -800 it gives 1800/1600
                // = 1.125, which is clamped to 1.0 below.
                float progress = (recyclerView.getHeight() - mWebView.getTop()) * 1.0F / webViewHeight;
                if (progress > scrollProgress) {
                    scrollProgress = progress;
                }
                // > 1.0时设置为 1.0
                if (scrollProgress > 1.0F) {
                    scrollProgress = 1.0F;
                }
                // Progress is reported only when the host context implements TitleActionListener;
                // any other context gets nothing.
                if (recyclerView.getContext() instanceof TitleActionListener) {
                    ((TitleActionListener) recyclerView.getContext()).onScrollProgress(scrollProgress);
                }
            }
        }
    };

    /**
     * Uses the default webview layout; the other constructor accepts any layout, which must
     * contain R.id.web_view as a WebView or binding throws.
     */
    public NewsDetailWebViewHolder(ViewGroup parent) {
        this(parent, R.layout.layout_news_detail_webview);
    }

    public NewsDetailWebViewHolder(@NonNull ViewGroup parent, int itemLayoutId) {
        super(parent, itemLayoutId);
        // Binding has to come first, because the layout listener and initWebView both dereference
        // mWebView.
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
        mWebView.addOnLayoutChangeListener(this);
        initWebView();

        // Used as a format string in loadDetail, which supplies the stylesheet URL, the script
        // address and the article HTML in that order.
        htmlTemplate = ActivityUtils.readAssetFile("html/html_standard_code.html");
        if (TextUtils.isEmpty(htmlTemplate)) {
            // 安全赋值, 保证不为null
            htmlTemplate = "";
        }
    }

    @Override
    public void b(DetailItemWrapper item) {
        loadDetail(item);
    }

    /**
     * 加载详情.
     */
    public void loadDetail(DetailItemWrapper wrapper) {

        DraftDetailBean detail = a_4.getDetail();
        // A null or empty script address becomes "" so that String.format inserts nothing rather
        // than the text "null".
        String cloudPlatformJSAddress = detail.getCloudPlatformJSAddress();
        if (TextUtils.isEmpty(cloudPlatformJSAddress)) {
            cloudPlatformJSAddress = "";
        }
        // 先设置不可点击
        itemView.setClickable(false);
        String cssStyleUrl;
        // The stylesheet follows the night-mode setting at load time, so a later mode switch only
        // shows after another loadDetail.
        if (BlurSettings.getInstance().isNightMode()) {
            cssStyleUrl = "file:///android_asset/css/night.css";
        } else {
            cssStyleUrl = "file:///android_asset/css/day.css";
        }
        String html = detail.getHTMLContent();
        // htmlContent字段可能为空
        if (TextUtils.isEmpty(html)) {
            html = "";
        }
        // The HTML goes through HtmlImageParser, whose listener hands the image addresses it
        // collected to imageJsInterface so page script can work with the full list.
        html = HtmlImageParser.parse(html, new HtmlImageParser.OnImagesListener() {
            @Override
            public void onImages(String[] images) {
                if (imageJsInterface != null) {
                    imageJsInterface.setImages(images);
                }
            }
        });
        // If the asset was missing, the template is "" and the page loads empty, because a format
        // string with no slots ignores all three arguments.
        String htmlData = String.format(htmlTemplate, cssStyleUrl, cloudPlatformJSAddress, html);
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled,JavascriptInterface,NewApi")
    private void initWebView() {
        // 添加js 交互的对象
        imageJsInterface = new ImageJsInterface(itemView.getContext());
        // The page's script sees these objects as h24_image and h24; they are added before any
        // load so the first page already has them.
        mWebView.addJavascriptInterface(imageJsInterface, "h24_image");
        mWebView.addJavascriptInterface(new WebJsInterface(itemView.getContext()), "h24");

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Scrollbars are hidden and the view is not a scroll container, which leaves scrolling to
        // the surrounding list that onScrolled measures.
        mWebView.setScrollContainer(false);

        //获取WebView的配置对象
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 字体设置为大且系统为5.1时，按屏幕密度调整缩放
        int textZoom = 0;
        if ("big".equalsIgnoreCase(FontSizeHelper.getFontSize(itemView.getContext())) && Build.VERSION.SDK_INT == Build.VERSION_CODES
                .LOLLIPOP_MR1) {
            DensityHelper.DpiEntity entity = DensityHelper.getDpiEntity(ViewInflater.getInstance().screenWidth,
                    ViewInflater.getInstance().screenHeight);
            // Example: a font scale of 1.2 with a density of 1.5 gives round(100 * 1.2 * 1.5) =
            // 180 percent here, while the else branch gives 120 for the same scale.
            textZoom = Math.round(100 * BlurSettings.getInstance().getFontScale() * entity.getDensity());
        } else {
            textZoom = Math.round(100 * BlurSettings.getInstance().getFontScale());
        }
        settings.setTextZoom(textZoom);

        // 先禁止加载图片
        settings.setBlockNetworkImage(true);
        // 处理网页里面的链接点击
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone, SMS and mail links go to whichever external app handles them; if none is
                // installed, the exception is caught and the tap does nothing.
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // The router is tried first on web links, and when it handles one nothing else
                    // happens.
                    if (Router.from(itemView.getContext()).handle(url)) {
                        //处理路由
                        return true;
                    }
                    // Otherwise the URL text chooses how the browser opens: one match uses
                    // BrowserActivity.start and also sends a statistics event, another passes 4 to
                    // createIntent, and every other URL passes 0.
                    if (url.contains("duiba")) {
                        BrowserActivity.start((Activity) itemView.getContext(), url);
                        //积分商城-埋点
                        WmStatistics.onEvent(new WmEvent().eventCode("4019")
                                .eventName("文章详情页-积分商城")
                                .pageName("文章详情页")
                                .extra("x_customObjectType", "GoodsType"));
                    } else if (url.contains("rules.example")) {
                        itemView.getContext().startActivity(BrowserActivity.createIntent(url, "", 4));
                    } else {
                        itemView.getContext().startActivity(BrowserActivity.createIntent(url, "", 0));
                    }
                }
                // Returning true for every URL stops the WebView from navigating away from the
                // article itself; schemes other than tel, sms, mailto and http(s) are simply
                // swallowed.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This callback and onProgressChanged can both fire; the pageLoaded flag turns
                // whichever call comes second into a no-op.
                onPageLoaded();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            // Full-screen video state: the player view, its callback and the container placed on
            // the decor view; customView is non-null only while full screen is showing.
            private View customView;
            private WebChromeClient.CustomViewCallback customViewCallback;
            private FrameLayout customContainer;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 加载进度达到阈值即视为加载完成
                if (newProgress >= PROGRESS_THRESHOLD) {
                    onPageLoaded();
                }
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A second full-screen request while one is already showing is refused straight
                // away through the new request's own callback.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }


                // The container is placed on the window's decor view, so it covers the whole
                // activity, including the list.
                FrameLayout decorLayout = getDecorFrameLayout();
                // 首先将屏幕置为横屏
                ((Activity) itemView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                customContainer = new WebFullScreenContainer(itemView.getContext());
                customContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //清屏，将整个View布局切换到全屏
                if (android.os.Build.VERSION.SDK_INT > 17 && Build.VERSION.SDK_INT < 19) {
                    customContainer.setSystemUiVisibility(8);
                } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                    // On API 19 and later the navigation and status bars are hidden in sticky
                    // immersive mode; versions below 18 get no flags at all.
                    customContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |  //
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | //
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
                // 将customContainer添加至decorLayout中
                decorLayout.addView(customContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT);
                // Stored last, so if anything above throws, customView stays null and a later
                // request can try again.
                customView = view;
                customViewCallback = callback;
            }


            @Override
            public void onHideCustomView() {
                // Nothing happens when no custom view is showing, which also keeps
                // customViewCallback from being used before it is set.
                if (customView == null) {
                    return;
                }
                // 首先将屏幕置为竖屏
                ((Activity) itemView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 获取该Activity顶层的布局 DecorView
                FrameLayout decorLayout = getDecorFrameLayout();
                // Teardown order is: remove the container, clear state, tell the player it is
                // hidden, and then show the WebView again.
                decorLayout.removeView(customContainer);
                customContainer = null;
                customView = null;
                customViewCallback.onCustomViewHidden();
                // 显示WebView
                mWebView.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Lifts the image block set in initWebView so the page's images start loading, then tells a
     * TitleActionListener host that the content is ready.
     */
    private void onPageLoaded() {
        if (pageLoaded) {
            return;
        }
        pageLoaded = true;
        mWebView.getSettings().setBlockNetworkImage(false);

        if (itemView.getContext() instanceof TitleActionListener) {
            // 加载网页完成后调用
            ((TitleActionListener) itemView.getContext()).onContentLoaded();
        }

    }

    /**
     * 获取decor框架
     */
    protected FrameLayout getDecorFrameLayout() {
        // The cast throws ClassCastException unless the context is a BaseActivity whose decor view
        // is a FrameLayout.
        return (FrameLayout) ((BaseActivity) itemView.getContext()).getWindow().getDecorView();
    }


    /**
     * Also called from onViewAttachedToWindow; after resuming the WebView, it runs the page's
     * musicResume function through a javascript: URL.
     */
    @Override
    public void onResume() {
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.loadUrl("javascript:musicResume()");
        }
    }

    /**
     * Also called on every detach; it pauses the WebView and runs the page's musicPause function.
     */
    @Override
    public void onPause() {
        if (null != mWebView) {
            mWebView.onPause();
            mWebView.loadUrl("javascript:musicPause()");
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        onResume();
        // RecyclerView 注册滚动监听.
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) itemView.getParent());
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        onPause();
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) itemView.getParent());
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // Runs on every detach, but destroyWebView only acts once the activity is destroyed, since
        // a recycled holder can be attached again.
        destroyWebView();
    }

    /**
     * Any Throwable from destroy is swallowed, so detaching during activity teardown cannot crash.
     */
    private void destroyWebView() {
        // WebView 销毁
        if (ContextUtils.isActivityDestroyed(itemView.getContext())) {
            // 当Activity销毁时 可销毁
            try {
                mWebView.destroy();
            } catch (Throwable t) {

            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Height comes from the new bounds; a height of zero turns progress reporting off until
        // the next non-zero layout.
        webViewHeight = bottom - top;
    }

    @Override
    public void loadUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            // Posted to the WebView's message queue so the load runs on the UI thread after
            // pending work; null or empty URLs are ignored.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(url);
                }
            });
        }
    }
}
