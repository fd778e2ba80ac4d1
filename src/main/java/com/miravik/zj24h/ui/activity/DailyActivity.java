/*
 * Shows a daily report page. At creation it sets up the list and requests a Last24hBean once. A
 * response that reports success is stored, fills the header image and date texts, and builds the
 * list from up to three non-empty sublists. The share button builds a share card from the stored
 * report, with an empty article name if no report has arrived yet. Activity results are forwarded
 * to ShareDialogFragment.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.miravik.zj24h.net.task.Last24hRequest;
import com.miravik.zj24h.domain.Last24hBean;
import com.miravik.zj24h.ui.adapter.DailyInAdapter;
import com.miravik.zj24h.utils.DateUtils;
import com.obribex.adapter.divider.DividerBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 24小时日报页面
 */

public class DailyActivity extends BaseActivity {

    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.recyclerview_daily) RecyclerView recyclerView;
    @BindView(R.id.iv_nav_back) ImageButton ivNavBack;
    @BindView(R.id.iv_nav_share) ImageButton ivNavShare;
    @BindView(R.id.iv_daily_header_bg) ImageView ivDailyHeaderBg;
    @BindView(R.id.tv_daily_header_time) TextView tvDailyHeaderTime;
    @BindView(R.id.tv_daily_header_day) TextView tvDailyHeaderDay;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.iv_back) ImageButton ivBack;
    @BindView(R.id.iv_share) ImageButton ivShare;
    @BindView(R.id.collapsing_toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Null until a load reports success. shareReport checks for null before reading the date.
     */
    private Last24hBean report;
    private DailyInAdapter dailyAdapter;

    /**
     * Also used as the share card title in shareReport.
     */
    @Override protected String getPageTitle() {
        return "24小时日报";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        ButterKnife.bind(this);
        setStatusBarEnabled(true);

        setupRecyclerView();
        loadReport();

        // Result code 1 is set at creation, so the caller receives it however the page is closed.
        setResult(1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_nav_back,R.id.iv_nav_share})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_share:
                shareReport();
                break;
        }
    }

    private void showHeader(Last24hBean report) {
        // Glide.with throws for a destroyed activity, and the response can arrive after the page
        // is closed. The text views are still set in that case.
        if (!isDestroyed()) {
            String url = report.getImageUrl();
            Glide.with(this).load(url).error(R.drawable.ic_load_error).into(ivDailyHeaderBg);
        }
        // The same report date goes through formatHeaderDate twice, and the flag picks which of
        // the two header texts is produced.
        tvDailyHeaderDay.setText(DateUtils.formatHeaderDate(report.getReportDate(),true));
        tvDailyHeaderTime.setText(DateUtils.formatHeaderDate(report.getReportDate(),false));
        // A report dated March 5 gives "3月5日" followed by a space and that day's weekday name.
        tvTopTitle.setText(TimeFormatUtils.formatMillis("M月d日", report.getReportDate())+" "
                +TimeFormatUtils.getWeekdayName(new Date(report.getReportDate())));
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new DividerBuilder(this).setHeight(10.0f).setColorRes(R.color.divider_f5f5f5).build());
    }

    private void showNewsList(Last24hBean report) {
        List<Object> mixtureItems = new ArrayList<>();
        // Each sublist is added as one item, not as its elements, and only when it is non-null and
        // non-empty. For example, with no news, five app articles and two columns, the list holds
        // two entries, in the order hot then columns.
        if (report.getNewsList() != null && report.getNewsList().size() > 0) {
            Object newsList = report.getNewsList();
            mixtureItems.add(newsList);
        }
        if (report.getAppArticleList() != null && report.getAppArticleList().size() > 0) {
            Object hotList = report.getAppArticleList();
            mixtureItems.add(hotList);
        }
        if (report.getRecommendColumn() != null && report.getRecommendColumn().size() > 0) {
            Object columnList = report.getRecommendColumn();
            mixtureItems.add(columnList);
        }
        // Each call creates a new adapter, replacing any earlier one.
        dailyAdapter = new DailyInAdapter(mixtureItems);
        dailyAdapter.setHeader("",-1);
        recyclerView.setAdapter(dailyAdapter);
    }

    private void loadReport() {
        Last24hRequest request = new Last24hRequest(new BaseApiCallback<Last24hBean>() {
            @Override public void onSuccess(Last24hBean data) {
                // A response that does not report success changes nothing and shows no message.
                if (data.isSucceed()) {
                    report = data;
                    showHeader(data);
                    showNewsList(data);
                }
            }

            @Override public void onError(String message, int code) {
                showToast(message);
            }
        });
        request.setTag(this).execute();
    }

    private void shareReport() {
        String title;
        String content;
        String summary = AppUtils.getString(R.string.mine_item_24h_review_tip);
        String imageUrl = ServerUrls.ApiPaths.LOGO_URL;
        String shareLink = ServerUrls.getShareUrl();
        // Before a report has loaded, the article name is empty. Afterwards, a March 5 report
        // gives "24小时日报 | 3月5日".
        if (report==null){
            title = "";
        }else{
            title = "24小时日报 | " + TimeFormatUtils.formatMillis("M月d日",report.getReportDate());
        }
        // The page title goes to setTitle, while the dated text goes to setArticleName.
        content=getPageTitle();
        ShareDialogFragment.showShare(
                UmengShareBean.get()
                        .setCardShare(false)
                        .setTitle(content)
                        .setArticleName(title)
                        .setTextContent(summary)
                        .setImgUri(imageUrl)
                        .setTargetUrl(shareLink));
    }
}
