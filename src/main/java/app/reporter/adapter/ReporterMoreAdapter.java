/*
 * Lists a reporter's or editor's articles with paging. The list is kept sorted by sortNum from
 * highest to lowest at construction, after each added page and on reset. A loaded page either
 * appends articles, sets the footer to no-more when it is empty, or sets an error state on
 * failure. getLastSortNum returns the sortNum of the last, and therefore lowest, item. Items
 * without images use the no-image row, and all other items use the picture row.
 */
package app.reporter.adapter;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.domain.ReporterMoreBean;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.list.LoadMoreAdapter;

import app.article.holder.ArticleHolder;
import app.article.holder.NoImageArticleHolder;
import app.network.request.CallRegistry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 记者/编辑作品列表
 */

public class ReporterMoreAdapter extends LoadMoreAdapter<ArticleItemBean, ReporterMoreBean> implements Comparator<ArticleItemBean> {
    /**
     * 无图
     */
    private static final int TYPE_NO_IMAGE = 0;

    /**
     * 普通默认
     */
    private static final int TYPE_IMAGE = 1;


    public ReporterMoreAdapter(List<ArticleItemBean> items, LoadMoreListener<ReporterMoreBean> loadMoreListener) {
        super(items, loadMoreListener);
        if (this.dataList != null) {
            //排序
            Collections.sort(this.dataList, this);
        }
    }


    @Override
    public int compare(ArticleItemBean t1, ArticleItemBean t2) {
        // Compares t2 with t1 to sort in descending order, so sortNums 5 and 9 end up ordered 9,
        // 5.
        return Long.valueOf(t2.getSortNum()).compareTo(t1.getSortNum());
    }

    public long getLastSortNum() {
        if (dataList != null && !dataList.isEmpty()) {
            // After sorting this is the lowest sortNum; a null or empty list gives 0.
            return dataList.get(dataList.size() - 1).getSortNum();
        }
        return 0;
    }


    public boolean isListEmpty(List<ArticleItemBean> list){
        return list == null || list.size() == 0;
    }


    @Override
    public void bindItem(ReporterMoreBean data, LoadStateCallback loader) {
        if (data.isSucceed()) {
            // A missing or empty article list ends paging, while a failed response sets the error
            // state instead.
            if (data.getArticleList() == null || data.getArticleList().isEmpty()) {
                //没有更多数据了
                loader.setState(LoadStateCallback.STATE_NO_MORE);
            } else {
                // New items are appended and the whole list is then re-sorted, so a page with
                // higher sortNums can land ahead of existing rows. notifyDataSetChanged redraws
                // everything because positions may move.
                addData(data.getArticleList(), false);
                if (this.dataList != null) {
                    Collections.sort(this.dataList, this);
                }
                notifyDataSetChanged();
            }
        } else {
            loader.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    public void resetData(List<ArticleItemBean> datas) {
        dataList = datas;
        if (dataList != null) {
            Collections.sort(this.dataList, this);
        }
        CallRegistry.getInstance().cancelAll(this);
        // The footer is set to state 2 for a null or empty list and to 0 otherwise.
        footer.setState(isListEmpty(dataList) ? 2 : 0);
        notifyDataSetChanged();
    }

    @Override
    public int getDataItemViewType(int position) {
        // The view type depends only on whether the item has any image URL.
        List<String> imageList =  dataList.get(position).toImageList();
        if (ListUtils.isEmpty(imageList)) {
            return TYPE_NO_IMAGE;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_IMAGE:
                return new NoImageArticleHolder(parent);
            case TYPE_IMAGE:
                return new ArticleHolder(parent);
            // Any unknown view type falls back to the picture row.
            default: {
                return new ArticleHolder(parent);
            }
        }
    }
}
