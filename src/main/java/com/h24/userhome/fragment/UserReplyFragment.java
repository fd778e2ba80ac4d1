/*
 * Shows a paged list of one user's replies in a RecyclerView, loaded through
 * ReporterDetailListRequest. onViewCreated resolves the user id, starts observing the
 * activity-scoped UserHomeViewModel, then runs the first load. Pull-to-refresh and load-more use
 * the same request, and lastCreatedAt is the paging cursor they share. The adapter is built on the
 * first bind and only given new data afterwards, so initRecyclerView in onCreateView must run
 * before any bind.
 */
package com.h24.userhome.fragment;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.userhome.adapter.UserReplyAdapter;
import com.h24.userhome.bean.UserReplyListBean;
import com.h24.userhome.request.ReporterDetailListRequest;
import com.h24.userhome.viewmodel.UserHomeViewModel;
import community.ui.PraisePostUpdater;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.util.List;

/**
 * 用户回帖列表
 */
public class UserReplyFragment extends BaseFragment
        implements OnItemClickListener, LoadMoreListener<UserReplyListBean>, RefreshPage.OnRefreshListener {

    UserReplyAdapter adapter;

    private int userId;
    /**
     * Paging cursor sent as the second request argument on load-more; it is cleared on refresh and
     * replaced from every successful page.
     */
    private long lastCreatedAt;
    /**
     * Boxed so that it is null until the first emission, which lets the first non-null value pass
     * the change check in observeViewModel.
     */
    private Boolean lastLoginState;

    RefreshPage refreshHelper = new RefreshPage(this);
    private RecyclerView recyclerView;

    /**
     * The first call builds the adapter, wires praise updates, the refresh header, clicks and the
     * empty page, then attaches it to recyclerView. Later calls replace the whole list through
     * setData(..., true). Null data passes a null list.
     */
    private void bindReplies(UserReplyListBean data) {
        List<PostBean> replies = data != null ? data.getDetailList() : null;
        if (adapter == null) {
            adapter = new UserReplyAdapter(replies, this);
            PraisePostUpdater.create(this, adapter);
            adapter.setHeaderRefresh(refreshHelper);
            adapter.setOnItemClickListener(this);
            adapter.setEmptyPage(new EmptyPageHolder("暂无回帖", R.mipmap.icon_empty_plaza));
            recyclerView.setAdapter(adapter);
        } else
            adapter.setData(replies, true);
    }

    /**
     * The "user_id" argument wins; with no arguments or no such key, the signed-in user's id from
     * UserBiz is used.
     */
    private void initUserId() {
        Bundle bundle = getArguments();
        if (bundle != null)
            userId = bundle.getInt("user_id", UserBiz.getInstance().getUserId());
        else
            userId = UserBiz.getInstance().getUserId();
    }

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).setHeight(1.0F).setColorRes(R.color.divider_f0f0f0).setMargin(15.0F).build());

        // Refresh starts enabled; the fullscreen observer may switch it off later.
        refreshHelper.setRefreshEnabled(true);
    }

    private void observeViewModel() {
        // The ViewModel is scoped to the activity, so without one no observers are registered.
        if (getActivity() == null)
            return;

        UserHomeViewModel userViewModel = ViewModelProviders.of(getActivity()).get(UserHomeViewModel.class);
        userViewModel.getFullscreen().observe(getViewLifecycleOwner(), loginState -> {
            // Acts only when the value changes, so repeated emissions don't toggle refresh again;
            // a null value disables refresh.
            if (lastLoginState != loginState) {
                lastLoginState = loginState;
                refreshHelper.setRefreshEnabled(lastLoginState == null ? false : lastLoginState);
            }
        });

        userViewModel.getGuideVisible().observe(getViewLifecycleOwner(), visible -> {
            // Null or false is ignored; true rebinds with null data.
            if (visible != null && visible) {
                bindReplies(null);
            }
        });
    }

    /**
     * With forRefresh false, a LoadLayout over the list shows the first load. With true, the pull
     * header shows progress and is stopped in onFinish. Only userId is sent, so both fetch the
     * first page, with a 300 ms minimum delay.
     */
    private void loadReplies(boolean forRefresh) {
        new ReporterDetailListRequest(new BaseApiCallback<UserReplyListBean>() {
            @Override
            public void onSuccess(UserReplyListBean data) {
                // A failed response leaves both the list and the cursor untouched.
                if (data.isSucceed()) {
                    lastCreatedAt = data.getLastCreatedAt();
                    if (forRefresh)
                        CallRegistry.getInstance().cancelAll(UserReplyFragment.this);
                    bindReplies(data);
                }
            }

            @Override
            public void onFinish() {
                if (forRefresh)
                    if (refreshHelper != null)
                        refreshHelper.setRefreshing(false);
            }
        }).setTag(this)
                .setListener(forRefresh ? null : new LoadLayout(recyclerView, null))
                .setMinDelay(300L)
                .execute(userId);
    }

    @Override
    public void onLoadMore(DetailedCallback<UserReplyListBean> callback) {
        // Passing a second argument makes the request add lastCreatedAt, so the next page starts
        // after the cursor.
        new ReporterDetailListRequest(callback).setTag(this).execute(userId, lastCreatedAt);
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared before refreshing, and the new first page sets it again on
        // success.
        lastCreatedAt = 0;
        loadReplies(true);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Positions with no data are ignored; otherwise the click is only reported to analytics
        // with the post's id, title, group and creator.
        DataPostDetail replyInfo = adapter.getData(position);
        if (replyInfo == null)
            return;

        Analytics.create(getContext(), "10002", "个人主页", false)
                .setEventName("点击列表稿件或帖子")
                .setObjectId(replyInfo.getId())
                .setObjectName(replyInfo.getTitle())
                .setColumnId(replyInfo.getGroupId())
                .setColumnName(replyInfo.getGroupName())
                .setCreatorID(replyInfo.getCreateBy())
                .setCreatorName(replyInfo.getUserNickname())
                .build().send();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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
        // The user id must be set before loadReplies, and the observers are registered before the
        // first request is sent.
        initUserId();
        observeViewModel();
        loadReplies(false);
    }

    @Override
    public void onLoadSuccess(UserReplyListBean res, LoadStateCallback helper) {
        // The cursor is advanced before bindItem appends the page, so the next onLoadMore
        // continues from it. This relies on the adapter already having been created by the first
        // load.
        lastCreatedAt = res.getLastCreatedAt();
        adapter.bindItem(res, helper);
    }
}
