/*
 * Shows the user's collected activities in a pull-to-refresh list. onViewCreated sets up the
 * header and the RecyclerView, then loads once with a loading layout over the list. A pull loads
 * again without that layout and stops the header when the request ends. The first successful
 * response creates and attaches the adapter, and later ones replace its data. Tapping an item logs
 * an analytics event with the item's ids, title, column and link.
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

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentCommonRefreshBinding;
import com.drabetro.qjwb.domain.CollectionBean;
import com.drabetro.qjwb.net.request.MyKeepListRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.CollectionListAdapter;

import java.util.List;

public class ActivityCollectionFragment extends BaseFragment implements com.welveria.refresh.callback.OnRefreshCallback, OnItemClickListener {

    private FragmentCommonRefreshBinding binding;
    private CollectionListAdapter adapter;

    /**
     * Builds the adapter lazily, so the RecyclerView has none until the first successful load; if
     * that load fails, the empty page, which belongs to the adapter, stays hidden until a later
     * load succeeds.
     */
    private void showCollections(List<ArticleItemBean> datas) {
        if (adapter == null) {
            adapter = new CollectionListAdapter(datas);
            adapter.setOnItemClickListener(this::onItemClick);
            adapter.setEmptyPage(new EmptyPageHolder("你还未收藏活动哟~", R.mipmap.ic_empty_my_collection));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(datas, true);
        }
    }

    private void initRefreshHeader() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getActivity()));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);

        RecyclerView.ItemDecoration decoration = new DividerBuilder(getActivity())
                .setHeight(0.5f)
                .setMargin(15f)
                .setColorRes(R.color.divider_f0f0f0)
                .build();
        binding.recyclerView.addItemDecoration(decoration);
    }

    /**
     * refreshing picks the mode: false sets a LoadLayout over the list as the request listener,
     * and true leaves the listener null and relies on the refresh header. The request is tagged
     * with this fragment and executed with the argument "5".
     */
    private void loadCollections(boolean refreshing) {
        new MyKeepListRequest(new BaseApiCallback<CollectionBean>() {

            @Override
            public void onSuccess(CollectionBean data) {
                // A null body or a failed result leaves the current list untouched.
                if (data != null && data.isSucceed()) {
                    showCollections(data.getKeepList());
                }
            }

            @Override
            public void onFinish() {
                // Only a pull started the refresh animation, so only that path stops it.
                if (refreshing) binding.refreshLayout.stopRefresh();
            }
        }).setTag(this).setListener(!refreshing ? new LoadLayout(binding.recyclerView, null) : null).execute("5");
    }

    @Override
    public void onRefresh() {
        loadCollections(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshHeader();
        initRecyclerView();
        loadCollections(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter dropped, the next view's first load builds a fresh one and attaches it
        // to the new RecyclerView, rather than updating an adapter bound to the destroyed view.
        adapter = null;
    }

    @Override
    public void onItemClick(View v, int position) {
        // adapter is null before the first successful load and after the view is destroyed, so a
        // click at those times does nothing.
        if (adapter != null) {
            ArticleItemBean data = adapter.getData(position);
            Analytics.create(getContext(), "7051", "我的收藏", false).setEventName("点击进入详情页")
                    .setObjectId(data.getMetaDataId())
                    .setArticleId(data.getId()).setObjectName(data.getTitle()).setColumnId(data.getColumnId())
                    .setColumnName(data.getColumnName()).setUrl(data.getLinkUrl()).build().send();
        }
    }
}
