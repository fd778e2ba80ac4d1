/*
 * Pages a user's favorited posts into a load-more list. Each row is drawn by PostViewHolder, and
 * each loaded DataWatchList page either appends items or sets a load state. getLastUpdateTime
 * exposes the last item's update time, which the list fragment sends as the cursor for the next
 * page request.
 */
package app.watch;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.melrotix.bean.DataWatchList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.list.LoadMoreAdapter;

import app.post.PostViewHolder;

import java.util.List;

public class FavoriteListAdapter extends LoadMoreAdapter<PostBean, DataWatchList> {

    public FavoriteListAdapter(List<PostBean> items, LoadMoreListener<DataWatchList> listener) {
        super(items, listener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent, "我的收藏");
    }

    /**
     * Returns null when there is no last item; otherwise it returns that item's updateAt, which
     * the fragment's onLoadMore uses as the paging cursor.
     */
    public Long getLastUpdateTime() {
        PostBean item = getLastItem();
        return item != null ? item.getUpdateAt() : null;
    }

    @Override
    public void bindItem(DataWatchList data, LoadStateCallback loadState) {
        // A null or failed page sets STATE_ERROR and leaves the items unchanged.
        if (data == null || !data.isSucceed()) {
            loadState.setState(LoadStateCallback.STATE_ERROR);
            return;
        }
        // STATE_NO_MORE is set only when appendItems returns false.
        boolean hasMore = addData(data.getOnlookersHelpList(), true);
        if (!hasMore) {
            loadState.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

}
