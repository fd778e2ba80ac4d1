/*
 * Lists one user's posts through BaseForumFragment using HelpDetailListRequest keyed only by
 * userId, which readArguments takes from the user_id argument or else from the current UserBiz
 * user. Pull refresh is enabled after the base setup starts the first load, then follows the
 * activity-scoped UserHomeViewModel's getMuted() value through an observer tied to the view
 * lifecycle. Item clicks send an Analytics event with the clicked post's fields.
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
import com.h24.reporter.help.HelpDetailListRequest;
import com.h24.userhome.viewmodel.UserHomeViewModel;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 说明：用户主页
 */

public class UserHomeSimpleFragment extends BaseForumFragment {

    private int userId;

    /**
     * Null until the observer sees its first value, and kept across view recreation since it
     * belongs to the fragment.
     */
    private Boolean followed;

    private void observeFollowed() {
        FragmentActivity activity = getActivity();
        // With no activity there is no view model to observe, so refresh stays enabled.
        if (activity == null) {
            return;
        }

        UserHomeViewModel viewModel = ViewModelProviders.of(activity).get(UserHomeViewModel.class);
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
        // adapter is non-null here because showList is what sets this fragment as the click
        // listener.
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
            // A missing user_id entry falls back to the current user's id too.
            userId = arguments.getInt("user_id", UserBiz.getInstance().getUserId());
        } else {
            userId = UserBiz.getInstance().getUserId();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        new HelpDetailListRequest(new BaseApiCallback<DataForumList>() {
            @Override
            public void onSuccess(DataForumList res) {
                if (res.isSucceed()) {
                    // Other tagged calls are cancelled only when the refresh response succeeds; a
                    // failed refresh leaves a pending next-page request alone.
                    if (refresh) {
                        CallRegistry.getInstance().cancelAll(UserHomeSimpleFragment.this);
                    }
                    showList(res);
                }
            }

            @Override
            public void onFinish() {
                // Runs for refresh loads only, clearing the flag the refresh paths set.
                if (refresh) {
                    pageState.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(refresh ? null : new LoadLayout(binding.recycler, null))
                .setMinDelay(300L)
                .execute(userId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeFollowed();
        binding.recycler.setTag(true);
        // Set after observeFollowed, so refresh stays enabled until the observer reports a change.
        pageState.setRefreshEnabled(true);
    }


    @Override
    public void requestPage(DetailedCallback<DataForumList> callBack) {
        // The paging cursor is adapter.getUpdateAt() with the same userId.
        new HelpDetailListRequest(callBack).setTag(this)
                .execute(userId, adapter.getUpdateAt());
    }

    @Override
    protected String getTitle() {
        return "\u4e2a\u4eba\u4e3b\u9875";
    }


}
