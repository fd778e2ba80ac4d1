/*
 * Supplies BaseForumFragment with OnlookersHelpListRequest calls, all tagged with this fragment:
 * loadData fetches the list from the start and requestPage fetches the next page.
 */
package com.h24.reporter.forum;

import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.help.OnlookersHelpListRequest;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

public class MyFavoriteFragment extends BaseForumFragment {
    @Override
    public void loadData(boolean refresh) {
        // An initial load (refresh false) shows a LoadLayout over the recycler; a refresh passes
        // no listener and relies on pageState.
        new OnlookersHelpListRequest(new BaseApiCallback<DataForumList>() {
            @Override
            public void onSuccess(DataForumList res) {
                if (refresh) {
                    // Runs before res.isSucceed() is checked, so even a failed refresh cancels
                    // pending calls tagged with this fragment, such as a next-page request.
                    CallRegistry.getInstance().cancelAll(MyFavoriteFragment.this);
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
                .execute();
    }

    @Override
    public void requestPage(DetailedCallback<DataForumList> callBack) {
        // Paging is keyed on adapter.getCreateAt(), so this needs the adapter built by showList.
        new OnlookersHelpListRequest(callBack).setTag(this)
                .execute(adapter.getCreateAt());
    }

    @Override
    protected String getTitle() {
        // Passed to ForumListAdapter by showList.
        return "\u6211\u7684\u6536\u85cf";
    }
}
