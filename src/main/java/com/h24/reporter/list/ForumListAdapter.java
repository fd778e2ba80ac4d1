/*
 * Paged list of forum posts that appends each loaded page and keeps its rows in step with follow
 * and onlooker changes made elsewhere. bindItem receives each page, and getCreateAt and
 * getUpdateAt expose the last post's timestamps. onItemChanged updates follow state by author, and
 * onChanged updates onlooker state by post id. Each changed row is refreshed at its data index
 * plus the header count.
 */
package com.h24.reporter.list;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.holder.ReporterListViewHolder;

import java.util.List;

public class ForumListAdapter extends LoadMoreAdapter<PostBean, DataForumList> implements ItemDispatcher.OnItemChangeListener, ChangeDispatcher.OnChangeListener {
    /**
     * Handed to every ReporterListViewHolder; it stays null when the two-argument constructor is
     * used.
     */
    private String pageName;

    public ForumListAdapter(List<PostBean> items, LoadMoreListener<DataForumList> loadMoreListener) {
        super(items, loadMoreListener);
    }

    public ForumListAdapter(List<PostBean> items, LoadMoreListener<DataForumList> loadMoreListener, String pageName) {
        super(items, loadMoreListener);
        this.pageName = pageName;
    }

    /**
     * Creation time of the last post, or null when getLastItem returns null, so callers must check
     * before unboxing.
     */
    public Long getCreateAt() {
        DataPostDetail data = getLastItem();
        if (data != null) {
            return data.getCreateAt();
        }
        return null;
    }


    /**
     * Same as getCreateAt, but returns the last post's update time.
     */
    public Long getUpdateAt() {
        DataPostDetail data = getLastItem();
        if (data != null) {
            return data.getUpdateAt();
        }
        return null;
    }

    @Override
    public void bindItem(DataForumList item, LoadStateCallback loadState) {
        // A null or unsuccessful page reports STATE_ERROR and appends nothing.
        if (item == null || !item.isSucceed()) {
            loadState.setState(LoadStateCallback.STATE_ERROR);
            return;
        }

        // When addData returns false the state becomes STATE_NO_MORE; otherwise no state is set
        // here.
        if (!addData(item.getForumList(), true)) {
            loadState.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }


    /**
     * Adapter position of the first post, below the headers: the row the red-packet guide points
     * at.
     */
    public int getGuidePosition() {
        return getHeaderCount();
    }

    @Override
    public void onItemChanged(int userId, int state) {
        for (int i = 0; i < dataList.size(); i++) {
            DataPostDetail data = getData(i);
            // Matches every post by the given author, and only rows whose state actually differs
            // are refreshed. The index passed to notifyItemChanged is offset by getHeaderCount().
            if (data != null && userId == data.getCreateBy() && state != data.getIsSubscribed()) {
                data.setIsSubscribed(state);
                notifyItemChanged(getHeaderCount() + i);
            }
        }
    }

    @Override
    public void onChanged(int userId, int state) {
        for (int i = 0; i < dataList.size(); i++) {
            DataPostDetail data = getData(i);
            // Unlike onItemChanged, the id argument is matched against each post's own id, and the
            // onlooker state is updated. For example, with two header rows and a match at data
            // index 3, row 5 is refreshed.
            if (data != null && userId == data.getId() && state != data.getIsOnlookers()) {
                data.setIsOnlookers(state);
                notifyItemChanged(getHeaderCount() + i);
            }
        }
    }


    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ReporterListViewHolder(parent, pageName);
    }
}
