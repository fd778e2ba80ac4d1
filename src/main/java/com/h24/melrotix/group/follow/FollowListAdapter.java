/*
 * Paged adapter of PostBean rows: it appends each loaded page from getMyFollowList() and exposes
 * the last post's update time as a paging cursor. Each row is a PostViewHolder built with the
 * fixed label 关注.
 */
package com.h24.melrotix.group.follow;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.melrotix.bean.FollowListBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

import app.post.PostViewHolder;

public class FollowListAdapter extends LoadMoreAdapter<PostBean, FollowListBean> {

    public FollowListAdapter(List<PostBean> data, LoadMoreListener<FollowListBean> listener) {
        super(data, listener);
    }

    /**
     * Returns the last post's updateAt, or null when the list is empty; the boxed Long lets
     * callers tell the two cases apart.
     */
    public Long getLastUpdateAt() {
        PostBean beanPost = this.getLastItem();
        if (beanPost != null) {
            return beanPost.getUpdateAt();
        }
        return null;
    }

    /**
     * Null or failed responses set the error state, and a false result from addData sets the
     * no-more state.
     */
    @Override
    public void bindItem(FollowListBean allDynamicBean, LoadStateCallback hint) {
        if (allDynamicBean != null && allDynamicBean.isSucceed()) {
            if (!addData(allDynamicBean.getMyFollowList(), true)) {
                hint.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            hint.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent, "关注");
    }
}
