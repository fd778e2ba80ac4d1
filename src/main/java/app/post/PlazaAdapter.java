/*
 * Paged list adapter of posts: it appends each load-more page to its list and tells the loader
 * whether more pages exist, while lastUpdateTime gives the paging cursor that onLoadMore sends.
 */
package app.post;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.melrotix.bean.DataPlazaList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class PlazaAdapter extends LoadMoreAdapter<PostBean, DataPlazaList> {
    public PlazaAdapter(List<PostBean> list, LoadMoreListener<DataPlazaList> listener) {
        super(list, listener);
    }

    /**
     * The cursor is the last item's update time; it is null when the list has no items.
     */
    public Long lastUpdateTime() {
        PostBean lastItem = getLastItem();
        return lastItem != null ? lastItem.getUpdateAt() : null;
    }

    @Override
    public void bindItem(DataPlazaList data, LoadStateCallback loader) {
        // A null or failed response puts the loader in the error state. A successful response
        // whose page addData reports as false ends paging with the no-more state.
        if (data != null && data.isSucceed()) {
            if (addData(data.getHelpList(), true)) {
                return;
            }
            loader.setState(LoadStateCallback.STATE_NO_MORE);
            return;
        }
        loader.setState(LoadStateCallback.STATE_ERROR);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent, "社区");
    }
}
