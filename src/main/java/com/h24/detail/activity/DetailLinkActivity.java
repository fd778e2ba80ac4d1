/*
 * Shows an article whose body is a web page. The base class loads the article, and onDetailLoaded
 * takes the page URL from it and loads that URL into a WebView. Links the page follows are either
 * loaded in place or handed to BrowserActivity, and a JavaScript interface named "h24" can send
 * URLs back through onResult. With a task entity, the tip timer starts once: 3 s after load on
 * live pages (doc type 8), or on scrolling for other pages. Back presses walk the WebView history
 * first, and EventBus events update the loaded detail between onCreate and onDestroy.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.binding.ActivityDetailLinkBinding;
import com.drabetro.qjwb.common.webjs.UrlCallback;
import com.drabetro.qjwb.common.webjs.WebCloudJSInterface;
import com.drabetro.qjwb.domain.WeekRedPacketListBean.TaskListEntity;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.DraftDetailRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.bean.DraftDetailBean;

import app.detail.holder.AudioFmStripHolder;
import app.detail.holder.BottomBarHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 链接类型稿件
 */
public class DetailLinkActivity extends DetailBaseActivity implements View.OnKeyListener, UrlCallback{

    protected AudioFmStripHolder headerPresenter;
    protected BottomBarHolder interactionPresenter;
    protected ActivityDetailLinkBinding viewBinding;

    /**
     * Read from the intent or saved state. onDetailLoaded overwrites it with the article's link
     * URL before the page is loaded.
     */
    private String htmlUrl;
    /**
     * Starts empty; readArguments may replace it with the "title" extra, which can be null.
     */
    private String articleTitle = "";
    private TaskListEntity taskEntity;
    /**
     * Guards the task timer so it starts only once per activity instance.
     */
    private boolean readTimeReported;

    /**
     * The keys "html_article_id", "html_url" and "title" must match readArguments and
     * onSaveInstanceState.
     */
    public static Intent createIntent(int articleId, String htmlUrl, String title) {
        return ActivityIntentBuilder.of(DetailLinkActivity.class)
                .putExtra("html_article_id", articleId)
                .putExtra("html_url", htmlUrl)
                .putExtra("title", title)
                .build();
    }

    public static Intent createIntentWithTask(int articleId, String htmlUrl, String title, TaskListEntity taskEntity) {
        return ActivityIntentBuilder.of(DetailLinkActivity.class)
                .putExtra("html_article_id", articleId)
                .putExtra("html_url", htmlUrl)
                .putExtra("title", title)
                .putExtra(ExtraKeys.weekRedpacketData, taskEntity)
                .build();
    }

    /**
     * Called from onCreate after the binding is inflated and the arguments are read. The
     * JavaScript interface is added before loadDetail, so it is in place when the page later
     * loads.
     */
    private void initViews() {
        headerPresenter = new AudioFmStripHolder(viewBinding.llDetailToolbar.getRoot());
        headerPresenter.showCompactBar();
        headerPresenter.setListener(this);

        viewBinding.tipView.setVisibility(taskEntity == null ? View.GONE : View.VISIBLE);
        if (taskEntity != null) {
            viewBinding.tipView.setEntity(taskEntity);
            viewBinding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }

        interactionPresenter = new BottomBarHolder(viewBinding.rlDetailNavbar.getRoot());
        interactionPresenter.setPraiseVisible(true);
        interactionPresenter.setListener(this);

        // Exposes a WebCloudJSInterface, built with this activity as its UrlCallback, to the
        // page's scripts as window.h24. URLs reach this activity through onResult.
        viewBinding.webviewLinkdraft.addJavascriptInterface(new WebCloudJSInterface(this), "h24");

        loadDetail();
    }

    /**
     * Explicit extras supply the URL, id and title, while a data URI supplies only the id. The
     * saved-state branch reads all of them plus the task, with -1 as the default id.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent.hasExtra("html_article_id")) {
                htmlUrl = getIntent().getStringExtra("html_url");
                articleId = getIntent().getIntExtra("html_article_id", -1);
                articleTitle = getIntent().getStringExtra("title");
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    try {
                        // Integer.parseInt also throws NumberFormatException on null, so a missing
                        // or non-numeric id leaves articleId unchanged.
                        articleId = Integer.parseInt(uri.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        // Do nothing.
                    }
                }
            }

            taskEntity = (TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
        } else {
            htmlUrl = savedInstanceState.getString("html_url");
            articleId = savedInstanceState.getInt("html_article_id", -1);
            articleTitle = savedInstanceState.getString("title");
            taskEntity = (TaskListEntity) savedInstanceState.getSerializable(ExtraKeys.weekRedpacketData);
        }
    }

    /**
     * Sets the key listener and the WebViewClient before loadUrl, so the first navigation already
     * goes through both.
     */
    private void loadWebPage() {
        viewBinding.webviewLinkdraft.setOnKeyListener(this);
        viewBinding.webviewLinkdraft.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with "http" are intercepted; other schemes fall through to
                // WebViewClient's default handling.
                if ((url.startsWith("http") || url.startsWith("https"))) {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    // UNKNOWN_TYPE means the hit test found no link or image under the last touch,
                    // so such navigations stay in this WebView.
                    if ((hitTestResult != null) && (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE)) {
                        view.loadUrl(url);
                        return true;
                    }
                    // Every other http URL opens in BrowserActivity, with the mode argument chosen
                    // by substrings in the URL. Returning true keeps this WebView from loading it.
                    if (url.contains("duiba")) {
                        BrowserActivity.start(DetailLinkActivity.this, url);
                    } else if (url.contains("points.portal.example")) {
                        startActivity(BrowserActivity.createIntent(url,"", 4));
                    }else {
                        startActivity(BrowserActivity.createIntent(url, "",
                                0));
                    }

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        viewBinding.webviewLinkdraft.loadUrl(htmlUrl);
    }

    /**
     * Re-fetches the article. A null or unsuccessful response keeps the old detail; otherwise the
     * new one replaces it and both holders are rebound.
     */
    private void loadDraft() {
        DraftDetailRequest request = new DraftDetailRequest(new SimpleApiCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean draftBean) {

                if (draftBean == null) {
                    return;
                }

                if (draftBean.isSucceed()) {
                    detail = draftBean;
                    if (shouldShowIntegral()) {
                        showFloatView();
                    }

                    headerPresenter.bind(detail);
                    interactionPresenter.bind(detail);
                }
            }
        });
        request.setTag(this).execute(articleId);
    }

    @Override
    protected String getPageTitle() {
        // Doc type 8 gives the live-page title; onDetailLoaded compares against that title to
        // choose the timer rule.
        if (detail != null && 8 == detail.getDocType()) {
            return "直播详情页";
        }
        return "稿件详情页";
    }

    @Override
    public int getContentMode() {
        return 2;
    }

    @Override
    public void onUpdate() {
        share();
    }

    /**
     * Ignores null or empty URLs. post runs the load on the UI thread, where the WebView must be
     * used, whichever thread calls this method.
     */
    @Override
    public void onResult(final String url) {
        if(!TextUtils.isEmpty(url)) {
            viewBinding.webviewLinkdraft.post(new Runnable() {
                @Override
                public void run() {
                    viewBinding.webviewLinkdraft.loadUrl(url);
                }
            });
        }
    }

    @Override
    public void updateCollectState(boolean collectState) {
        interactionPresenter.setCollected(collectState);
    }

    @Override
    public void onSubscribeFinished() {
    }

    @Override
    public void onPraiseFinished() {
        interactionPresenter.setPraised(detail.isPraised());
    }

    @Override
    public void onDetailLoaded() {
        headerPresenter.bind(detail);
        interactionPresenter.bind(detail);

        if (taskEntity != null) {
            if (TextUtils.equals(getPageTitle(), "直播详情页")) {
                // On a live page, the timer starts 3000 ms after the detail arrives, unless it has
                // already started or the activity is no longer alive.
                AppUtils.postDelayedToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 直播页延迟 3 秒后开始任务计时
                        if (!readTimeReported && ActivityUtils.isActivityAlive(DetailLinkActivity.this)) {
                            viewBinding.tipView.startTimer(0, taskEntity.getTimeLength());
                            readTimeReported = true;
                        }
                    }
                }, 3000);
            }else {
                // Other pages start the timer on a scroll whose previous vertical offset is above
                // 0. For example, a scroll from 0 to 40 does nothing, and the next one, from 40 to
                // 90, starts it.
                viewBinding.webviewLinkdraft.setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (oldScrollY > 0) {
                        if (!readTimeReported && ActivityUtils.isActivityAlive(this)) {
                            viewBinding.tipView.startTimer(0, taskEntity.getTimeLength());
                        }
                        readTimeReported = true;
                    }
                });
            }
        }

        // Assigns the article's link URL to htmlUrl inside the test. The page loads only when that
        // URL is non-empty, so a URL from the intent alone is never loaded.
        if (!TextUtils.isEmpty(htmlUrl = detail.getLinkUrl())) {
            loadWebPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the arguments before super.onCreate, so articleId and taskEntity are set before
        // the base class's onCreate runs.
        readArguments(savedInstanceState);
        super.onCreate(savedInstanceState);

        viewBinding = ActivityDetailLinkBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent before destroy(). Exceptions from destroy() are
        // swallowed, so the EventBus unregistration below still runs.
        if(viewBinding.webviewLinkdraft != null && viewBinding.webviewLinkdraft.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) viewBinding.webviewLinkdraft.getParent();
            group.removeView(viewBinding.webviewLinkdraft);
            try{
                viewBinding.webviewLinkdraft.destroy();
            }catch (Exception e) {

            }
        }

        EventBus.getDefault().unregister(this);
        viewBinding = null;
    }

    /**
     * Runs on the main thread. A column change updates the subscription flag only when it names
     * this article's column. A login change reloads the draft only if a detail is already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        if (event instanceof ColumnChangeEvent) {
            ColumnChangeEvent eventColumn = (ColumnChangeEvent) event;
            if (detail != null && eventColumn.getColumnId() == detail.getColumnId()) {
                detail.setSubscribed(eventColumn.getSubscribedState());
            }
        }else if (event instanceof LoginStateEvent) {
            // 登陆状态改变之后重新请求草稿
            if(detail != null) {
                loadDraft();
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (viewBinding.webviewLinkdraft == v) {
            // Consumes only the release of a non-repeated back key while the WebView has history,
            // stepping back one page. Every other key returns false, so the activity handles it.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webviewLinkdraft.canGoBack()) {
                viewBinding.webviewLinkdraft.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the task timer and the WebView's processing in the background; onResume restarts
        // both.
        if (taskEntity != null) {
            viewBinding.tipView.pause();
        }

        if (viewBinding.webviewLinkdraft != null) {
            viewBinding.webviewLinkdraft.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskEntity != null) {
            viewBinding.tipView.resume();
        }

        if (viewBinding.webviewLinkdraft != null) {
            viewBinding.webviewLinkdraft.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the keys that the saved-state branch of readArguments reads back, before the
        // superclass saves its own state.
        outState.putString("html_url", htmlUrl);
        outState.putString("title", articleTitle);
        outState.putInt("html_article_id", articleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHide() {
        toggleCollect();
    }

    @Override
    public boolean shouldShowIntegral() {
        return false;
    }
}
