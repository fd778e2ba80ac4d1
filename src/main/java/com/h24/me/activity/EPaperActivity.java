/*
 * Shows the e-paper site in a WebView and lets the user share the current page. The address comes
 * from ServerUrls when the activity is created. Pinch zoom is enabled, and every link opens inside
 * the same WebView. The back key first steps back through the WebView history. The toolbar share
 * button sends the page's title and current URL to the share dialog, which also receives activity
 * results through onActivityResult.
 */
package com.h24.me.activity;

import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityEpaperBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageButtonToolbar;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.base.BaseActivity;

public class EPaperActivity extends BaseActivity implements View.OnKeyListener {
    private ActivityEpaperBinding binding;
    private ImageButtonToolbar toolbarHelper;
    /**
     * Read once when the activity object is built. Later navigation never changes it.
     */
    private String ePaperUrl = ServerUrls.getEPaperUrl();

    /**
     * Launches the screen from any Context. This needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EPaperActivity.class));
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        toolbarHelper = new ImageButtonToolbar(this, toolbar, getString(R.string.epage_title), R.mipmap.ic_detail_share_forward);
        toolbarHelper.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // A title containing the e-paper host, for example when the page has no title of
                // its own, is replaced by the screen title before sharing.
                String title = binding.webviewEpaper.getTitle();
                if (!TextUtils.isEmpty(title) && title.contains("news-site.example/epaper")) {
                    title = getString(R.string.epage_title);
                }
                // Shares the WebView's current URL, so a page reached by following links is shared
                // instead of the start page.
                ShareDialogFragment.showShare(
                        UmengShareBean.get().setShareType(ShareType.GRID_WITHOUT_CARD)
                                .setPageType(getPageTitle())
                                .setTitle(title).setTextContent("来自示例日报·示例新闻客户端")
                                .setImgUri(ServerUrls.ApiPaths.APP_LOGO_URL)
                                .setTargetUrl(binding.webviewEpaper.getUrl()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper after the default handling, so a share flow
        // that returns through an activity result can finish.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWebView();
        // The WebView is configured before loading, so the first page already uses the zoom
        // settings and the link handling.
        binding.webviewEpaper.loadUrl(ePaperUrl);
    }

    private void setupWebView() {
        WebSettings settings = binding.webviewEpaper.getSettings();
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        binding.webviewEpaper.setOnKeyListener(this);
        binding.webviewEpaper.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // keep navigation inside the WebView
                view.loadUrl(url);
                // Returning true after loading the URL itself keeps the system from opening the
                // link in another app.
                return true;
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "电子报";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Handles only a back key release with no repeat, and only while the WebView has history.
        // In that case it consumes the event after going back one page. Every other case returns
        // false, so the activity's normal back handling closes the screen once the history is
        // exhausted.
        if (binding.webviewEpaper == view) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if (event.getRepeatCount() == 0) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(binding.webviewEpaper.canGoBack()) {
                        binding.webviewEpaper.goBack();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
