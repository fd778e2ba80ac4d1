/*
 * Renders a draft's HTML body in a WebView. bindView fills a template read from assets with the
 * day or night stylesheet, script addresses and image-processed content, and loads it only once
 * per holder. Link taps are routed to other apps, the router or the in-app browser rather than
 * navigating the WebView. The hosting context is notified through PlayerControlListener when the
 * page finishes or passes 90 percent progress, and again as the list scrolls. Attach and detach
 * pause and resume the page and add or remove the scroll listener.
 */
package app.detail.holder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;
import cn.daily.router.RouteBuilder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.HtmlImageProcessor;
import com.drabetro.qjwb.common.listener.u.PlayerControlListener;
import com.drabetro.qjwb.common.webjs.ImageBrowseBridge;
import com.drabetro.qjwb.common.webjs.WebCloudJSInterface;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.DensityHelper;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;
import app.detail.adapter.DraftDetailAdapter.DetailCallback;

/**
 * 文章详情内容Holder
 *
 */

public class WebViewHolder extends BaseRecyclerViewHolder<DraftHolder> implements DetailCallback, View.OnAttachStateChangeListener, View.OnLayoutChangeListener {

    private static final int PROGRESS_THRESHOLD = 90;
    private WebView webView;
    /**
     * The highest fraction of the web view scrolled into sight so far; it never decreases and is
     * capped at 1.
     */
    private float scrollProgress;
    private String htmlTemplate;
    /**
     * The last laid-out height of the web view. It stays 0 until the first layout, which keeps the
     * scroll listener inactive.
     */
    private int webViewHeight;
    private ImageBrowseBridge jsInterface;
    /**
     * dataLoaded makes bindView load content only once per holder; pageLoaded makes
     * notifyPageLoaded act only once, even though two callbacks call it.
     */
    private boolean dataLoaded;
    private boolean pageLoaded;

    public WebViewHolder(ViewGroup parent) {
        this(parent, R.layout.layout_news_detail_webview);
    }

    public WebViewHolder(@androidx.annotation.NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        itemView.addOnAttachStateChangeListener(this);

        webView = itemView.findViewById(R.id.web_view);
        webView.addOnLayoutChangeListener(this);

        setupWebView();
        // A missing or empty asset leaves the template as "", and String.format on it then yields
        // an empty page.
        String readAssets = AppUtils.readAssetFile("html/html_standard_code.html");
        if (TextUtils.isEmpty(readAssets)) {
            readAssets = "";
        }
        htmlTemplate = readAssets;
    }

    /**
     * The font size is multiplied by 100 and rounded, so 1.2 gives 120. On the "big" channel
     * running API 22 it is also multiplied by the density entry for the screen sides, so a font
     * size of 1.0 with a density of 1.5 gives 150.
     */
    private int computeTextZoom() {
        int textZoom;
        if ("big".equalsIgnoreCase(AppEnvironment.getChannel(itemView.getContext())) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            DensityHelper.DpiEntity entity = DensityHelper.getDpiEntity(AppUtils.getApp().shortSide, AppUtils.getApp().longSide);
            textZoom = Math.round(100 * AppSettings.getInstance().getFontSize() * entity.getDensity());
        } else {
            textZoom = Math.round(100 * AppSettings.getInstance().getFontSize());
        }
        return textZoom;
    }

    private void setupWebView() {
        // The image bridge is kept in jsInterface so bindView can hand it the image URLs parsed
        // from the content.
        webView.addJavascriptInterface(jsInterface = new ImageBrowseBridge(itemView.getContext()), "h24_image");
        webView.addJavascriptInterface(new WebCloudJSInterface(itemView.getContext()), "h24");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for both bridges and for the musicPause and musicResume calls.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(computeTextZoom());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                notifyPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone, SMS and mail links open in another app through ACTION_VIEW; if no app can
                // handle one, the tap is ignored.
                if (url.startsWith("tel:") ||
                        url.startsWith("sms:") ||
                        url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app can handle this link
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    if (RouteBuilder.from(itemView.getContext())
                            .open(url)) {
                        return true;
                    } else if (url.contains("duiba")) {
                        BrowserActivity.start(((Activity) itemView.getContext()), url);
                        Analytics.create(itemView.getContext(), "4019", "稿件详情页", false)
                                .setEventName("文章详情页-积分商城")
                                .build()
                                .send();
                    } else {
                        if (url.contains("jc.newsportal.example")) {
                            itemView.getContext().startActivity(BrowserActivity.createIntent(url, "",
                                    4));
                        } else {
                            itemView.getContext().startActivity(BrowserActivity.createIntent(url, "",
                                    0));
                        }
                    }
                }
                // Returning true for every URL keeps the WebView itself from navigating, so
                // schemes matched by no branch are dropped.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This callback and onPageFinished both call notifyPageLoaded; whichever comes
                // first takes effect.
                if (newProgress >= PROGRESS_THRESHOLD) {
                    notifyPageLoaded();
                }
            }
        });
    }

    protected FrameLayout getRootView() {
        // Assumes the context is a BaseActivity, so any other context throws ClassCastException;
        // the decor view is cast to FrameLayout.
        return (FrameLayout) ((BaseActivity) itemView.getContext()).getWindow().getDecorView();
    }

    private void destroyWebView() {
        // Destroys the WebView only once the hosting context is no longer alive, so a web view
        // scrolled out of sight while the screen is open is kept for reattach; errors from destroy
        // are ignored.
        if (!ActivityUtils.isContextAlive(itemView.getContext())) {
            try {
                webView.destroy();
            } catch (Throwable ignored) {
            }
        }
    }

    private void notifyPageLoaded() {
        // Returns at once after the first call; otherwise it asks the host to run onPausePlay when
        // the host implements PlayerControlListener.
        if (pageLoaded) {
            return;
        }
        pageLoaded = true;
        if (itemView.getContext() instanceof PlayerControlListener) {
            PlayerControlListener controlListener = (PlayerControlListener) itemView.getContext();
            controlListener.onPausePlay();
        }
    }

    @Override
    public void onJsCallback(final String url) {
        if (!TextUtils.isEmpty(url)) {
            // Posted to the view's message queue, so loadUrl runs on the UI thread after this
            // callback returns; empty URLs are ignored.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }

    @Override
    public void onFontSizeChange() {
        int old = webView.getSettings().getTextZoom();
        int textZoom = computeTextZoom();
        if (textZoom != old) {
            webView.getSettings().setTextZoom(textZoom);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        webViewHeight = bottom - top;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.loadUrl("javascript:musicPause()");
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.loadUrl("javascript:musicResume()");
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        onResume();
        // The scroll listener is added only when this item sits directly under a RecyclerView;
        // detach removes it under the same test, so additions and removals stay paired.
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) itemView.getParent();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        onPause();
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) itemView.getParent();
            recyclerView.removeOnScrollListener(scrollListener);
        }
        destroyWebView();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (webViewHeight > 0) {
                // The fraction of the web view that has come within the list's height. Example: a
                // list height of 2000, a web view top of 500 and a web view height of 3000 give
                // 0.5.
                float currentProgress = (recyclerView.getHeight() - webView.getTop()) * 1.0F / webViewHeight;
                // Only increases are kept, so scrolling back up never lowers the value passed to
                // onVolumeChange.
                if (currentProgress > scrollProgress) {
                    scrollProgress = currentProgress;
                }
                // 进度上限为1
                if (scrollProgress > 1) {
                    scrollProgress = 1;
                }
                if (recyclerView.getContext() instanceof PlayerControlListener) {
                    PlayerControlListener playerControlListener =
                            ((PlayerControlListener) recyclerView.getContext());
                    playerControlListener.onVolumeChange(scrollProgress);
                }
            }
        }
    };

    /**
     * 填充 content + 加载
     */
    @Override
    public void bindView(DraftHolder data) {
        // Later binds, including those after recycling, are ignored, so a holder keeps its first
        // draft's page; the content comes from mData, not from the parameter.
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        DraftDetailBean draft = this.mData.getDraft();

        String cloudPlatformJsAddress = "";
        if (!TextUtils.isEmpty(draft.getCloudPlatformJSAddress())) {
            cloudPlatformJsAddress = draft.getCloudPlatformJSAddress();
        }

        itemView.setClickable(false);

        String cssResourceUrl = "file:///android_asset/";
        if (AppSettings.getInstance().isNightMode()) {
            cssResourceUrl = cssResourceUrl + "css/night.css";
        } else {
            cssResourceUrl = cssResourceUrl + "css/day.css";
        }
        String htmlContent = "";
        if (!TextUtils.isEmpty(draft.getHTMLContent())) {
            htmlContent = draft.getHTMLContent();
        }
        // The content goes through processHtml, which reports the image URLs it parses to the
        // bridge for image browsing.
        htmlContent = HtmlImageProcessor.processHtml(htmlContent, new HtmlImageProcessor.OnImageUrlsListener() {
            @Override
            public void onImageUrlsParsed(String[] imageUrls) {
                if (jsInterface != null) {
                    jsInterface.setImageUrls(imageUrls);
                }
            }
        });
        String articleJsUrl = ServerUrls.getOfficialUrl() + "/resource/wap/static4app/js/app-articlejs.js";
        // The template's format specifiers are filled in this order: stylesheet URL, cloud
        // platform script address, article script URL, then content.
        String contentHtml = String.format(htmlTemplate, cssResourceUrl, cloudPlatformJsAddress, articleJsUrl, htmlContent);

        webView.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
    }
}
