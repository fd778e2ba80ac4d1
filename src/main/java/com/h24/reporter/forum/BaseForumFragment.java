/*
 * Base for fragments that list PostBean items in a RecyclerView through ForumListAdapter, with
 * subclasses supplying the requests. onViewCreated sets up the recycler, calls readArguments, then
 * loadData(false); refresh paths call loadData(true), and load-more goes through requestPage, with
 * each page handed back via onLoadSuccess. showList builds the adapter on the first result and
 * afterwards only replaces its data. Binding and adapter are dropped in onDestroyView, while
 * pageState lasts as long as the fragment.
 */
package com.h24.reporter.forum;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.RefreshPage;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ForumListBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.list.ForumListAdapter;

import java.util.List;

import network.callback.DetailedCallback;

public abstract class BaseForumFragment extends BaseFragment implements LoadMoreListener<DataForumList>,
        RefreshPage.OnRefreshListener, OnItemClickListener, SwipeRefreshListener {
    public ForumListBinding binding;
    /**
     * Built with this fragment as its refresh listener and handed to the adapter as its header
     * refresh in showList; subclasses clear its refreshing flag when a refresh load finishes.
     */
    public RefreshPage pageState = new RefreshPage(this);
    /**
     * Null until the first showList, and again after onDestroyView; subclass paging and click code
     * reads it, so those paths need a list already shown.
     */
    ForumListAdapter adapter;

    /**
     * Starts a refreshing load only while pageState.isRefreshing() returns false.
     */
    private void autoRefresh() {
        if (!pageState.isRefreshing()) {
            // The flag is set before the request starts, so a second call while it is pending does
            // nothing.
            pageState.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<DataForumList> callBack) {
        requestPage(callBack);
    }

    @Override
    public void onRefresh() {
        // Unlike autoRefresh, this starts a refreshing load without checking pageState.isRefreshing().
        pageState.setRefreshing(true);
        loadData(true);
    }

    /**
     * 回到列表顶部，需要时自动刷新
     */
    @Override
    public void onRefreshEnabled(boolean isTop) {
        // Without an attached adapter, that is before the first showList, neither the scroll nor
        // the refresh happens.
        if (binding.recycler != null && binding.recycler.getAdapter() != null) {
            binding.recycler.smoothScrollToPosition(0);
            if (isTop) {
                autoRefresh();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    public abstract void requestPage(DetailedCallback<DataForumList> callBack);

    public abstract void loadData(boolean refresh);

    /**
     * Hook run in onViewCreated before the first loadData, so fields it sets are ready for that
     * request.
     */
    public void readArguments() {
    }

    public void showList(DataForumList res) {
        List<PostBean> forumList = res.getForumList();
        if (adapter != null) {
            adapter.setData(forumList, true);
        } else {
            adapter = new ForumListAdapter(forumList, this, getTitle());
            // Registered with both singleton dispatchers here and removed in onDestroyView; a new
            // adapter built after the view is recreated registers again.
            ItemDispatcher.getInstance().addListener(adapter);
            ChangeDispatcher.getInstance().addListener(adapter);
            adapter.setOnItemClickListener(this);
            adapter.setHeaderRefresh(pageState);
            adapter.setEmptyPage(new EmptyPageHolder("\u6682\u65e0\u62a5\u6599", R.mipmap.ic_empty_page_post));
            binding.recycler.setAdapter(adapter);
        }
    }

    @Override
    public void onLoadSuccess(DataForumList data, LoadStateCallback holder) {
        adapter.bindItem(data, holder);
    }

    protected abstract String getTitle();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = ForumListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ItemDispatcher.getInstance().removeListener(adapter);
        ChangeDispatcher.getInstance().removeListener(adapter);
        binding = null;
        adapter = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DividerBuilder(getContext())
                .setColorRes(R.color.divider_f5f5f5).setHeight(8f).build());
        readArguments();
        loadData(false);
    }
}
