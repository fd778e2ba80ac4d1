/*
 * Fragment that shows the signed-in user's own posts, filling in loadData from the base class with
 * one MyHelpListRequest. The first load shows a LoadLayout over the RecyclerView. A refresh skips
 * that layout, uses the header indicator and switches the indicator off when the call finishes.
 * Each successful response is passed to bindList under a fixed key.
 */
package com.h24.melrotix.post;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.DataPostList;
import com.h24.common.api.base.BaseApiCallback;

import app.help.api.MyHelpListRequest;
import app.network.request.CallRegistry;

/**
 * 我的发帖
 */
public class MyPostListFragment extends BasePostListFragment {

    @Override
    public void loadData(boolean onlyRefresh) {
        // The request is tagged with the fragment, and its callback reads onlyRefresh to choose
        // between the first-load and the refresh behaviour.
        new MyHelpListRequest(new BaseApiCallback<DataPostList>() {
            @Override
            public void onSuccess(DataPostList data) {
                if (onlyRefresh) {
                    CallRegistry.getInstance().cancelAll(this);
                }
                // A response that reports failure leaves the current list as it is, and no empty
                // page is shown.
                if (!data.isSucceed()) {
                    return;
                }
                bindList(data,"我的发帖");
            }

            @Override
            public void onFinish() {
                if (onlyRefresh) {
                    // Cleared in onFinish rather than onSuccess, so it is not tied to success.
                    refreshHelper.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(onlyRefresh ? null : new LoadLayout(binding.recycler, null))
                .execute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base setup, so binding and the RecyclerView already exist when the tag is
        // set.
        binding.recycler.setTag(Boolean.TRUE);
    }

}
