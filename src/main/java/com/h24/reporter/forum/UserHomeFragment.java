/*
 * Lists one user's posts through BaseForumFragment, with UserHelpListRequest called with userId
 * and userFlag. readArguments takes both from the fragment arguments, falling back to the current
 * UserBiz user and flag 1. After the base setup has started the first load, onViewCreated enables
 * pull refresh and then lets the activity-scoped UserHomeViewModel's getMuted() value switch it on
 * or off. Item clicks send an Analytics event built from the clicked PostBean.
 */
package com.h24.reporter.forum;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.help.UserHelpListRequest;
import com.h24.userhome.viewmodel.UserHomeViewModel;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 说明：用户主页
 */

public class UserHomeFragment extends BaseForumFragment {

    private String userName;
    private int userId;
    /**
     * Stays 1 when the fragment has no arguments or no user_flag entry.
     */
    private int userFlag = 1;

    /**
     * Null until the observer first sees a value.
     */
    private Boolean followed;

    private void observeFollowed() {
        FragmentActivity activity = getActivity();
        // Without an activity no observer is added, and refresh stays enabled as set in
        // onViewCreated.
        if (activity == null) {
            return;
        }

        UserHomeViewModel viewModel = ViewModelProviders.of(activity).get(UserHomeViewModel.class);
        // Bound to the view lifecycle owner, so the observer goes away with the view; this only
        // works once the view exists.
        viewModel.getMuted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFollowed) {
                // Only a change of value reaches pageState.setRefreshEnabled, and null counts as
                // not followed.
                if (followed != isFollowed) {
                    followed = isFollowed;
                    pageState.setRefreshEnabled(followed != null && followed);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click listener is only set on the adapter in showList, so adapter is non-null here.
        PostBean item = adapter.getData(position);
        // No analytics event is sent when getData gives no item for this position.
        if (item == null) return;

        Analytics.create(getContext(), "10002", "\u4e2a\u4eba\u4e3b\u9875", false)
                .setEventName("\u70b9\u51fb\u5217\u8868\u7a3f\u4ef6\u6216\u5e16\u5b50")
                .setObjectId(item.getId())
                .setObjectName(item.getTitle())
                .setColumnId(item.getGroupId())
                .setColumnName(item.getGroupName())
                .setCreatorID(item.getCreateBy())
                .setCreatorName(item.getUserNickname())
                .build()
                .send();

    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // For example, arguments with a user_id but no user_name give that id with the current
            // user's name.
            userId = arguments.getInt("user_id", UserBiz.getInstance().getUserId());
            userName = arguments.getString("user_name", UserBiz.getInstance().getUserName());
            userFlag = arguments.getInt("user_flag", 1);
        } else {
            userId = UserBiz.getInstance().getUserId();
            userName = UserBiz.getInstance().getUserName();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        new UserHelpListRequest(new BaseApiCallback<DataForumList>() {
            @Override
            public void onSuccess(DataForumList res) {
                if (refresh) {
                    // Cancellation happens on any refresh response, before res.isSucceed() is
                    // checked.
                    CallRegistry.getInstance().cancelAll(UserHomeFragment.this);
                }
                if (res.isSucceed()) {
                    showList(res);
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    pageState.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(refresh ? null : new LoadLayout(binding.recycler, null))
                .setMinDelay(300L)
                .execute(userId, userFlag);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeFollowed();
        binding.recycler.setTag(true);
        // Refresh starts enabled; a later change seen by the observer above can turn it off.
        pageState.setRefreshEnabled(true);
    }

    @Override
    public void requestPage(DetailedCallback<DataForumList> callBack) {
        // Pages use adapter.getUpdateAt() as cursor, along with the same userId and userFlag.
        new UserHelpListRequest(callBack).setTag(this)
                .execute(userId, userFlag, adapter.getUpdateAt());
    }

    @Override
    protected String getTitle() {
        return "\u4e2a\u4eba\u4e3b\u9875";
    }
}
