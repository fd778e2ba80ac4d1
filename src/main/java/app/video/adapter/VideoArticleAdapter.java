/*
 * Feeds article items into a load-more list and picks row holders by a single adapter-wide view
 * type. Paged responses arrive through bindItem, which appends the articles or marks the load-more
 * footer as finished or failed. onItemClick removes the given item and notifies the list.
 */
package app.video.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.common.list.LoadMoreListener;
import com.h24.video.bean.DataVideoList;

import app.listener.ItemClickListener;
import app.news.holder.NewsLiveHolder;
import app.news.holder.VideoHolder;

import java.util.List;

public class VideoArticleAdapter extends LoadMoreAdapter<ArticleItemBean, DataVideoList> implements
        ItemClickListener<ArticleItemBean> {


    private String tabName;
    /**
     * Row view type shared by every position: 0 builds VideoHolder rows and any other value builds
     * NewsLiveHolder rows.
     */
    private int x;

    public VideoArticleAdapter(List<ArticleItemBean> t, LoadMoreListener<DataVideoList> loadMoreListener, String tabName) {
        super(t, loadMoreListener);
        this.tabName = tabName;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new VideoHolder(parent, tabName);
        } else {
            return new NewsLiveHolder(parent);
        }
    }


    @Override
    public void bindItem(DataVideoList listData, LoadStateCallback holder) {
        if (listData.isSucceed()) {
            // The articles are appended with addData, and a false result sets the footer to
            // no-more. A failed response sets the footer to error without touching the list.
            if (!addData(listData.getArticleList(), true)) {
                holder.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            holder.setState(LoadStateCallback.STATE_ERROR);
        }
    }


    /**
     * Every position reports the same value x from setX, so one list never mixes VideoHolder and
     * NewsLiveHolder rows in onCreateHolder.
     */
    @Override
    public int getDataItemViewType(int position) {
        return x;
    }

    @Override
    public void onItemClick(ArticleItemBean item, int position) {
        // Removal goes by equals before the size check, so emptying the list takes the notifyDataSetChanged() path
        // rather than notifyItemRemoved(position).
        dataList.remove(item);
        if (dataList.size() > 0) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }
}
