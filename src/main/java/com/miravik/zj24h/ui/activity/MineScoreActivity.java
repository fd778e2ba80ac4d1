/*
 * Shows the user's points: total, today's points, this month's points and monthly rank, plus a
 * tabbed pager whose rank and details fragments are filled from server responses. onCreate binds
 * the views, wires pull-to-refresh and the app-bar offset check, and builds the tabs. It then
 * shows the spinner and starts loadPoints and loadDescription, which run independently. loadPoints
 * fills the header and the rank fragment, then chains loadPointsDetails for the details fragment.
 * loadDescription stores the rules text in PreferenceStore under "points_description", and the
 * toolbar help button reads it from there when it opens the dialog.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.RightButtonToolbar;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.PointsBean;
import com.miravik.zj24h.domain.PointsDescriptionBean;
import com.miravik.zj24h.domain.PointsDetailsBean;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.PointsDescriptionRequest;
import com.miravik.zj24h.net.task.PointsDetailsRequest;
import com.miravik.zj24h.net.task.PointsRequest;
import com.miravik.zj24h.ui.adapter.ScorePagerAdapter;
import com.miravik.zj24h.ui.fragment.ScoreDetailsFragment;
import com.miravik.zj24h.ui.fragment.ScoreRankFragment;
import com.miravik.zj24h.ui.widget.dialog.ScoreDesDialog;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 我的积分页面
 * <p>
 * 注意: 积分规则, 点击"右上角按钮"(navigation bar), 显示积分Dialog
 */
public class MineScoreActivity extends BaseActivity {

    /**
     * These fields are not private so that the binder in the same package can assign them. They
     * are null again after unbind.
     */
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.tv_score_today)
    TextView tvScoreToday;
    @BindView(R.id.tv_monthly_score)
    TextView tvMonthlyScore;
    @BindView(R.id.tv_monthly_rank)
    TextView tvMonthlyRank;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.swipe_score)
    SwipeRefreshLayout swipeScore;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Stays null until setupTabs runs, which is why each response callback checks it before use.
     */
    private ScorePagerAdapter pagerAdapter;

    /**
     * setup Listeners
     */
    private void setupListeners() {
        //set color schemes
        swipeScore.setColorSchemeResources(R.color.color_fdc247);
        //listen to SwipeRefresh listener events
        swipeScore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the points and, through chaining, the details. It does not reload
                // the points description.
                loadPoints();
            }
        });

        //add offset listener: prevent the offset until the appBar reach the toolbar.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Refresh is enabled only in
                // that state, so a downward drag on a collapsed header scrolls the bar instead of
                // starting a reload.
                if(verticalOffset == 0) {
                    //show swipe refresh
                    swipeScore.setEnabled(true);
                } else {
                    //hide swipe refresh
                    if(swipeScore.isEnabled()) {
                        // The isEnabled check skips redundant setEnabled calls, since this
                        // listener fires on every offset change.
                        swipeScore.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * show or hide the refresh indicator
     *
     * @param enabled whether the indicator is shown
     */
    private void setNightModeListener(final boolean enabled) {
        // Posting defers the change to the view's message queue. This lets onCreate request the
        // spinner before the layout has been attached.
        swipeScore.post(new Runnable() {
            @Override
            public void run() {
                swipeScore.setRefreshing(enabled);
            }
        });
    }

    /**
     * to load points description
     */
    private void loadDescription() {
        new PointsDescriptionRequest(new ResponseCallback<PointsDescriptionBean>() {
            @Override
            public void onSuccess(PointsDescriptionBean data) {
                // A null response leaves the stored description as it was. The dialog then shows
                // the previously cached text, or an empty message if nothing was ever stored.
                if (data != null) {
                    PreferenceStore
                            .getInstance()
                            .put("points_description", data.getDescription())
                            .apply();
                }
            }
        }).execute();
    }

    /**
     * to load points from server
     */
    private void loadPoints() {
        new PointsRequest(new ResponseCallback<PointsBean>() {
            @Override
            public void onSuccess(PointsBean data) {
                if (data != null) {
                    // The numeric values are shown as plain decimal strings through
                    // String.valueOf.
                    tvScoreTotal.setText(String.valueOf(data.getBalancePoints()));
                    tvScoreToday.setText(String.valueOf(data.getDayPoints()));
                    tvMonthlyScore.setText(String.valueOf(data.getMonthPoints()));
                    String ranking = String.valueOf(data.getRanking());
                    // A ranking of -1 becomes "-1" and is replaced by the not-ranked label. A
                    // ranking of 12 is shown as "12".
                    if (ranking.equals("-1")) {
                        ranking = "未入榜";
                    }
                    tvMonthlyRank.setText(ranking);
                    // If the adapter or rank fragment is not available yet, the top-10 list from
                    // this response is dropped until the next load.
                    if (pagerAdapter != null) {
                        ScoreRankFragment scoreRankFragment = pagerAdapter.getRankFragment();
                        if (scoreRankFragment != null) {
                            scoreRankFragment.setRankings(data.getTop10());
                        }
                    }
                    //2. to loadDetails
                    loadPointsDetails();
                }
            }

            @Override
            public void onFinish() {
                //loading finished. hide refresh indicator
                setNightModeListener(false);
            }
        }).execute();
    }

    /**
     * to loadPoints Details
     */
    private void loadPointsDetails() {
        new PointsDetailsRequest(new ResponseCallback<PointsDetailsBean>() {
            @Override
            public void onSuccess(PointsDetailsBean data) {
                // The details fragment is updated only when the response and its points list are
                // both non-null. Otherwise it keeps its current data.
                if (data != null && data.getPointsList() != null) {
                    if (pagerAdapter != null) {
                        ScoreDetailsFragment detailsFragment = pagerAdapter.getDetailsFragment();
                        if (detailsFragment != null) {
                            detailsFragment.setDetails(data.getPointsList());
                        }
                    }
                }
            }
        }).execute("");
    }

    /**
     * Tabs are matched by their displayed text. If the adapter's title for the details page
     * differs from this literal, no event is recorded.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getText().toString().equals("积分明细")) {
                StatisticsUtils.recordEvent("我的积分-积分明细", "7013");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    /**
     * setup tabs
     */
    private void setupTabs() {
        // The adapter must be set before setupWithViewPager, because that call creates the tabs
        // from the adapter's page titles. The custom views must be applied afterwards, or the
        // newly created tabs would replace them.
        pagerAdapter = new ScorePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets its own inflated custom view, with the title copied from the
                // default tab text.
                View view = ViewUtils.inflate(R.layout.item_tab_custom_score_layout, tabLayout, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_item_tab_score_title);
                textView.setText(tab.getText());
                tab.setCustomView(view);
            }
        }
        // Requires the adapter to supply at least one tab, since tab 0 and its custom view are
        // dereferenced directly. The loading flag goes on the custom view's parent, not on the
        // custom view itself.
        ViewUtils.setLoading((View) tabLayout.getTabAt(0).getCustomView().getParent(), true);
    }

    @Override
    protected String initToolbar() {
        // Returns the same page label that onCreate records through StatisticsUtils.
        return "我的积分页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score);
        // Binding must happen before setupListeners and setupTabs, because both use the bound
        // fields.
        ButterKnife.bind(this);
        setNightModeEnabled(true);

        //setup listeners
        setupListeners();
        //setup tabs
        setupTabs();
        //1. to load points
        setNightModeListener(true);
        // The spinner shown by the call just above is turned off in this request's onFinish.
        loadPoints();
        //1.1 load points description
        //to show points description
        loadDescription();

        StatisticsUtils.recordPage("我的积分页");
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // The help button reads the cached description at click time. On a first visit before
        // loadDescription succeeds, the dialog falls back to the default value.
        new RightButtonToolbar(this, toolbar, getString(R.string.score_myscore), R.mipmap.me_help_btn)
                .getButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ScoreDesDialog()
                                .setTitle("积分说明")
                                .setMessage(PreferenceStore.getInstance()
                                        .get("points_description", ""))
                                .show(getFragmentManager());
                    }
                });
    }
}
