/*
 * Shows the e-paper page in an H24WebView with pinch and double-tap zoom, and lets the user share
 * the current page from a toolbar button. onCreate binds the view, configures it, loads the
 * address from ApiConfig and records a page view. The back key moves through the web view's
 * history before leaving the screen. Share results come back through onActivityResult to
 * ShareHelper.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.RightButtonToolbar;
import com.miravik.zj24h.common.share.ShareHost;
import com.miravik.zj24h.ui.widget.webview.H24WebView;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;
import com.miravik.zj24h.utils.umeng.ShareBuilder;

public class EPaperActivity extends BaseActivity implements View.OnKeyListener {

    private RightButtonToolbar toolbarHelper;
    /**
     * Read when the activity object is constructed, before onCreate loads it.
     */
    private String epaperUrl = ApiConfig.getEpaperUrl();
    @BindView(R.id.webview_epaper)
    H24WebView mWebView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EPaperActivity.class));
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setBuiltInZoomControls(true);//支持手势缩放
        mWebSettings.setDisplayZoomControls(false);//不显示缩放的按钮
        mWebSettings.setSupportZoom(true);//支持双击缩放
        // Routes key events on the web view to onKey, which handles back navigation.
        mWebView.setOnKeyListener(this);//拦截按键事件

    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        toolbarHelper = new RightButtonToolbar(this, toolbar, getString(R.string.epage_title), R.mipmap.ic_detail_share_normal);
        toolbarHelper.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                // Uses the page's title, but when that title contains the e-paper address text it
                // falls back to the screen's title string, so the share does not show an address
                // as its title.
                String sharePageTitle = mWebView.getTitle();
                if (!TextUtils.isEmpty(sharePageTitle) && sharePageTitle.contains("news.example/epaper")) {
                    sharePageTitle = getString(R.string.epage_title);
                }
                String shareIconUrl = ApiConfig.DefaultShareIcon.iconUrl;
                // Shares the page currently shown, which can differ from epaperUrl after
                // navigation; the page name comes from initToolbar.
                String share_url = mWebView.getUrl();
                ShareHelper.share((ShareHost) getActivity(), ShareBuilder.getInstance()
                        .setStyle(ShareStyle.GRID_WITHOUT_CARD)
                        .setPageName(initToolbar())
                        .setTitle(sharePageTitle)
                        .setContent("大新闻，小日子。24小时在身边。")
                        .setImageUrl(shareIconUrl)
                        .setUrl(share_url));
            }
        });
    }

    @Override
    protected String initToolbar() {
        return "电子报";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to ShareHelper after the base class has handled it, so share
        // flows get their callbacks.
        ShareHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epaper);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        initWebView();
        mWebView.loadUrl(epaperUrl);
        StatisticsUtils.recordPageView(getString(R.string.epage_title));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the first release of the back key on the web view. When there is history it
        // goes back one page and returns true to consume the key; otherwise it returns false, so
        // the activity's own back handling runs.
        boolean result = false;
        if (mWebView == v && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0 && keyCode ==
                KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                result = true;
            }
        }
        return result;
    }
}
