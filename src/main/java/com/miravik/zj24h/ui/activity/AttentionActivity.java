/*
 * Shows the user's followed reporters in a pull-to-refresh list. onCreate binds the views, wires
 * the refresh listener and sets up the list, which starts the first load at once. Every pull calls
 * loadAttentions again. loadAttentions shows the spinner, fetches an AttentionBean through
 * NetworkTask, installs a fresh adapter on success and hides the spinner in onComplete. Every
 * spinner change is posted to the SwipeRefreshLayout's queue instead of being applied directly.
 */
package com.miravik.zj24h.ui.activity;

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
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.impl.ToolbarHelper;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.AttentionBean;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.NetworkTask;
import com.miravik.zj24h.ui.adapter.AttentionAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class AttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<AttentionBean> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding must come before setupSwipeRefresh and initRecyclerView, because both use the
        // bound fields and those are null until this call.
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        setupSwipeRefresh();
        // Runs after setupSwipeRefresh because it ends by calling loadAttentions, which shows the
        // spinner the previous call configured.
        initRecyclerView();
        StatisticsUtils.onPageStart("我的关注页");
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.mine_item_focus));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f0f0f0));
        loadAttentions();
    }

    private void setupSwipeRefresh() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_bg_fdc247);
    }

    private void showRefreshing() {
        // Posting defers setRefreshing to the view's message queue, so the spinner change runs
        // after the current call returns, including the first call made from onCreate.
        swipeLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
    }

    private void hideRefreshing() {
        swipeLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each load, the first one and every refresh, builds a new AttentionAdapter instead of
     * updating the existing one, so the list always reflects the latest response.
     */
    private void loadAttentions() {
        showRefreshing();
        new NetworkTask(new ResponseCallback<AttentionBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(AttentionBean data) {
                // A result code of 0 counts as success. Any other code only shows the server's
                // message in a toast. A null reporter list leaves whatever adapter is already set.
                if (data.getResultCode() == 0) {
                    List<AttentionBean.ReporterListBean> list = data.getReporterList();
                    if (list != null) {
                        AttentionAdapter adapter = new AttentionAdapter(list);
                        // The empty view is set on every new adapter, so an empty but non-null
                        // list still shows the placeholder text and image.
                        adapter.setEmptyView("你还未关注其他人哟~", R.mipmap.ic_empty_my_follow);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    ToastUtils.show(ViewUtils.getApp().context(), data.getResultMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The spinner is cleared only here, in onComplete, and not inside the onSuccess
                // branches, so the failure toast path stops it too.
                hideRefreshing();
            }
        }).setContext(this).execute();
    }

    @Override
    public void onRefresh() {
        // Posting with a 0 delay moves loadAttentions onto the RecyclerView's queue, so it runs
        // after the SwipeRefreshLayout's onRefresh callback has returned.
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadAttentions();
            }
        }, 0);
    }

    @Override
    public void onItemClick(View itemView, int position, AttentionBean item) {
        // The click only records a statistics event, and only when the clicked item has a
        // non-empty reporter list; it opens nothing.
        if(item != null && item.getReporterList() != null && !item.getReporterList().isEmpty()) {
            StatisticsUtils.onEvent("我的关注-点击记者", "7017");
        }
    }

    @Override
    protected String initToolbar() {
        return "我的关注页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

}
