/*
 * Lists one user's posts as a page of the user home pager, using BasePostListFragment's list,
 * refresh and load-more hooks. onListReady takes the user id, name and flag from the arguments and
 * falls back to the logged-in account. loadData fetches the first page, and onLoadMore passes the
 * last loaded item to the same request. The page observes the activity-scoped UserHomeViewModel
 * that UserHomeFragment writes: the visible flag switches pull-to-refresh on or off, and a true
 * guide flag clears the list.
 */
package com.h24.userhome.fragment;

import com.obribex.adapter.page.PageItem;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.post.BasePostListFragment;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.list.EmptyPageHolder;
import com.h24.userhome.request.UserHelpListRequest;
import com.h24.userhome.viewmodel.UserHomeViewModel;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 用户发帖列表
 */

public class UserPostFragment extends BasePostListFragment {

    /**
     * Holds the last visible-flag value applied; it is reset to null for each new view, so the
     * first non-null emission is always applied.
     */
    private Boolean lastLoginState;

    private int userId;

    /**
     * Defaults to 1 when no arguments are given.
     */
    private int userFlag = 1;

    private String userName;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshHelper.setRefreshEnabled(true);
        lastLoginState = null;
        observeViewModel();
        // 个人中心发帖
        if (UserBiz.getInstance().getUserId() == userId) {
            // The recycler is tagged true only when the listed user is the logged-in user.
            binding.recycler.setTag(true);
        }
    }

    private void observeViewModel() {
        if (getActivity() == null) {
            return;
        }
        UserHomeViewModel viewModel = ViewModelProviders.of(getActivity()).get(UserHomeViewModel.class);
        // Observed with the fragment view as lifecycle owner. A null value disables pull-to-refresh.
        viewModel.getVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLogin) {
                // The parameter carries the visible flag, which UserHomeFragment sets true only
                // when the app bar is fully expanded, so pulling to refresh works only at the top.
                if (lastLoginState == isLogin) {
                    return;
                }
                lastLoginState = isLogin;
                refreshHelper.setRefreshEnabled(lastLoginState == null ? false : lastLoginState);
            }
        });
        viewModel.getGuideVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDeleted) {
                // UserHomeFragment.resetViews sets this flag true, and binding null then empties
                // the list.
                if (isDeleted != null && isDeleted) {
                    bindList(null, "个人主页");
                }
            }
        });
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPostList> callback) {
        UserHelpListRequest mineAnswerRequest = new UserHelpListRequest(callback);
        mineAnswerRequest.setTag(this);
        // The last loaded post is sent with the id and flag so the server can return the posts
        // after it.
        mineAnswerRequest.execute(userId, userFlag, listAdapter.getData(listAdapter.getDataSize() - 1));
    }

    @Override
    public void onItemClick(View view, int position) {
        DataPostDetail post = listAdapter.getData(position);
        // A position with no post sends no analytics event.
        if (post == null) {
            return;
        }
        Analytics.create(getContext(), "10002", "个人主页", false).setEventName("点击列表稿件或帖子").setObjectId(post.getId()).setObjectName(post.getTitle())
                .setClassifyId(post.getGroupId()).setClassifyName(post.getGroupName())
                .setTargetUserId(post.getCreateBy()).setTargetUserName(post.getUserNickname()).build().send();
    }

    @Override
    public PageItem createEmptyView() {
        return new EmptyPageHolder("暂无发帖", R.mipmap.ic_empty_page_post);
    }

    @Override
    public void onListReady() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to the logged-in account's id and name, and the flag falls
            // back to 1.
            userId = bundle.getInt("user_id", UserBiz.getInstance().getUserId());
            userName = bundle.getString("user_name", UserBiz.getInstance().getUserName());
            userFlag = bundle.getInt("user_flag", 1);
        } else {
            userId = UserBiz.getInstance().getUserId();
            userName = UserBiz.getInstance().getUserName();
        }
    }

    @Override
    public void loadData(final boolean isRefresh) {
        UserHelpListRequest request = new UserHelpListRequest(new BaseApiCallback<DataPostList>() {
            @Override
            public void onSuccess(DataPostList data) {
                if (isRefresh) {
                    // A refresh cancels other calls registered for this fragment, such as a
                    // pending load-more, so their results are not added after the new first page.
                    CallRegistry.getInstance().cancelAll(UserPostFragment.this);
                }
                // Only a response that reports success is bound.
                if (data.isSucceed()) {
                    bindList(data, "个人主页");
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the refresh spinner always stops.
                if (isRefresh) {
                    refreshHelper.setRefreshing(false);
                }
            }
        });
        request.setTag(this);
        //刷新不显示loading
        request.setListener(!isRefresh ? new LoadLayout(binding.recycler, null) : null);
        request.execute(userId, userFlag);
    }


}
