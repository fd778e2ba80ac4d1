/*
 * Shows a screen with a horizontal reporter list loaded from the network, placed above a two-tab
 * pager, and a help button. The button opens the help-post screen for logged-in users or the login
 * screen otherwise. onCreate binds the views, starts the reporter request and builds the pager
 * right away, so the list fills in only when the request callback runs. Tab titles use custom
 * views whose TextViews are kept in fields. Sticky EventBus events can then rewrite the second
 * tab's title with a count, and a submitted help post switches the screen to the second page. The
 * activity is registered with EventBus only between onStart and onStop.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.manager.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.domain.ReporterBean;
import com.miravik.zj24h.domain.eventbus.HelpSubmitEvent;
import com.miravik.zj24h.domain.eventbus.ReporterBangEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.network.callback.ResponseCallback;
import com.miravik.zj24h.network.request.ReporterListRequest;
import com.miravik.zj24h.ui.activity.zbtxz.ZBLoginActivity;
import com.miravik.zj24h.ui.adapter.ReporterPagerAdapter;
import com.miravik.zj24h.utils.NetworkUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.umeng.ReporterListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReporterGangActivity extends BaseActivity {


    @BindView(R.id.recyclerview_daily)
    RecyclerView recyclerviewDaily;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_help)
    TextView viewhelp;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    ReporterListAdapter reporterAdapter;
    ReporterPagerAdapter pagerAdapter;
    private View firstTabView, secondTabView;
    private TextView firstTabTitle, secondTabTitle;


    /**
     * 展示记者列表到界面
     */
    private void showReporterList(@NonNull List<ReporterBean.ReporterListBean> listBeen) {
        // On null nothing is set, and the list keeps whatever adapter it already had.
        if (listBeen != null) {
            // Each call builds a fresh horizontal layout manager and adapter, replacing any
            // earlier ones.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerviewDaily.setLayoutManager(layoutManager);
            reporterAdapter = new ReporterListAdapter(this, listBeen);
            reporterAdapter.setOnItemClickListener(new ReporterListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, @NonNull Object item) {
                    // Taps that ClickGuard reports as fast clicks are ignored, so a quick double
                    // tap does not open two profile screens.
                    if (!ClickGuard.isFastClick()) {
                        // The adapter passes items as Object; they are cast back to the bean type
                        // the list was built from.
                        ReporterBean.ReporterListBean bean = (ReporterBean.ReporterListBean) item;
                        startActivity(PersonalActivity.newIntent(bean.getReporterId()));
                    }
                }
            });
            recyclerviewDaily.setAdapter(reporterAdapter);
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        //设置适配器
        pagerAdapter = new ReporterPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);


        //关联ViewPager与TabLayout
        tabLayout.setupWithViewPager(viewpager);
        // Fixed mode shows all tabs at once across the bar instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Custom views are installed after setupWithViewPager, because that call creates the tabs
        // from the adapter's page titles, which are then copied into the custom titles.
        setupTabCustomViews();

        // Marks the container of the first tab as selected at start. This requires tab 0 to exist
        // and to have received a custom view.
        View firstTab = tabLayout.getTabAt(0).getCustomView();
        ViewUtils.setSelected((View) firstTab.getParent(), true);
    }

    /**
     * 设置每个tab的customview到TabLayout中
     */
    private void setupTabCustomViews() {
        // Index 0 fills the first-tab fields and every later index writes the second-tab fields,
        // so with three tabs the third tab's views would be the ones kept.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                if (i == 0) {
                    firstTabView = ViewUtils.inflate(R.layout.item_tab_custom_score_layout, tabLayout, false);
                    firstTabTitle = (TextView) firstTabView.findViewById(R.id.tv_item_tab_score_title);
                    // Fake bold draws the title heavier without needing a bold typeface.
                    firstTabTitle.getPaint().setFakeBoldText(true);
                    firstTabTitle.setText(tab.getText());
                    tab.setCustomView(firstTabView);
                } else {
                    secondTabView = ViewUtils.inflate(R.layout.item_tab_custom_score_layout, tabLayout, false);
                    secondTabTitle = (TextView) secondTabView.findViewById(R.id.tv_item_tab_score_title);
                    secondTabTitle.getPaint().setFakeBoldText(true);
                    secondTabTitle.setText(tab.getText());
                    tab.setCustomView(secondTabView);
                }
            }
        }
    }


    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.service_jizhebang));
    }

    @Override
    protected String initToolbar() {
        return "记者帮页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick({R.id.tv_help})
    public void onClick(View v) {
        if (!ClickGuard.isFastClick()) {
            // The switch covers only tv_help, the single id named in the OnClick annotation.
            switch (v.getId()) {
                case R.id.tv_help:
                    // Logged-in users go straight to the help-post screen, while anyone else is
                    // sent to login first.
                    if (UserManager.getInstance().isLogin()) {
                        startActivity(new Intent(this, ForHelpActivity.class));//发帖求助
                    } else {
                        startActivity(new Intent(this, ZBLoginActivity.class));//登录
                    }
                    break;
            }
        }
    }

    /**
     * 加载记者列表
     */
    private void loadReporters() {
        new ReporterListRequest(new ResponseCallback<ReporterBean>() {
            @Override
            public void onSuccess(ReporterBean reporterBean) {

                // A null body or a nonzero result code leaves the list unfilled and shows no
                // message.
                if (reporterBean != null && reporterBean.getResultCode() == 0) {
                    showReporterList(reporterBean.getReporterList());
                }
            }

            @Override
            public void onError(String msg, int errCode) {
                // A message appears only when the device has no network; other failures stay
                // silent.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show((Context) ReporterGangActivity.this.getActivity(), getString(R.string.error_network));
                }
            }
        }).bindLifecycle(this).execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporter_gang);
        // Views must be bound before setupViewPager and the request callback use the view fields.
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        // Started before the pager is built; the list appears only when the callback delivers a
        // successful response.
        loadReporters();
        setupViewPager();
        StatisticsUtils.trackPage("记者帮页");
    }


    /**
     * Sticky delivery means an event posted before registration in onStart is still handed over
     * once registration happens. Main-thread mode lets the handler touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        if (event instanceof ReporterBangEvent) {
            ReporterBangEvent bang = (ReporterBangEvent) event;
            // Only type 1 is handled here, and it is removed from the sticky store so it is not
            // replayed at the next onStart.
            if (bang.getType() == 1) {
                EventBus.getDefault().removeStickyEvent(event);
                if (UserManager.getInstance().isLogin()) {
                    // The count from the event is shown only to logged-in users; otherwise the
                    // plain title is restored.
                    secondTabTitle.setText("历史求助(" + bang.getData() + ")");
                } else {
                    secondTabTitle.setText("历史求助");
                }
            }
        }

        // After a help post, the selected look moves from tab 0 to tab 1 and the pager jumps to
        // page 1. This needs at least two tabs with custom views.
        if (event instanceof HelpSubmitEvent) {
            View firstTab = tabLayout.getTabAt(0).getCustomView();
            ViewUtils.setSelected((View) firstTab.getParent(), false);
            View secondTab = tabLayout.getTabAt(1).getCustomView();
            ViewUtils.setSelected((View) secondTab.getParent(), true);
            viewpager.setCurrentItem(1);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here, after onCreate has built the tabs, ensures secondTabTitle exists when
        // replayed sticky events arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the screen is stopped, non-sticky events are missed; sticky ones are delivered
        // again at the next onStart.
        EventBus.getDefault().unregister(this);
    }
}
