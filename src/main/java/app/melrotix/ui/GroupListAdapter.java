/*
 * Paging adapter for the all-groups list. Every row is a GroupListItemHolder, pages are appended
 * through bindItem, and getLastSortNum supplies the paging cursor. Payload-carrying rebinds only
 * refresh a row's follow state. The constructor sets the footer text.
 */
package app.melrotix.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import app.group.item.GroupListItemHolder;

import java.util.List;
import com.obribex.adapter.page.LoadStateCallback;

public class GroupListAdapter extends LoadMoreAdapter<GroupBean, GroupContentBean> {
    public GroupListAdapter(List<GroupBean> list, LoadMoreListener<GroupContentBean> listener) {
        super(list, listener);
        setFooterText(AppUtils.getString(R.string.hint_show_all_content));
    }

    /**
     * Returns the last group's sort number, or null when the list is empty. The fragment passes
     * this to the next page request.
     */
    public Long getLastSortNum() {
        GroupBean lastItem = getLastItem();
        if (lastItem != null) {
            return lastItem.getSortNum();
        }
        return null;
    }

    @Override
    public void bindItem(GroupContentBean data, com.obribex.adapter.page.LoadStateCallback result) {
        // Sets STATE_ERROR on result when the response is missing or failed, and STATE_NO_MORE
        // when addData returns false for the appended groups.
        if (null == data || !data.isSucceed()) {
            result.setState(LoadStateCallback.STATE_ERROR);
        } else {
            if (!addData(data.getGroupList(), true)) {
                result.setState(LoadStateCallback.STATE_NO_MORE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full bind. Any payload, such as the 1 sent by
        // GroupAllFragment, only refreshes follow state on GroupListItemHolder rows; other holder
        // types are left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else if (holder instanceof GroupListItemHolder) {
            ((GroupListItemHolder) holder).refreshFollowState();
        }
    }

    @Override
    public com.obribex.adapter.BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row gets the same fixed source label, whatever the view type.
        return new GroupListItemHolder(parent, "社区");
    }
}
