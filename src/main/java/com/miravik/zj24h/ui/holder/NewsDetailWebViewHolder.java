/*
 * Renders an article's HTML body inside a WebView list item and reports load and reading progress
 * to the hosting activity. The constructor binds the view, registers attach and layout listeners,
 * then configures the WebView. bindData fills an asset HTML template with a stylesheet, a script
 * address and the image-processed body, then loads it. Attaching resumes playback and adds
 * scrollListener to the parent RecyclerView; detaching pauses, removes it and may destroy the
 * WebView. onLayoutChange keeps webViewHeight current, and scrollListener divides by it to get a
 * read fraction that only grows and is capped at 1.
 */
package com.miravik.zj24h.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.core.AppSettings;
import com.miravik.zj24h.common.core.HtmlImageProcessor;
import com.miravik.zj24h.common.js.H24JsBridge;
import com.miravik.zj24h.common.js.ImageJsBridge;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.DraftDetailContainer;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.adapter.ContentCallbacks;
import com.miravik.zj24h.ui.widget.WebFullScreenContainer;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class NewsDetailWebViewHolder extends BaseViewHolder<DraftDetailContainer>
        implements View.OnAttachStateChangeListener, View.OnLayoutChangeListener, ContentCallbacks.WebLifecycleListener {
    @BindView(R.id.web_view)
    WebView mWebView;

    private DraftDetailBean draftDetail;
    /**
     * Highest read fraction seen so far, kept in 0..1; it never decreases while this holder lives.
     */
    private float readProgress;
    /**
     * WebView height in pixels from the latest layout; it stays zero until the first layout, which
     * suppresses progress reporting.
     */
    private int webViewHeight;
    private int visibleHeight;
    /**
     * Kept as a field so bindData's image listener can pass URLs to the same object the page sees.
     */
    private ImageJsBridge imageBridge;

    public NewsDetailWebViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_news_detail_webview, parent, false));
        // Binding must come before the next lines, which dereference mWebView.
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
        mWebView.addOnLayoutChangeListener(this);
        initWebView();
    }

    private void initWebView() {
        imageBridge = new ImageJsBridge(itemView.getContext());
        // Page scripts reach this object under the name h24_image; bindData later sets the
        // article's image URLs on it.
        mWebView.addJavascriptInterface(imageBridge, "h24_image");
        mWebView.addJavascriptInterface(new H24JsBridge(getContext()), "h24");
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text scale is a multiplier: a scale of 1.15 gives Math.round(115.0) = 115 percent zoom.
        int textZoom = Math.round(100 * AppSettings.getInstance().getTextScale());
        webSettings.setTextZoom(textZoom);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onProgressChanged can also call onPageReady, so the host may receive
                // onContentReady several times for one load.
                onPageReady();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to that host open in BrowserActivity, with the item context cast to
                // Activity.
                if (url.contains("duiba.com.cn")) { // 兑吧
                    BrowserActivity.start((Activity) getContext(), url);
                } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // Web links open in the in-app browser instead of in this WebView.
                    startActivity(BrowserActivity.createIntent(url, "", 0));
                }
                // Returning true for every URL keeps this WebView on the loaded article; schemes
                // matched by no branch are simply dropped.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            private View customView;
            private CustomViewCallback customViewCallback;
            private FrameLayout customViewContainer;

            @Override
            public void onHideCustomView() {
                // Acts only when onShowCustomView stored a view; a hide request with nothing shown
                // does nothing.
                if (customView != null) {
                    ((Activity) itemView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getContentLayout().removeView(customViewContainer);
                    customViewContainer = null;
                    customView = null;
                    customViewCallback.onCustomViewHidden();
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100, so anything above 60 counts as ready; each later
                // tick repeats the notice.
                if (newProgress > 60) {
                    onPageReady();
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one full-screen view at a time: a second request is declined at once
                // through its own callback.
                if (customView != null) {
                    callback.onCustomViewHidden();
                } else {
                    FrameLayout container = getContentLayout();
                    ((Activity) itemView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    customViewContainer = new WebFullScreenContainer(itemView.getContext());
                    customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    container.addView(customViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    customView = view;
                    customViewCallback = callback;
                }
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Takes the larger of the space from the WebView's top to the list's bottom and the
            // WebView's own height.
            visibleHeight = Math.max(recyclerView.getHeight() - mWebView.getTop(), webViewHeight);
            if (webViewHeight > 0) {
                // Example: a list 1800 px tall, a WebView top of -600 and a height of 4800 give
                // (1800 + 600) / 4800 = 0.5.
                float progress = (recyclerView.getHeight() - mWebView.getTop()) * 1.0f / webViewHeight;
                if (progress > readProgress) {
                    readProgress = progress;
                }
                // The raw fraction exceeds 1 once the WebView's bottom rises above the list's
                // bottom, so it is clamped here.
                if(readProgress>1){
                    readProgress = 1;
                }
                // Progress is reported only when the list's context implements NewsDetailHost.
                if (recyclerView.getContext() instanceof ContentCallbacks.NewsDetailHost) {
                    ((ContentCallbacks.NewsDetailHost) recyclerView.getContext()).onReadProgress(readProgress);
                }
            }
        }
    };

    private void onPageReady() {
        if (itemView.getContext() instanceof ContentCallbacks.NewsDetailHost) {
            ((ContentCallbacks.NewsDetailHost) itemView.getContext()).onContentReady();
        }
    }

    private void releaseWebView() {
        // 安全释放webview对象
        Activity activity = AppInfoUtils.getActivity(getContext());
        // The WebView is destroyed only once its activity is already destroyed; a detach while
        // scrolling leaves it alive so it can resume. Exceptions from destroy are swallowed.
        if (activity != null && activity.isDestroyed()) {
            try {
                mWebView.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void resumePlayback() {
        if (mWebView != null) {
            mWebView.onResume();
            // After the WebView resumes, the page's musicResume function is called; pausePlayback
            // mirrors this with musicPause.
            mWebView.loadUrl("javascript:musicResume()");
        }
    }

    @Override
    public void runJavascript(String script) {
        // Null or empty scripts are ignored; others are posted so loadUrl runs on the view's
        // thread after any pending work.
        if (!TextUtils.isEmpty(script)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(script);
                }
            });
        }
    }

    @Override
    public void bindData() {
        draftDetail = item.getDraftDetailBean();
        // A missing script address becomes an empty string, so the template placeholder is still
        // filled.
        String cloudPlatformJSAddress = TextUtils.isEmpty(draftDetail.getCloudPlatformJSAddress()) ? "" : draftDetail.getCloudPlatformJSAddress();
        itemView.setClickable(false);
        // 内容html
        String content = AppInfoUtils.readAsset("html/html_standard_code.html");
        // Template arguments go in order: the night or day stylesheet URL, the script address,
        // then the processed body. A missing template gives empty HTML.
        String htmlContent = String.format(TextUtils.isEmpty(content) ? "" : content,
                AppSettings.getInstance().isNightMode() ? "file:///android_asset/css/night.css" : "file:///android_asset/css/day.css",
                cloudPlatformJSAddress,
                HtmlImageProcessor.process(TextUtils.isEmpty(draftDetail.getHTMLContent()) ? "" : draftDetail.getHTMLContent(), new HtmlImageProcessor.ImageListener() {
                    @Override
                    public void onImageUrls(String[] imageUrls) {
                        // The listener forwards the image URLs that HtmlImageProcessor extracts to
                        // the page-facing image bridge.
                        if (imageBridge != null) {
                            imageBridge.setImageUrls(imageUrls);
                        }
                    }
                }));

        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    protected FrameLayout getContentLayout() {
        // Expects the item's context to be a BaseActivity; its decor view serves as the parent for
        // full-screen video.
        BaseActivity activity = (BaseActivity) itemView.getContext();
        Window window = activity.getWindow();
        return (FrameLayout) window.getDecorView();
    }

    @Override
    public void pausePlayback() {
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.loadUrl("javascript:musicPause()");
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Stored on every layout pass so scroll progress always divides by the current rendered
        // height.
        webViewHeight = bottom - top;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        resumePlayback();
        // The scroll listener is added only when the item's direct parent is a RecyclerView;
        // detach removes it under the same check.
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) itemView.getParent()).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        pausePlayback();
        if (v == itemView && itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) itemView.getParent()).removeOnScrollListener(scrollListener);
        }
        releaseWebView();
    }
}
