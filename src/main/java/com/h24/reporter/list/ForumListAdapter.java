package com.h24.reporter.list;

import android.view.ViewGroup;

import com.obribex.adapter.f_2;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.bean.DataForumList;
import com.h24.reporter.holder.ReporterListViewHolder;

import java.util.List;

/**
 * Post list that also follows subscription and onlooker changes raised elsewhere and updates only
 * the rows affected.
 */
public class ForumListAdapter extends LoadMoreAdapter<PostBean, DataForumList> implements ItemDispatcher.OnItemChangeListener, ChangeDispatcher.OnChangeListener {
    private String pageName;

    /**
     * This constructor leaves pageName null, and that null is passed to every
     * ReporterListViewHolder.
     */
    public ForumListAdapter(List<PostBean> items, LoadMoreListener<DataForumList> loadMoreListener) {
        super(items, loadMoreListener);
    }

    public ForumListAdapter(List<PostBean> items, LoadMoreListener<DataForumList> loadMoreListener, String pageName) {
        super(items, loadMoreListener);
        this.pageName = pageName;
    }

    /**
     * The last item is read as a DataPostDetail. Returns null when the list is empty, as
     * getUpdateAt does.
     */
    public Long getCreateAt() {
        DataPostDetail data = getLastItem();
        if (data != null) {
            return data.getCreateAt();
        }
        return null;
    }


    public Long getUpdateAt() {
        DataPostDetail data = getLastItem();
        if (data != null) {
            return data.getUpdateAt();
        }
        return null;
    }

    @Override
    public void bindItem(DataForumList item, com.obribex.adapter.i.a loadState) {
        // A null or unsuccessful page reports state 3 and appends nothing.
        if (item == null || !item.isSucceed()) {
            loadState.d(3);
            return;
        }

        if (!appendData(item.getForumList(), true)) {
            loadState.d(2);
        }
    }


    @Override
    public void onItemChanged(int userId, int state) {
        for (int i = 0; i < t.size(); i++) {
            DataPostDetail data = getItem(i);
            // Matches every post by the given author, and only rows whose state actually differs
            // are refreshed. The index passed to w is offset by g().
            if (data != null && userId == data.getCreateBy() && state != data.getIsSubscribed()) {
                data.setIsSubscribed(state);
                w(g() + i);
            }
        }
    }

    @Override
    public void onChanged(int userId, int state) {
        for (int i = 0; i < t.size(); i++) {
            DataPostDetail data = getItem(i);
            // userId is compared with each post's getId(), not its author, and only a changed
            // onlooker state triggers a refresh.
            if (data != null && userId == data.getId() && state != data.getIsOnlookers()) {
                data.setIsOnlookers(state);
                w(g() + i);
            }
        }
    }


    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new ReporterListViewHolder(parent, pageName);
    }
}
