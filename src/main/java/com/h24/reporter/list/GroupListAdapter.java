/*
 * Paged list of reporter groups. bindItem appends each ReporterGroupListBean page, every row is a
 * GroupListViewHolder, and getSortNum reports the sort number of the last group loaded.
 */
package com.h24.reporter.list;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.reporter.bean.ReporterGroupListBean;
import com.h24.reporter.holder.GroupListViewHolder;

import java.util.List;

public class GroupListAdapter extends LoadMoreAdapter<GroupBean, ReporterGroupListBean> {
    public GroupListAdapter(List<GroupBean> items, LoadMoreListener<ReporterGroupListBean> loadMoreListener) {
        super(items, loadMoreListener);
    }

    /**
     * Returns null rather than a number when getLastItem gives null, so callers must check before
     * unboxing.
     */
    public Long getSortNum() {
        GroupBean data = getLastItem();
        if (data != null) {
            return data.getSortNum();
        }
        return null;
    }

    @Override
    public void bindItem(ReporterGroupListBean item, LoadStateCallback loadState) {
        // A null or unsuccessful page reports STATE_ERROR and leaves the list unchanged.
        if (item == null || !item.isSucceed()) {
            loadState.setState(LoadStateCallback.STATE_ERROR);
            return;
        }

        // STATE_NO_MORE is reported only when appendData returns false.
        if (!addData(item.getList(), true)) {
            loadState.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupListViewHolder(parent);
    }
}
