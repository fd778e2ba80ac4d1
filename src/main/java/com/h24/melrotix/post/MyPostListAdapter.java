/*
 * Adapter for the post list that adds load-more paging to PostViewHolder rows and removes a row
 * when a local "user_post_delete" broadcast arrives. The constructor registers the delete receiver
 * on the app-wide LocalBroadcastManager, so the owner must call unregisterDeleteReceiver when it
 * is finished with the adapter. Paging results come back through bindItem, which appends posts or
 * sets the load state. userId is passed unchanged to every holder the adapter creates.
 */
package com.h24.melrotix.post;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import app.post.PostViewHolder;

import java.util.List;

public class MyPostListAdapter extends LoadMoreAdapter<PostBean, DataPostList> {

    /**
     * Given to each PostViewHolder created in onCreateHolder.
     */
    String userId;

    private BroadcastReceiver deleteReceiver;

    public MyPostListAdapter(List<PostBean> items, LoadMoreListener<DataPostList> loadMoreListener, String userId) {
        super(items, loadMoreListener);
        this.userId = userId;
        registerDeleteReceiver();
    }

    private void registerDeleteReceiver() {
        // Unregistering first keeps a repeated call from leaving an earlier receiver registered
        // alongside the new one.
        unregisterDeleteReceiver();
        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("user_post_delete".equals(intent.getAction())) {
                    // The broadcast carries an adapter position, and a missing extra reads as 0.
                    // getHeaderCount() is subtracted to index dataList and added back for
                    // notifyItemRemoved. Example: getHeaderCount() 1, position 3 removes
                    // dataList[2].
                    int position = intent.getIntExtra("post_position", 0) - getHeaderCount();
                    // Positions in a header row or past the end, for example a stale position
                    // after earlier removals, are ignored rather than throwing.
                    if (position >= 0 && position < dataList.size()) {
                        dataList.remove(position);
                        // Only the one row is notified, so the other rows keep their views without
                        // a full rebind.
                        notifyItemRemoved(position + getHeaderCount());
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_post_delete");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(deleteReceiver, intentFilter);
    }

    /**
     * Returns null when getLastItem gives no post.
     */
    public Long getLatestUpdateAt() {
        PostBean post = getLastItem();
        if (post != null) {
            return post.getUpdateAt();
        }
        return null;
    }

    @Override
    public void bindItem(DataPostList data, com.obribex.adapter.page.LoadStateCallback h) {
        // A null or failed response marks the footer as error and leaves the list unchanged.
        if (data == null || !data.isSucceed()) {
            h.setState(LoadStateCallback.STATE_ERROR);

        } else if (!addData(data.getMyHelpList(), true)) {
            h.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent, userId);
    }

    public void unregisterDeleteReceiver() {
        // Uses the same application context as registration, so it reaches the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(deleteReceiver);
    }

}
