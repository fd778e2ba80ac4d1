package app.calendar.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.f_2;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class ArticleListAdapter extends LoadMoreAdapter<ArticleItemBean, ArticleListBean> {
    private boolean showTitle;
    private int type;

    /**
     * isItalicTitle is stored as showTitle and passed to every holder created.
     */
    public ArticleListAdapter(List<ArticleItemBean> datas, LoadMoreListener<ArticleListBean> listener, boolean isItalicTitle) {
        super(datas, listener);
        this.showTitle = isItalicTitle;
    }

    /**
     * Type is recorded only when o0 returns true. Null or failed responses report 3, and every
     * other case reports 2.
     */
    @Override
    public void bindItem(ArticleListBean listBean, com.obribex.adapter.i.a loader) {
        if (listBean != null && listBean.isSucceed()) {
            if (o0(listBean.getArticleList(), true)) {
                setType(listBean.getType());
            } else {
                loader.d(2);
            }
        } else {
            loader.d(3);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new ActivityArticleHolder(parent, showTitle, true);
    }

    /**
     * Null when the list has no last item; callers must check before unboxing the Long.
     */
    public Long getLastSortNum() {
        ArticleItemBean lastItem = (ArticleItemBean) getLastItem();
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
