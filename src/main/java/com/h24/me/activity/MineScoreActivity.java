/*
 * Shows the user's points: balance, today's and this month's points, points about to expire,
 * monthly rank, and tabs for a top-ten ranking and a points history. loadPointsInfo fills the
 * header and the ranking fragment, then calls loadPointsDetails, so the history always loads after
 * the summary. Pull-to-refresh runs the same chain again, and it is enabled only while the app bar
 * is fully expanded. The toolbar links to the task centre, sending the user to log in first if
 * needed, and to the points description page. loadPointsDescription stores the description text in
 * preferences.
 */
package com.h24.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MineScoreBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageTextToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.PointsBean;
import com.drabetro.qjwb.domain.PointsDescriptionBean;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.drabetro.qjwb.net.request.MyPointsRequest;
import com.drabetro.qjwb.net.request.PointsDescriptionRequest;
import com.drabetro.qjwb.net.request.PointsDetailsRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.TabIndicatorHelper;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.me.adapter.PointsPagerAdapter;
import com.h24.me.fragment.PointsDetailsFragment;
import com.h24.me.fragment.PointsRankFragment;
import com.h24.news.util.TabSelectedAdapter;

import app.network.request.BaseRequest;

import java.util.Locale;

public class MineScoreActivity extends BaseActivity {

    /**
     * Request code for the login screen; onActivityResult checks it to continue to the task
     * centre.
     */
    public static final int REQUEST_LOGIN = 1;

    private MineScoreBinding binding;

    /**
     * Controls the minimum delay in loadPointsInfo. onCreate sets it to true before the first
     * load, so that load has no added delay. A refresh sets it to false, so refreshes wait at
     * least 1000 ms.
     */
    private boolean hasLoaded = false;
    private PointsPagerAdapter pagerAdapter;

    /**
     * 拉取积分明细
     */
    private void loadPointsDetails() {
        new PointsDetailsRequest(new BaseApiCallback<PointsDetailsBean>() {
            @Override
            public void onSuccess(PointsDetailsBean data) {
                // Does nothing if the bean, its list or the adapter is missing, or if the detail
                // fragment has not been created yet.
                if(data != null && data.getPointsList() != null && pagerAdapter != null) {
                    PointsDetailsFragment detailFragment = pagerAdapter.getDetailFragment();
                    if(detailFragment != null) {
                        detailFragment.showPoints(data.getPointsList());
                    }
                }
            }
        }).execute("");
    }

    /**
     * 拉取积分信息
     */
    private void loadPointsInfo() {
        BaseRequest request = new MyPointsRequest(new BaseApiCallback<PointsBean>() {
            @Override
            public void onSuccess(PointsBean data) {
                // A null bean leaves the header unchanged, but onFinish still stops the refresh
                // indicator.
                if (data == null) {
                    return;
                }
                binding.tvScoreTotal.setText(String.valueOf(data.getBalancePoints()));
                binding.tvScoreToday.setText(String.valueOf(data.getDayPoints()));
                binding.tvMonthlyScore.setText(String.valueOf(data.getMonthPoints()));
                int expirePoints = data.getExpirePoints();
                // The expiry line is shown only for a positive count, for example 50 gives
                // "50积分将于…过期" with the date in yyyy年MM月dd日 form; zero or less hides it.
                if(expirePoints > 0) {
                    binding.tvExpireInfo.setVisibility(View.VISIBLE);
                    binding.tvExpireInfo.setText(String.format(
                            Locale.CHINESE,
                            "%d积分将于%s过期",
                            expirePoints,
                            TimeFormatUtils.formatWithPattern(data.getExpireDate(), "yyyy年MM月dd日")));
                } else {
                    binding.tvExpireInfo.setVisibility(View.GONE);
                }

                // A negative ranking means the user is not on the board and shows "未入榜"; 0 or
                // above shows the number itself.
                String rankText = data.getRanking() < 0 ? "未入榜" : String.valueOf(data.getRanking());
                binding.tvMonthlyRank.setText(rankText);

                //分发绑定数据
                if(pagerAdapter != null) {
                    PointsRankFragment rankFragment = pagerAdapter.getRankFragment();
                    if(rankFragment != null) {
                        rankFragment.showRanking(data.getTop10());
                    }
                }
                // Details are requested only after a successful summary, so a failed summary also
                // skips the history.
                loadPointsDetails();
            }

            @Override
            public void onFinish() {
                // Runs whether the request succeeded or failed, so the pull-to-refresh spinner
                // always ends.
                binding.refreshLayout.stopRefresh();
            }
        });

        if (!hasLoaded) {
            request.setMinDelay(1000L);
        }
        request.setTag(this).execute();
    }

    private void loadPointsDescription() {
        new PointsDescriptionRequest(new BaseApiCallback<PointsDescriptionBean>() {
            @Override
            public void onSuccess(PointsDescriptionBean data) {
                if(data != null) {
                    // Saved under "points_description" for use elsewhere; nothing is stored if the
                    // bean is null.
                    PreferencesHelper.getInstance().putValue("points_description", data.getDescription()).apply();
                }
            }
        }).execute();
    }

    private void initRefresh() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        binding.refreshLayout.setOnRefreshCallback(new com.welveria.refresh.callback.OnRefreshCallback() {
            @Override
            public void onRefresh() {
                // Resets the flag so this refresh gets the 1000 ms minimum delay in
                // loadPointsInfo.
                hasLoaded = false;
                loadPointsInfo();
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Refresh is enabled only
                // then, so a pull while the header is collapsed scrolls instead of refreshing.
                if (verticalOffset == 0) {
                    binding.refreshLayout.setRefreshEnable(true);
                } else {
                    binding.refreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    private void initTabs() {
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4.0F);
        pagerAdapter = new PointsPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Posted so that tab 0 is selected after the TabLayout has been laid out.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                if(tab != null) {
                    tab.select();
                }
            }
        });
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedAdapter() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Any tab whose text is not "积分明细" is reported as "排名", so the event detail has only
            // two values.
            String tabName = tab.getText().toString().equals("积分明细") ? "积分明细" : "排名";
            Analytics.create(getActivity(), "7013", "我的积分页", false)
                    .setEventName("我的积分-分类标签切换")
                    .setEventDetail(tabName)
                    .build()
                    .send();

        }
    };

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ImageTextToolbar imageTextToolbar = new ImageTextToolbar(this, toolbar, getString(R.string.score_myscore), getString(R.string.score_mission));
        TextView taskView = imageTextToolbar.getRightTextView();
        taskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user goes straight to the task centre. Otherwise login opens for a
                // result, and onActivityResult continues if the session is then valid.
                if (UserBiz.getInstance().isLoginSession()) {
                    startActivity(new Intent(MineScoreActivity.this, TaskCenterActivity.class));
                } else {
                    startActivityForResult(new Intent(MineScoreActivity.this, ZBLoginActivity.class), REQUEST_LOGIN);
                }
                //每次点击都上报
                Analytics.create(view.getContext(), "7025", "我的积分", false)
                        .setEventName("我的积分-点击积分任务")
                        .build()
                        .send();
            }
        });

        ImageView descImage = imageTextToolbar.getDescImage();
        descImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.create(view.getContext(), "8007", "设置", false)
                        .setEventName("点击积分说明")
                        .build()
                        .send();
                startActivity(new Intent(view.getContext(), ScoreDescActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the session itself rather than resultCode, so any return from login with a valid
        // session opens the task centre.
        if (requestCode == REQUEST_LOGIN && UserBiz.getInstance().isLoginSession()) {
            startActivity(new Intent(this, TaskCenterActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineScoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Refresh and tabs are set up first because loadPointsInfo writes to the refresh layout
        // and to the adapter's fragments.
        initRefresh();
        initTabs();
        // Set before the first load so it runs without the minimum delay.
        hasLoaded = true;
        loadPointsInfo();
        loadPointsDescription();
    }

    @Override
    protected String getPageTitle() {
        return "我的积分页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
