/*
 * Lists the user's saved articles with pull-to-refresh and an empty-page message. It reloads each
 * time the activity resumes. The isFirstLoad flag decides how a load looks: a loading layout over
 * the list until a load first succeeds, then a silent reload with a minimum delay. Successful
 * results replace the shared collectionList in place, and the adapter is notified.
 */
package com.h24.me.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CollectionActivityBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.CollectionBean;
import com.drabetro.qjwb.net.request.MyKeepListRequest;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.network.api.ApiCall;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyCollectionActivity extends BaseActivity implements com.welveria.refresh.callback.OnRefreshCallback {

    private CollectionActivityBinding binding;
    private CollectionAdapter collectionAdapter;
    /**
     * Stays true until a load succeeds, so a failed first load still shows the loading layout on
     * the next resume.
     */
    private boolean isFirstLoad = true;

    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<ArticleItemBean> collectionList = new ArrayList<>();

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.mine_item_collect));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollectionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new DividerBuilder(this)
                .setHeight(1.0f)
                .setColorRes(R.color.divider_f0f0f0)
                .build());
        collectionAdapter = new CollectionAdapter(collectionList);
        collectionAdapter.setEmptyPage(new EmptyPageHolder("你还未收藏文章哟~", R.mipmap.ic_empty_my_collection));
        binding.recyclerView.setAdapter(collectionAdapter);
    }

    private void loadCollections(boolean showLoading) {
        ApiCall request = new MyKeepListRequest(new BaseApiCallback<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                if (data == null || !data.isSucceed()) {
                    return;
                }
                isFirstLoad = false;
                // A null keep list leaves the old items in place; the adapter is still notified.
                if (data.getKeepList() != null) {
                    collectionList.clear();
                    collectionList.addAll(data.getKeepList());
                }
                collectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // Shows the server's error message as a short toast.
                ToastUtils.showShortToast(MyCollectionActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                binding.refreshLayout.stopRefresh();
            }
        }).setTag(this);

        // The loading layout covers the refresh layout only for the first load. Later loads
        // instead wait at least 1000 ms before finishing.
        if (showLoading) {
            request.setListener(createLoadLayoutForView(binding.refreshLayout));
        } else {
            request.setMinDelay(1000L);
        }
        request.execute();
    }

    @Override
    public void onRefresh() {
        loadCollections(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, including the first one right after onCreate.
        loadCollections(isFirstLoad);
    }

    @Override
    protected String getPageTitle() {
        return "我的收藏";
    }

    @Override
    protected String getPageParams() {
        return "我的收藏页停留时长";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
