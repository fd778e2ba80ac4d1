/*
 * Shows the user's collected articles in a pull-to-refresh list. onViewCreated sets up the refresh
 * header and the RecyclerView, whose adapter shares the articleList instance. onResume then
 * fetches the list through MyKeepListRequest, and each successful response refills that same list
 * before the adapter is told to redraw. The fetch runs again every time the fragment resumes.
 * Until one fetch succeeds, each fetch shows a loading layer over the list; after that, and on
 * pull-to-refresh, it runs with a minimum delay instead.
 */
package com.h24.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.net.request.MyKeepListRequest;
import com.drabetro.qjwb.domain.CollectionBean;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.network.api.ApiCall;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.CollectionAdapter;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import com.h24.common.list.EmptyPageHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectArticleFragment extends BaseFragment implements OnRefreshCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private CollectionAdapter adapter;
    /**
     * Set to false only in onSuccess, so a failed first fetch leaves it true and the next resume
     * shows the loading layer again.
     */
    private boolean firstLoad = true;
    /**
     * The adapter holds this exact instance, so it is cleared and refilled in place; assigning a
     * new list here would never reach the adapter.
     */
    private List<ArticleItemBean> articleList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_collection, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so adapter and refreshLayout already exist when the
        // request callbacks use them.
        loadCollectList(firstLoad);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setHeaderView(new CommonRefreshHeader(getActivity()));
        refreshLayout.setOnRefreshCallback(this);
    }

    @Override
    public void onRefresh() {
        // The refresh header already signals progress, so false skips the loading layer.
        loadCollectList(false);
    }

    /**
     * Builds and runs one list request: true attaches a LoadLayout over recyclerView, false calls
     * setMinDelay(1000L) instead, never both.
     */
    private void loadCollectList(boolean isShowLoading) {

        ApiCall request = new MyKeepListRequest(new BaseApiCallback<CollectionBean>() {
            @Override
            public void onFinish() {
                // Placed in onFinish rather than onSuccess, so stopping the header does not depend
                // on the response succeeding.
                refreshLayout.stopRefresh();
            }

            @Override
            public void onSuccess(CollectionBean result) {
                // A null or unsuccessful response leaves both the shown list and firstLoad
                // unchanged.
                if (result == null || !result.isSucceed()) {
                    return;
                }
                firstLoad = false;
                // A null keep list keeps the previous items, while an empty one clears them.
                if (result.getKeepList() != null) {
                    articleList.clear();
                    articleList.addAll(result.getKeepList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showShortToast(getActivity(), msg);
            }
        }).setTag(this);
        if (isShowLoading) {
            request.setListener(new LoadLayout(recyclerView, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.execute();
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that item changes do not change the RecyclerView's own size, letting it skip a
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerBuilder(getActivity()).setHeight(1f).setColorRes(R.color.divider_f0f0f0).build());
        adapter = new CollectionAdapter(articleList);
        // Placeholder page for an empty list, with the text "You haven't collected any articles
        // yet" and an empty-collection icon.
        adapter.setEmptyPage(new EmptyPageHolder("你还未收藏文章哟~", R.mipmap.ic_empty_my_collection));
        recyclerView.setAdapter(adapter);
    }

}
