/*
 * Adapts paged article responses for a load-more list. Each ArticleListBean page goes through
 * bindItem, which appends its articles and records the page type, or sets the loader state
 * instead. Every row is an ActivityArticleHolder. getLastSortNum and getType give callers the last
 * item's sort number and the last recorded type.
 */
package app.calendar.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class ArticleListAdapter extends LoadMoreAdapter<ArticleItemBean, ArticleListBean> {
    private boolean showTitle;
    private int type;

    /**
     * The isItalicTitle argument is stored as showTitle and later passed as the second holder
     * flag.
     */
    public ArticleListAdapter(List<ArticleItemBean> datas, LoadMoreListener<ArticleListBean> listener, boolean isItalicTitle) {
        super(datas, listener);
        this.showTitle = isItalicTitle;
    }

    /**
     * Type is recorded only when addData adds items. Null or failed responses report an error, and every
     * other case reports no more.
     */
    @Override
    public void bindItem(ArticleListBean listBean, LoadStateCallback loader) {
        if (listBean != null && listBean.isSucceed()) {
            if (addData(listBean.getArticleList(), true)) {
                setType(listBean.getType());
            } else {
                loader.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            loader.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only delegates to the base class. The payloads are not used here.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every holder gets the showTitle value from construction, and the third flag is always
        // true for this list.
        return new ActivityArticleHolder(parent, showTitle, true);
    }

    /**
     * Returns the sort number of the last item, or null when getLastItem gives none, so callers
     * must handle a null result.
     */
    public Long getLastSortNum() {
        ArticleItemBean lastItem = getLastItem();
        if (lastItem != null) {
            return lastItem.getSortNum();
        }
        return null;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
