/*
 * Adapts paged article responses for a city calendar column list. Each response goes through
 * bindItem, which appends articles or sets the loader state. The column id and name are stored by
 * setters and handed to every CalendarArticleHolder when it is created. The footer shows the
 * hint_show_all_content string.
 */
package app.calendar.adapter;

import android.view.ViewGroup;

import app.calendar.holder.CalendarArticleHolder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class CityCalendarArticleAdapter extends LoadMoreAdapter<ArticleItemBean, ArticleListBean> {
    private int columnId;
    private String columnName;
    private int type;

    public CityCalendarArticleAdapter(List<ArticleItemBean> datas, LoadMoreListener<ArticleListBean> listener) {
        super(datas, listener);
        setFooterText(AppUtils.getString(R.string.hint_show_all_content));
    }

    /**
     * Call setColumnId and setColumnName before the list creates holders. onCreateHolder copies
     * the current values, so holders made earlier keep the old ones.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Type is updated only when addData adds items. A null or failed response reports an error and any other
     * case reports no more.
     */
    @Override
    public void bindItem(ArticleListBean item, LoadStateCallback noMoreListener) {
        if (item != null && item.isSucceed()) {
            if (addData(item.getArticleList(), true)) {
                setType(item.getType());
            } else {
                noMoreListener.setState(LoadStateCallback.STATE_NO_MORE);
            }
        } else {
            noMoreListener.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CalendarArticleHolder(parent, columnId, columnName);
    }

    /**
     * Returns the sort number of the last item, or null when getLastItem gives none.
     */
    public Long getLastSortNum() {
        ArticleItemBean lastItem = getLastItem();
        if (lastItem != null) {
            return lastItem.getSortNum();
        }
        return null;
    }

    /**
     * Holds the type from the last response whose articles were added. It stays 0 until then.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }
}
