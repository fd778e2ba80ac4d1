/*
 * Detail body holder for activity pages, built on NewsDetailWebViewHolder. It adds a notice label
 * and a notice text that appear only when the detail has an activity message. The one-argument
 * constructor also shrinks the web view's text zoom to 90%. The item passed to b goes through this
 * class's loadDetail, so the parent loads the body first and the notice views are then shown or
 * hidden.
 */
package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DetailItemWrapper;

/**
 * @describe 活动详情页的正文Holder
 */

public class NewsDetailWebViewActiveHolder extends NewsDetailWebViewHolder {

    @BindView(R.id.tv_active_notice_label)
    TextView tvActiveNoticeLabel;
    @BindView(R.id.tv_active_notice)
    TextView tvActiveNotice;


    /**
     * Routes every item through the overriding loadDetail below, not straight to the parent.
     */
    @Override
    public void b(Object item) {
        loadDetail((DetailItemWrapper) item);
    }


    /**
     * The chosen layout needs tv_active_notice_label and tv_active_notice, because the matching
     * ViewBinding looks both up as required.
     */
    public NewsDetailWebViewActiveHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }


    public NewsDetailWebViewActiveHolder(ViewGroup parent) {
        this(parent, R.layout.layout_news_detail_webview_active);
        WebSettings settings = mWebView.getSettings();
        // Only this constructor scales the zoom. The value is truncated to int: 100 becomes 90,
        // and 115 gives 103.5, which becomes 103.
        settings.setTextZoom((int) ((double) settings.getTextZoom() * 0.90D));
    }


    @Override
    public void loadDetail(DetailItemWrapper item) {
        // The parent's loading runs first; only the notice views are handled here.
        super.loadDetail(item);
        DraftDetailBean detailBean = item.getDetail();
        // A null or empty message hides the label and the text together, so the label never shows
        // alone.
        if (TextUtils.isEmpty(detailBean.getActivityMessage())) {
            tvActiveNotice.setVisibility(View.GONE);
            tvActiveNoticeLabel.setVisibility(View.GONE);
        } else {
            tvActiveNotice.setVisibility(View.VISIBLE);
            tvActiveNoticeLabel.setVisibility(View.VISIBLE);
            tvActiveNotice.setText(detailBean.getActivityMessage());
        }
    }


}
