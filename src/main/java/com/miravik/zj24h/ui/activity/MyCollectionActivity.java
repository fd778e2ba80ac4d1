/*
 * Lists the articles the user has saved in a RecyclerView, which shows an empty-state message when
 * there are none. onCreate only binds views and configures refresh and the list. The first fetch
 * happens in onResume, so the list is fetched again every time the screen comes back to the
 * foreground. setNightModeListener sends the collection request, replaces the contents of the
 * shared articles list, and notifies the adapter that was built over that same list.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.ToolbarHelper;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.CollectionBean;
import com.miravik.zj24h.net.base.ApiRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.CollectionRequest;
import com.miravik.zj24h.ui.adapter.MyCollectionMenuAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter holds this exact list instance, so the list is cleared and refilled in place
     * rather than reassigned; a new list would not reach the adapter.
     */
    private List<ArticleItemBean> articles = new ArrayList<>();
    private MyCollectionMenuAdapter adapter;

    @Override
    protected String initToolbar() {
        return "我的收藏页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        //setup night mode
        setNightModeEnabled(true);
        setupRefresh();
        initRecyclerView();

        StatisticsUtils.recordPage("我的收藏页");
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.mine_item_collect));
    }

    private void setupRefresh() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_bg_fdc247);
    }

    // loads the collection; the load view is only attached when not refreshing
    private void setNightModeListener(boolean isPostInit) {
        // The loading flag set here is cleared in onFinish.
        ViewUtils.setLoading(swipeLayout, true);
        ApiRequest<CollectionBean> collectionRequest = new CollectionRequest(new ResponseCallback<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                // Clearing before addAll replaces the old items instead of appending to them. A
                // null keep list leaves the list empty.
                articles.clear();

                if (data.getKeepList() != null) {
                    articles.addAll(data.getKeepList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, int errorCode) {
                ToastUtils.showToast(MyCollectionActivity.this, message);
            }

            @Override
            public void onFinish() {
                ViewUtils.setLoading(swipeLayout, false);
            }
        }).attach(this);

        // onResume passes false, so a load view covers the swipe layout. onRefresh passes true,
        // because the swipe spinner already shows progress.
        if (!isPostInit) {
            collectionRequest.setLoadViewHolder(createLoadViewHolder(swipeLayout));
        }
        collectionRequest.execute();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f0f0f0));

        // The adapter is created in onCreate, which runs before the first onResume load. This
        // guarantees adapter is non-null when onSuccess notifies it.
        adapter = new MyCollectionMenuAdapter(articles);
        adapter.setEmptyView("你还未收藏文章哟~", R.mipmap.ic_empty_my_collection);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A pull reload skips the load view, leaving only the swipe spinner visible.
        setNightModeListener(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so articles removed elsewhere disappear here on the
        // next resume.
        setNightModeListener(false);
    }
}
