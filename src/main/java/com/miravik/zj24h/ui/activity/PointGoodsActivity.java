/*
 * Shows the points mall as a web page. onCreate binds the web view, registers this activity as its
 * key listener, loads the homepage under ApiConfig's base URL and then records the page view.
 * onKey lets the back key step back through the web view's history; when there is no history it
 * returns false, so the key goes on to the activity.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.ApiConfig;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.TitleToolbarHolder;
import com.miravik.zj24h.ui.widget.H24WebView;

/**
 * 积分商城Activity
 */
public class PointGoodsActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.webview_pointgoods)
    H24WebView mWebview;


    @Override
    protected void onSetUpToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The toolbar title comes from the activity_pointgoods string.
        new TitleToolbarHolder(this, toolbar, getString(R.string.activity_pointgoods));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_good);
        ButterKnife.bind(this);
        setImmersive(true);
        //点击返回键，退回上一页，不会直接关闭页面
        mWebview.setOnKeyListener(this);
        //加载积分商城首页
        mWebview.loadUrl(ApiConfig.getBaseUrl() + "/app/v0/pointgoods/homepage");
        com.miravik.zj24h.utils.AppUtils.trackPage("积分商城页");
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Keys from any other view are left unhandled.
        if (mWebview != v) return false;
        // Acting only on an up event with no repeats handles each back press once; down events
        // return false.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getRepeatCount() == 0) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mWebview.canGoBack()) {
                        mWebview.goBack();
                        return true;
                    }
            }
        }
        return false;
    }
}
