/*
 * Live text page with a brief that can be folded, a tab strip driven by a ViewPager, and a toggle
 * that subscribes to a column. onCreate binds the views, fills the brief and builds the tabs.
 * Clicks on the arrow and on the subscribe button go through one rate-limited handler. The
 * subscribed flag, the button label and its selected state change together, and only inside the
 * success callbacks of the subscribe and cancel requests, so a request that fails or errors leaves
 * all three as they were. Subscribing always goes through a dialog, and the dialog's answer is
 * sent with the request.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.net.request.ColumnCancelSubscribeRequest;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.ui.adapter.LivePagerAdapter;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;

public class TextLiveActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private LivePagerAdapter pagerAdapter;
    @BindView(R.id.tv_live_brief)
    TextView tvBriefing;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private PushNoticeDialog pushNoticeDialog;
    @BindView(R.id.btn_live_column_subscribe)
    TextView btnLiveColumnSubscribe;
    private boolean subscribed = false;//是否已经订阅
    /**
     * Sent as the column key with both the subscribe and the cancel request.
     */
    private String columnCode = "";
    private final int modeExpanded = 1; //展开
    private final int modeCollapsed = 2; //收起
    /**
     * Starts at modeExpanded, which the arrow handler treats as the state where the brief is held
     * to one line; each arrow click swaps between the two values.
     */
    private int briefingMode = modeExpanded;

    private void setupBriefing() {
        String di = "就卡死的骄傲客户端啊看见说的话卡上就大时代阿萨帝啊电话卡都是爱的啊大的好几回";
        tvBriefing.setText(di);
        // The check is posted so it runs after the TextView has laid out the text. Read any
        // earlier, getLineCount would not yet reflect the real wrapping.
        tvBriefing.post(new Runnable() {
            @Override
            public void run() {
                // A brief that fits on one line needs no toggle, so the arrow is hidden. A longer
                // one is clipped to one line with the arrow shown, which matches the starting
                // briefingMode.
                if (tvBriefing.getLineCount() == 1) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvBriefing.setMaxLines(1);
                    ivArrow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends a subscribe request for columnCode with needWarn, which is 1 from the dialog's confirm
     * and 0 from its cancel. The toast depends on points. With points 5 and an alert description,
     * the description is shown. With points 5 and no description, an empty string is shown. With
     * points 0, the column_detail_subscribe_success string is shown.
     */
    private void subscribeColumn(int needWarn) {
        ColumnSubscribeRequest subscribeRequest = new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSubscribeSucceed()) {
                    //显示积分赠送提示
                    String content = data.getPoints() > 0 ? TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription() :
                            getString(R.string.column_detail_subscribe_success);
                    showToast(content);
                    // The flag, label and selected state are set together, so the next click on
                    // the button goes to cancelSubscribe.
                    subscribed = true;
                    btnLiveColumnSubscribe.setText("取消订阅");
                    btnLiveColumnSubscribe.setSelected(true);
                } else {
                    showToast("栏目订阅失败");
                }
            }

            @Override
            public void onError(String msg, int errCode) {
                // Only shows the server message; the subscribed state and the button stay
                // unchanged.
                showToast(msg);
            }
        });
        subscribeRequest.execute(columnCode, needWarn);
    }


    /**
     * setupWithViewPager creates one tab per adapter page. The loop then gives each tab a custom
     * view inflated from item_tab_custom_layout, carrying the same tab text.
     */
    private void setupTabs() {
        pagerAdapter = new LivePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = AppUtils.inflateLayout(R.layout.item_tab_custom_layout);
                TextView tvTabName = (TextView) view.findViewById(R.id.tv_item_tab_title);
                tvTabName.setText(tab.getText());
                tab.setCustomView(view);
            }
        }
        // Passes the parent of the first tab's custom view to ContentRouter.animateOut. This
        // requires the adapter to supply at least one page; otherwise getTabAt(0) is null.
        ContentRouter.animateOut((View) tabLayout.getTabAt(0).getCustomView().getParent(), true);
    }

    /**
     * Cancels the subscription for columnCode. A confirmed cancel resets the flag, label and
     * selected state, so the next click opens the subscribe dialog again. A false result or an
     * error only shows a toast.
     */
    private void cancelSubscribe() {
        ColumnCancelSubscribeRequest baseRequest = new ColumnCancelSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isCancelSubscribed()) {
                    subscribed = false;
                    btnLiveColumnSubscribe.setText("订阅");
                    btnLiveColumnSubscribe.setSelected(false);
                } else {
                    showToast("栏目取消订阅失败");
                }
            }

            @Override
            public void onError(String msg, int errCode) {
                showToast(msg);
            }
        });
        baseRequest.execute(columnCode);
    }

    private void showPushDialog() {
        // The dialog is built once and reused. Both of its buttons subscribe: confirm sends
        // needWarn 1, cancel sends 0.
        if (pushNoticeDialog == null) {
            pushNoticeDialog = new PushNoticeDialog(this, new PushNoticeDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    subscribeColumn(1);
                }

                @Override
                public void onCancel() {
                    subscribeColumn(0);
                }
            });
        }
        pushNoticeDialog.show();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.title_textlive));
    }

    @Override
    protected String getPageTitle() {
        return "文字直播页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick({R.id.iv_arrow, R.id.btn_live_column_subscribe})
    public void onClick(View view) {
        // Any click for which RateLimiter.isRapidClick returns true is dropped before either
        // branch runs.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_arrow:
                // In modeCollapsed the brief is fully shown, so a click clips it back to one line
                // and shows the pull-down icon. In modeExpanded a click lifts the limit with
                // Integer.MAX_VALUE and shows the pull-up icon.
                if (briefingMode == modeCollapsed) {
                    tvBriefing.setMaxLines(1);
                    ivArrow.setImageResource(R.mipmap.ic_live_news_pulldown);
                    briefingMode = modeExpanded;
                } else if (briefingMode == modeExpanded) {
                    tvBriefing.setMaxLines(Integer.MAX_VALUE);
                    ivArrow.setImageResource(R.mipmap.ic_news_pullup_btn);
                    briefingMode = modeCollapsed;
                }
                break;
            case R.id.btn_live_column_subscribe:
                // A subscribed user cancels directly; anyone else must go through the push dialog
                // first.
                if (subscribed) {
                    cancelSubscribe();
                } else {
                    showPushDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_live);
        // Binding must come after setContentView and before setupBriefing and setupTabs, because
        // both of those use bound views.
        ButterKnife.bind(this);
        setupBriefing();
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
