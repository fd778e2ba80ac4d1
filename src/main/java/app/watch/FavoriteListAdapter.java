package app.watch;

import android.view.ViewGroup;

import com.obribex.adapter.f_2;
import com.obribex.adapter.i.a;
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
    public f_2 u0(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent, "我的收藏");
    }

    /**
     * The paging cursor is the update time of the last loaded post. It is null when the list holds
     * no items.
     */
    public Long getLastUpdateTime() {
        PostBean item = getLastItem();
        return item != null ? item.getUpdateAt() : null;
    }

    @Override
    public void bindItem(DataWatchList data, a loadState) {
        // A null or failed page sets load state 3 and leaves the items unchanged.
        if (data == null || !data.isSucceed()) {
            loadState.d(3);
            return;
        }
        // State 2 is set only when appendItems returns false.
        boolean hasMore = appendItems(data.getOnlookersHelpList(), true);
        if (!hasMore) {
            loadState.d(2);
        }
    }

}
