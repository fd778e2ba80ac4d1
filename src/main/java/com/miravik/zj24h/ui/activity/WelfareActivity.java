/*
 * Shows a vertical list of welfare articles, loaded from the server when the screen is created and
 * again on every pull-to-refresh. onCreate binds the views, sets up list spacing and the refresh
 * listener, then calls setNightModeListener(true), which sends a WelfareRequest with startTime. A
 * successful reply builds a new WelfareAdapter, wires item clicks to ContentRouter.openArticle and
 * installs it, and onFinish turns the swipe spinner off. Only the first load attaches the load
 * layout; refreshes rely on the swipe spinner alone.
 */
package com.miravik.zj24h.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.miravik.zj24h.api.request.WelfareRequest;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.WelfareBean;
import com.miravik.zj24h.ui.adapter.WelfareAdapter;
import com.obribex.adapter.click.OnItemClickListener;

public class WelfareActivity extends BaseActivity {

    @BindView(R.id.recycler_welfare)
    RecyclerView recyclerWelfare;
    @BindView(R.id.swipe_welfare)
    SwipeRefreshLayout swipeWelfare;

    /**
     * Captured once, when the activity object is constructed, so the first load and every later
     * refresh send the same timestamp.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Uses the ButterKnife-bound recyclerWelfare, so it must run after ButterKnife.bind in
     * onCreate.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerWelfare.setLayoutManager(layoutManager);

        // 条目底部间隔
        recyclerWelfare.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 5 dp gap below every item, the last one included, converted to pixels on
                // each call.
                outRect.bottom = AppUtils.dpToPx(5.0F);
            }
        });
    }

    /**
     * Loads the welfare list; withLoadView is true only for the first call from onCreate, where
     * createLoadLayout is attached as the request listener, and false for pull-to-refresh.
     */
    private void setNightModeListener(boolean withLoadView) {
        WelfareRequest loadRequest = new WelfareRequest(new BaseApiCallback<WelfareBean>() {
            @Override
            public void onSuccess(WelfareBean response) {
                // A reply with a null list leaves the current adapter in place; otherwise each
                // reply replaces the whole adapter, so a refresh rebuilds the list rather than
                // appending to it.
                if (response.getWelfareList() != null) {
                    final WelfareAdapter adapter = new WelfareAdapter(response.getWelfareList());

                    // The click reads the item through the adapter captured here, so a position
                    // always refers to the list from this reply.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ArticleItemBean data = adapter.getData(position);
                            ContentRouter.openArticle(WelfareActivity.this, data.getDocType(), data.getId(), data.getTitle(), data.getLinkUrl());
                        }
                    });
                    adapter.setLastSortNum(response.getLastMinSortNum());
                    adapter.setEmptyPage(new EmptyPageHolder(getString(R.string.tip_service_welfare_empty), R.mipmap.service_welfare_icon));
                    recyclerWelfare.setAdapter(adapter);
                }
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFinish() {
                setRefreshing(false);
            }
        });

        if (withLoadView) {
            loadRequest.setListener(createLoadLayout());
        }
        loadRequest.execute(startTime);
    }

    /**
     * Posts the change through the view's message queue, so it runs on the UI thread after any
     * pending layout work, whichever thread the request callback used.
     */
    private void setRefreshing(final boolean isRefreshing) {
        swipeWelfare.post(new Runnable() {
            @Override
            public void run() {
                swipeWelfare.setRefreshing(isRefreshing);
            }
        });
    }

    private void setupRefreshListener() {
        swipeWelfare.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads without the load layout, since the swipe spinner already shows
                // progress.
                setNightModeListener(false);
            }
        });
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.activity_welfare));
    }

    @Override
    protected String getPageTitle() {
        return "福利活动页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);


        initRecyclerView();

        setupRefreshListener();

        // Runs last because the request callbacks use recyclerWelfare and swipeWelfare, which must
        // already be bound and set up.
        setNightModeListener(true);

    }

}
