/*
 * Lists the reporters the user follows. onCreate sets up the pull-to-refresh header and a vertical
 * list with 1.0-high dividers, then starts the first load; each pull-to-refresh reloads through
 * the same method. When the result code is 0, a new adapter built from the returned list replaces
 * the list's adapter; any other code shows the server message as a toast. onFinish stops the
 * refresh animation once the request ends.
 */
package com.h24.me.activity;

import com.obribex.adapter.RecyclerAdapter;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CollectionActivityBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.AttentionBean;
import com.drabetro.qjwb.domain.ReporterListBean;
import com.drabetro.qjwb.net.request.FollowedReporterListRequest;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.ReporterAttentionAdapter;

import com.core.network.api.ApiCall;

import java.util.List;

/**
 * @描述 我的关注
 */
public class AttentionActivity extends BaseActivity implements com.welveria.refresh.callback.OnRefreshCallback {
    private CollectionActivityBinding binding;


    /**
     * Registering this activity as the refresh callback routes each pull gesture to onRefresh().
     */
    private void initRefresh() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    @Override
    protected String getPageTitle() {
        return "我的关注页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.mine_item_my_focus));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollectionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRefresh();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerBuilder(this)
                .setHeight(1.0F)
                .setColorRes(R.color.divider_f0f0f0)
                .build());

        // Only this first load attaches the loading indicator. Later reloads through onRefresh() do
        // not.
        loadAttention(true);
    }

    /**
     * isLoading only decides whether createLoadLayout() is attached to the request.
     */
    private void loadAttention(boolean isLoading) {
        ApiCall request = new FollowedReporterListRequest(new BaseApiCallback<AttentionBean>() {
            @Override
            public void onSuccess(AttentionBean attentionBean) {
                // A result code of 0 counts as success; any other code shows getResultMsg() as a
                // short toast on the application context.
                if (attentionBean.getResultCode() == 0) {
                    List<ReporterListBean> list = attentionBean.getReporterList();
                    // A null list returns without touching the adapter, so whatever the list
                    // showed before stays on screen.
                    if (list == null) {
                        return;
                    }
                    // Each successful load builds a fresh adapter, and the empty-page holder, with
                    // its text and image, is attached to every new one.
                    ReporterAttentionAdapter adapter = new ReporterAttentionAdapter(list);
                    adapter.setEmptyPage(new EmptyPageHolder("你还未关注其他人哟~", R.mipmap.ic_empty_my_follow));
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    ToastUtils.showShortToast(AppUtils.getApp(), attentionBean.getResultMsg());
                }
            }

            @Override
            public void onFinish() {
                // Stopping the refresh here ends the pull animation that onRefresh() started, and
                // also runs after the first load.
                super.onFinish();
                binding.refreshLayout.stopRefresh();
            }
        });
        if (isLoading) {
            request.setListener(createLoadLayout());
        }
        // The same minimum delay of 1000L is applied to the first load and to every refresh.
        request.setMinDelay(1000L);
        // The request is tagged with this activity before it executes.
        request.setTag(this).execute();
    }

    @Override
    public void onRefresh() {
        // Passes false so a pull-to-refresh relies on the refresh header alone and does not attach
        // the load layout.
        loadAttention(false);
    }
}
