/*
 * Shows the user's collected articles in a pull-to-refresh list and reloads them each time the
 * fragment resumes. The adapter is built once per view around the articles list, which each
 * successful response clears and refills in place before notifying the adapter. Until one load
 * succeeds, loads put a LoadLayout over the list; after that, resumes and pulls load with a
 * minimum delay of 1000 ms instead. Errors are shown as a toast.
 */
package com.h24.me.fragment;

import com.obribex.adapter.BaseRecyclerViewHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CollectionActivityBinding;
import com.drabetro.qjwb.domain.CollectionBean;
import com.drabetro.qjwb.net.request.MyKeepListRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.obribex.adapter.divider.DividerBuilder;
import com.core.network.api.ApiCall;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleCollectionFragment extends BaseFragment implements com.welveria.refresh.callback.OnRefreshCallback {

    private CollectionActivityBinding binding;
    private CollectionAdapter adapter;
    /**
     * Stays true until the first successful response, so after a failed first load the next resume
     * shows the loading layout again.
     */
    private boolean firstLoad = true;
    /**
     * The adapter holds this list by reference, so it must be changed in place, not replaced, for
     * new data to show.
     */
    private List<ArticleItemBean> articles = new ArrayList<>();

    private void initRefreshHeader() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getActivity()));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        // 添加分割线
        binding.recyclerView.addItemDecoration(new DividerBuilder(getActivity())
                .setHeight(1).setColorRes(R.color.divider_f0f0f0).build());

        adapter = new CollectionAdapter(articles);
        adapter.setEmptyPage(new EmptyPageHolder("你还未收藏文章哟~", R.mipmap.ic_empty_my_collection));
        binding.recyclerView.setAdapter(adapter);
    }

    // 加载收藏的文章
    private void loadArticles(boolean useLoadingLayout) {
        ApiCall request = new MyKeepListRequest(new BaseApiCallback<CollectionBean>() {

            @Override
            public void onSuccess(CollectionBean data) {
                if (data != null && data.isSucceed()) {
                    firstLoad = false;
                    // A null list keeps the old items, while an empty list clears them all.
                    if (data.getKeepList() != null) {
                        articles.clear();
                        articles.addAll(data.getKeepList());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message, int type) {
                ToastUtils.showShortToast(getActivity(), message);
            }

            @Override
            public void onFinish() {
                // Runs for every load, including resume loads that never started the header.
                binding.refreshLayout.stopRefresh();
            }
        }).setTag(this);

        // Every resume after the first success also takes the else branch, not only a pull, so it
        // loads without the loading layout but with the minimum delay.
        if (useLoadingLayout) {
            // 显示加载界面
            request.setListener(new LoadLayout(binding.recyclerView, null));
        } else {
            //刷新时延时1000ms
            request.setMinDelay(1000);
        }

        // 发起请求
        request.execute();
    }

    @Override
    public void onRefresh() {
        loadArticles(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CollectionActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshHeader();
        initRecyclerView();
    }

    /**
     * Loading here instead of in onViewCreated repeats the request on each return to this
     * fragment, and firstLoad decides whether the loading layout is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新收藏列表
        loadArticles(firstLoad);
    }
}
