/*
 * Shows group search results under the GROUP api type and keeps each group's follow flag in step
 * with FollowState events published on LiveDataBus. The subscription is made in onViewCreated with
 * the view's lifecycle owner. Each event goes to updateFollowState, which edits the matching group
 * in the adapter's data and redraws that row. Tapping a group sends an analytics event with its id
 * and name.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import com.h24.search.follow.FollowState;
import app.group.item.GroupListItemHolder;

import java.util.List;

public class GroupSearchFragment extends BaseSearchFragment<GroupBean> {

    /*更新关注状态*/

    private void updateFollowState(FollowState followState) {
        // Events that arrive before the first page is rendered, or while the adapter has no list,
        // are dropped.
        if (followState == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<GroupBean> groupBeans = adapter.getData();
        if (groupBeans == null) {
            return;
        }
        // Stops at the first group with the event's id. The row is redrawn only when the flag
        // actually changes, for example isFollow 0 in the list and 1 in the event.
        for (int i = 0; i < groupBeans.size(); i++) {
            GroupBean item = groupBeans.get(i);
            if (item.getId() == followState.groupId) {
                if (item.getIsFollow() != followState.isFollow) {
                    item.setIsFollow(followState.isFollow);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The base handler does nothing. The event passes the group's id and name through the
        // column id and column name fields.
        super.onItemClick(view, position);
        GroupBean searchGroupBean = adapter.getData(position);
        Analytics.create(getActivity(), "10009", "搜索", false)
                .setEventName("群组-点击进入群组首页")
                .setColumnId(searchGroupBean.getId())
                .setColumnName(searchGroupBean.getName()).build().send();
    }

    @Override
    protected LoadMoreAdapter<GroupBean, DataSearchPage> createAdapter(List<GroupBean> dataList) {
        return new GroupAdapter(dataList, this);
    }

    @Override
    protected int getSearchType() {
        return SearchTab.GROUP.apiType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed with the view's lifecycle owner each time the view is created.
        LiveDataBus.getInstance().subscribe(getViewLifecycleOwner(), new LiveDataBus.Subscriber<FollowState>() {
            @Override
            public void onEvent(FollowState followState) {
                updateFollowState(followState);
            }
        });
    }

    @Override
    protected List<GroupBean> extractList(DataSearchPage dataSearchPage) {
        return dataSearchPage.getGroupList();
    }

    static class GroupAdapter extends LoadMoreAdapter<GroupBean, DataSearchPage> {

        public GroupAdapter(List<GroupBean> groupBeans, LoadMoreListener<DataSearchPage> listener) {
            // No footer text is set here; renderPage sets it when it creates the adapter.
            super(groupBeans, listener);
        }

        @Override
        public void bindItem(DataSearchPage data, LoadStateCallback flag) {
            if (data != null) {
                if (!addData(data.getGroupList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            // Every row uses this holder, created with the search label.
            return new GroupListItemHolder(parent,"搜索");
        }
    }
}
