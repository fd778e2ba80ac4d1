/*
 * Pages a column's articles into a load-more list. Each loaded page arrives in bindItem, which
 * appends its articles or reports an error or no-more state. getDataItemViewType picks a layout by
 * whether an article has images, and getLastSortNum gives the sort value of the last loaded
 * article.
 */
package column.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.domain.ColumnDetailBean;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import column.holder.ArticleHolder;
import column.holder.ArticleNoImageHolder;

import java.util.List;

public class ColumnDetailAdapter extends LoadMoreAdapter<ArticleItemBean, ColumnDetailBean> {
    private static final int TYPE_NO_IMAGE = 0;
    private static final int TYPE_IMAGE = 1;

    public ColumnDetailAdapter(List<ArticleItemBean> list, LoadMoreListener<ColumnDetailBean> loadMoreListener) {
        super(list, loadMoreListener);
    }

    @Override
    public void bindItem(ColumnDetailBean columnDetailBean, com.obribex.adapter.page.LoadStateCallback loadState) {
        // A null or unsuccessful page sets STATE_ERROR. A page whose articles addData rejects
        // sets STATE_NO_MORE. A page that adds data leaves the state as it is.
        if (columnDetailBean == null || !columnDetailBean.isSucceed()) {
            loadState.setState(LoadStateCallback.STATE_ERROR);
            return;
        }

        if (!addData(columnDetailBean.getArticleList(), true)) {
            loadState.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // Example: an article whose toImageList is empty gets TYPE_NO_IMAGE and an
        // ArticleNoImageHolder, while any article with at least one image gets TYPE_IMAGE.
        ArticleItemBean itemBean = dataList.get(position);

        if (ListUtils.isEmpty(itemBean.toImageList())) {
            return TYPE_NO_IMAGE;
        }

        // 默认
        return TYPE_IMAGE;
    }

    /**
     * 创建ViewHolder
     *
     * @param viewType 要创建的ViewHolder类型
     */
    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Every type other than TYPE_NO_IMAGE, including TYPE_IMAGE, falls through to
        // ArticleHolder.
        switch (viewType) {
            case TYPE_NO_IMAGE:
                return new ArticleNoImageHolder(parent);
        }

        return new ArticleHolder(parent);
    }


    /**
     * 获取最后一个文章的排序值
     */
    public long getLastSortNum() {
        // Returns 0 when nothing has been loaded yet, so an empty list and a last article whose
        // sort value is 0 look the same to callers.
        long sortNum = 0L;

        List<ArticleItemBean> list = dataList;
        if (list != null && !list.isEmpty()) {
            sortNum = dataList.get(dataList.size() - 1).getSortNum();
        }

        return sortNum;
    }
}
