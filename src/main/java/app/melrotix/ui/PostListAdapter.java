/*
 * Paging adapter for a group's posts. useGridItem chooses between grid cards and list rows for the
 * whole adapter. bindItem appends each page's help list, and getLastUpdateAt gives the cursor for
 * the next page.
 */
package app.melrotix.ui;

import android.view.ViewGroup;

import com.h24.melrotix.bean.DataGroupDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import app.post.PostViewHolder;

import java.util.List;
import com.obribex.adapter.page.LoadStateCallback;

public class PostListAdapter extends LoadMoreAdapter<PostBean, DataGroupDetail> {
    /**
     * Fixed at construction and applied to every row, so one adapter never mixes grid cards and
     * list rows.
     */
    private boolean useGridItem;

    public PostListAdapter(List<PostBean> initList, LoadMoreListener<DataGroupDetail> mLoadMoreListener,
                           boolean useGridItem) {
        super(initList,mLoadMoreListener);
        this.useGridItem = useGridItem;
    }

    /**
     * Returns the last post's update time, or null when the list is empty.
     */
    public Long getLastUpdateAt() {
        PostBean lastPost = getLastItem();
        if (lastPost != null) {
            return lastPost.getUpdateAt();
        }
        return null;
    }
    @Override
    public void bindItem(DataGroupDetail data, com.obribex.adapter.page.LoadStateCallback result) {
        // Sets STATE_ERROR on result when the response is missing or failed, and STATE_NO_MORE
        // when addData returns false for the appended posts.
        if (null == data || !data.isSucceed()) {
            result.setState(LoadStateCallback.STATE_ERROR);
        } else {
            if (!addData(data.getHelpList(),true)) {
                result.setState(LoadStateCallback.STATE_NO_MORE);
            }
        }
    }

    @Override
    public com.obribex.adapter.BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (useGridItem) {
            return new PostGridHolder(parent);
        }
        // List rows get the same fixed source label on every row.
        return new PostViewHolder(parent, "群组首页");
    }
}
