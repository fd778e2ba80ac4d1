/*
 * Shows a user's article list in a pull-to-refresh RecyclerView and loads more pages through the
 * adapter. The view is built in onCreateView; onViewCreated then reads the user from the
 * arguments, starts observing the activity-scoped view model and makes the first load. Refresh and
 * first load share loadArticles, which sends the user id with 0, hands the result to showArticles,
 * and differs only in whether other tagged calls are cancelled and the refresh spinner stops.
 * Load-more requests continue from the adapter's last sort number, and item clicks open the
 * article and send a click event.
 */
package com.h24.userhome.fragment;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.ReporterMoreBean;
import com.drabetro.qjwb.domain.ReporterRefreshBean;
import com.drabetro.qjwb.net.request.ReporterLoadMoreRequest;
import com.drabetro.qjwb.net.request.ReporterRefreshRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.userhome.viewmodel.UserHomeViewModel;
import com.h24.common.api.base.BaseApiCallback;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import community.ui.PraisePostUpdater;
import app.reporter.adapter.ReporterMoreAdapter;

/**
 * 个人主页文章Tab
 */
public class UserArticleFragment extends BaseFragment implements LoadMoreListener<ReporterMoreBean>, OnItemClickListener,
        RefreshPage.OnRefreshListener {


    /**
     * Created with this fragment as its listener, so a pull on the header calls onRefresh.
     */
    private RefreshPage refreshHelper = new RefreshPage(this);
    private RecyclerView recyclerView;
    private ReporterMoreAdapter adapter;
    private int userId;
    private String userName;


    /**
     * Holds the last value seen from the view model's loading data; null until the first one
     * arrives.
     */
    private Boolean subscribed;


    /**
     * The first call creates and wires the adapter; later calls only reattach it if the list shows
     * another adapter, then replace its data. A null bean passes a null list, which is how the
     * guide observer empties the list.
     */
    private void showArticles(ReporterRefreshBean bean) {
        //刷新
        if (adapter == null) {
            adapter = new ReporterMoreAdapter(bean != null ? bean.getArticleList() : null, this);
            PraisePostUpdater.create(this, adapter);
            adapter.setOnItemClickListener(this);
            adapter.setHeaderRefresh(refreshHelper);
            adapter.setEmptyPage(new EmptyPageHolder("暂无文章", R.mipmap.ic_empty_page_article));
            recyclerView.setAdapter(adapter);
        } else {
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            adapter.resetData(bean != null ? bean.getArticleList() : null);
        }
    }


    /**
     * Any value missing from the arguments, or missing arguments, falls back to the logged-in
     * user's id and name.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("user_id", UserBiz.getInstance().getUserId());
            userName = bundle.getString("user_name", UserBiz.getInstance().getUserName());
        } else {
            userId = UserBiz.getInstance().getUserId();
            userName = UserBiz.getInstance().getUserName();
        }
    }

    /**
     * Refresh starts enabled; the loading observer may later turn it off.
     */
    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).setHeight(1.0F).setColorRes(R.color.divider_f0f0f0).setLeftMargin(15.0F).build());
        refreshHelper.setRefreshEnabled(true);
    }


    /**
     * On a refresh, success first cancels every call tagged with this fragment, pending load-more
     * included, so no older page lands after the new list. Only the first load shows a LoadLayout
     * over the list, and only a refresh stops the spinner when the call ends.
     */
    private void loadArticles(final boolean refresh) {
        new ReporterRefreshRequest(new BaseApiCallback<ReporterRefreshBean>() {

            @Override
            public void onSuccess(ReporterRefreshBean bean) {
                if (refresh) {
                    CallRegistry.getInstance().cancelAll(UserArticleFragment.this);
                }
                showArticles(bean);
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(!refresh ? new LoadLayout(recyclerView, null) : null).execute(userId, 0);
    }

    /**
     * The view model is tied to the activity, so it is shared with the other tabs and outlives
     * this view; both observers are tied to this view.
     */
    private void observeViewModel() {
        // With no activity there is no view model to observe.
        if (getActivity() == null) {
            return;
        }
        UserHomeViewModel viewModel = ViewModelProviders.of(getActivity()).get(UserHomeViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // Refresh is enabled only while the last value is true; a null value disables it.
                if (subscribed != loading) {
                    subscribed = loading;
                    refreshHelper.setRefreshEnabled(subscribed == null ? false : subscribed);
                }
            }
        });
        viewModel.getGuideVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean guideVisible) {
                // Only a true value clears the list; false or null leave it unchanged.
                if (null != guideVisible && guideVisible) {
                    showArticles(null);
                }
            }
        });
    }


    @Override
    public void onLoadMore(DetailedCallback<ReporterMoreBean> detailedCallback) {
        // The adapter calls this when it needs another page, and its last sort number tells the
        // server where the next page starts.
        new ReporterLoadMoreRequest(detailedCallback).setTag(this).execute(userId, adapter.getLastSortNum());
    }

    @Override
    public void onLoadSuccess(ReporterMoreBean data, LoadStateCallback holder) {
        // The adapter appends the page and sets the footer state on the holder.
        adapter.bindItem(data, holder);
    }

    @Override
    public void onRefresh() {
        // The spinner is shown before the request so it also appears when the refresh is started
        // from code.
        refreshHelper.setRefreshing(true);
        loadArticles(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position maps to a data item only when the adapter exists and has one there;
        // otherwise the click does nothing.
        if (adapter != null) {
            ArticleItemBean articleItemBean = adapter.getData(position);
            if (articleItemBean != null) {
                ContentRouter.openArticleItem(getActivity(), articleItemBean);

                // The click event names the article's id and title along with the home page's user
                // id and name.
                Analytics.create(getContext(), "10002", "个人主页", false).setEventName("点击列表稿件或帖子")
                        .setObjectId(articleItemBean.getMetaDataId()).setObjectName(articleItemBean.getListTitle()).setUserId(userId).setUserName(userName).build().send();

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_recycler_layout, container, false);
        initRecyclerView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come first because the first load sends userId, and the observers are added
        // here so they are tied to the view lifecycle owner that now exists.
        readArguments();
        observeViewModel();
        loadArticles(false);
    }


}
