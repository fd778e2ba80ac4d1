/*
 * Supplies BaseForumFragment with MyHelpListRequest calls tagged with this fragment: loadData
 * reloads the list and requestPage asks for the next page.
 */
package com.h24.reporter.forum;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.help.MyHelpListRequest;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

/**
 * 说明：我的报料
 */

public class MyPostedFragment extends BaseForumFragment {
    @Override
    public void loadData(boolean refresh) {
        // Only the first load (refresh false) gets a LoadLayout over the recycler; refreshes pass
        // a null listener.
        new MyHelpListRequest(new BaseApiCallback<DataForumList>() {
            @Override
            public void onSuccess(DataForumList res) {
                if (refresh) {
                    // Cancels this fragment's other tagged calls, such as a pending next-page
                    // request, on any refresh response, before res.isSucceed() is checked.
                    CallRegistry.getInstance().cancelAll(MyPostedFragment.this);
                }
                if (res.isSucceed()) {
                    showList(res);
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    // Clears the flag the refresh paths set; initial loads leave it alone.
                    pageState.setRefreshing(false);
                }
            }
        }).setTag(this)
                .setListener(refresh ? null : new LoadLayout(binding.recycler, null))
                .setMinDelay(300L)
                .execute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycler.setTag(true);
    }

    @Override
    public void requestPage(DetailedCallback<DataForumList> callBack) {
        // Needs the adapter from showList, since its getCreateAt() value is the paging cursor.
        new MyHelpListRequest(callBack).setTag(this)
                .execute(adapter.getCreateAt());
    }

    @Override
    protected String getTitle() {
        return "\u6211\u53d1\u5e03\u7684";
    }


}
