/*
 * Shows a three-column grid of six fixed travel-service entries, each with an icon and a title
 * taken from resources, plus pull-to-refresh. onCreate binds the views, wires the refresh
 * listener, and sets the grid layout before loadJourneyItems attaches the adapter. Every load or
 * refresh builds a new list and adapter in memory; no network or storage is involved. Tapping an
 * entry shows a toast with its title.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.h24.common.base.BaseActivity;
import com.obribex.adapter.click.OnItemClickListener;
import com.miravik.zj24h.domain.JourneyBean;
import com.miravik.zj24h.ui.adapter.JourneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 出行界面
 */
public class JourneyActivity extends BaseActivity {

    @BindView(R.id.recycler_journey)
    RecyclerView recyclerJourney;
    @BindView(R.id.swipe_journey)
    SwipeRefreshLayout swipeJourney;

    /**
     * Replaced on every load; the click listener reads from this field, so it always uses the
     * newest adapter.
     */
    private JourneyAdapter adapter;


    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.journey_title));
    }

    @Override
    protected String getPageTitle() {
        return "出行页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey);
        ButterKnife.bind(this);
        // Runs before setupLayoutManager and loadJourneyItems so the listener is wired when the
        // first data arrives; the grid layout is set before the adapter is attached.
        setupRefresh();
        setupLayoutManager();
        loadJourneyItems();
    }

    private void setupRefresh() {
        // Uses a single color resource for the spinner.
        swipeJourney.setColorSchemeResources(R.color.color_bg_fdc247);
        swipeJourney.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull rebuilds the same six entries, replacing the adapter with an identical
                // one.
                loadJourneyItems();
            }
        });
    }

    /**
     * 加载出行数据
     */
    private void loadJourneyItems() {
        // Both refresh calls are posted, so they run in call order after this method returns: the
        // spinner is turned on and then off straight after.
        showRefreshing();
        List<JourneyBean> beanList = new ArrayList<>();
        beanList.add(new JourneyBean(R.mipmap.service_travel_move_btn, getString(R.string.journey_move_car)));
        beanList.add(new JourneyBean(R.mipmap.service_travel_city_btn, getString(R.string.journey_city_situation)));
        beanList.add(new JourneyBean(R.mipmap.service_travel_highspeed_btn, getString(R.string.journey_highspeed)));
        beanList.add(new JourneyBean(R.mipmap.service_travel_score_btn, getString(R.string.journey_score)));
        beanList.add(new JourneyBean(R.mipmap.service_travel_number_btn, getString(R.string.journey_number)));
        beanList.add(new JourneyBean(R.mipmap.service_travel_fine_btn, getString(R.string.journey_fine)));
        adapter = new JourneyAdapter(beanList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped entry by position in the current adapter and toasts its
                // title.
                showToast(adapter.getData(position).getTitle());
            }
        });
        recyclerJourney.setAdapter(adapter);
        hideRefreshing();
    }

    /**
     * 初始化列表呈现布局
     */
    private void setupLayoutManager() {
        // A span count of 3 lays the six entries out as two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerJourney.setLayoutManager(gridLayoutManager);
    }

    private void showRefreshing() {
        // Posting defers the change to the view's message queue, so it also runs correctly when
        // called from onCreate.
        swipeJourney.post(new Runnable() {
            @Override
            public void run() {
                swipeJourney.setRefreshing(true);
            }
        });
    }

    private void hideRefreshing() {
        swipeJourney.post(new Runnable() {
            @Override
            public void run() {
                // Queued after the matching show call, so the spinner ends in the off state.
                swipeJourney.setRefreshing(false);
            }
        });
    }


}
