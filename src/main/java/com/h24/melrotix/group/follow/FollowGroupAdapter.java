/*
 * Paged adapter for followed groups: it appends each loaded page, supplies the last item's sort
 * number as the cursor for the next page, and removes a row when its group is unfollowed. Each row
 * is a GroupMainItemHolder.
 */
package com.h24.melrotix.group.follow;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

import app.group.item.GroupMainItemHolder;

public class FollowGroupAdapter extends LoadMoreAdapter<GroupBean, DataFollowGroup> {

    public FollowGroupAdapter(List<GroupBean> data, LoadMoreListener<DataFollowGroup> listener) {
        super(data, listener);
        setFooterText(AppUtils.getString(R.string.hint_show_all_content));
    }

    /**
     * Returns null when the list is empty; a last item whose getSortNum() is null throws
     * NullPointerException.
     */
    public String getLastSortNum() {
        GroupBean beanGroup = this.getLastItem();
        if (beanGroup != null) {
            return beanGroup.getSortNum().toString();
        }
        return null;
    }

    /**
     * A null or failed response sets the error state; addData returning false sets the no-more
     * state, while true leaves the state to the base class.
     */
    @Override
    public void bindItem(DataFollowGroup content, LoadStateCallback hint) {
        if (content != null && content.isSucceed()) {
            if (!addData(content.getFollowList(), true)) {
                hint.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            hint.setState(LoadStateCallback.STATE_ERROR);
        }
    }


    /**
     * Updates the backing list first, then notifies at the index offset by getHeaderCount(). For example, index
     * 2 with getHeaderCount() returning 1 notifies position 3.
     */
    public void removeGroupAt(int index) {
        dataList.remove(index);
        notifyItemRemoved(index + getHeaderCount());
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupMainItemHolder(parent);
    }
}
