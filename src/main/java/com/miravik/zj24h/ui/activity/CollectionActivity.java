/*
 * Shows the user's saved articles in a pull-to-refresh list. onCreate binds the views, then
 * setupRecyclerView triggers loadCollections, which sends a CollectionRequest. A success builds a
 * new adapter from the returned keep list, an error shows a toast, and onAfter stops the spinner.
 * Pulling down runs the same load again.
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
import com.miravik.zj24h.network.callback.ResultCallback;
import com.miravik.zj24h.network.task.CollectionRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.common.listener.ItemClickListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.CollectionBean;
import com.miravik.zj24h.ui.adapter.CollectionMenuAdapter;
import com.miravik.zj24h.ui.theme.ThemeHelper;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.Analytics;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewInflater;

public class CollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener<ArticleItemBean> {


    private CollectionMenuAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collection);
        // Must run before the setup calls below, which use recyclerView and swipeLayout; those
        // fields are null until bound.
        ButterKnife.bind(this);
        shouldInitializeTheme(true);
        setupSwipeLayout();
        showRefreshing();
        setupRecyclerView();
        // Records this screen with Analytics under a fixed page name.
        Analytics.trackPage("我的收藏页");
    }

    private void setupSwipeLayout() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_bg_fdc247);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes never alter its own size, so it skips
        // re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);

        // Night mode is read once here, so the divider color does not follow a theme change made
        // while this screen is open.
        if (ThemeHelper.getInstance().isNightMode()) {
            recyclerView.addItemDecoration
                    (new DividerItemDecoration(0.5, ViewInflater.getColor(R.color.divider_f0f0f0_night)));
        } else {
            recyclerView.addItemDecoration
                    (new DividerItemDecoration(0.5, ViewInflater.getColor(R.color.divider_f5f5f5)));
        }

        loadCollections();
    }

    private void loadCollections() {
        showRefreshing();

        new CollectionRequest(new ResultCallback<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean response) {
                // Each load replaces the adapter rather than updating it, so the list is rebuilt
                // from the new keep list.
                mAdapter = new CollectionMenuAdapter(response.getKeepList());
                // Gives the adapter the no-collections message and icon along with the data.
                mAdapter.onError("你还未收藏文章哟~", R.mipmap.me_collection_icon);
                mAdapter.setOnItemClickListener(CollectionActivity.this);
                recyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onError(String toastMsg, int code) {
                ToastUtils.show(CollectionActivity.this, toastMsg);
                hideRefreshing();
            }

            @Override
            public void onAfter() {
                hideRefreshing();
            }
        })
                .setTag(this).exec();
    }

    private void showRefreshing() {
        // Posting queues the change on the view's UI thread, so it runs after the current work,
        // such as the setup still running in onCreate.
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

    @Override
    protected void setupToolbar(Toolbar toolbar, ActionBar actionBar) {
        // Title comes from the mine_item_mycollect string resource.
        new ToolbarHelper(this, toolbar, getString(R.string.mine_item_mycollect));
    }

    @Override
    public void onRefresh() {
        // A zero delay still posts, so the load starts only after this refresh callback has
        // returned.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCollections();
            }
        }, 0);
    }

    @Override
    public void onItemClick(View view, int position, ArticleItemBean data) {

    }


}
