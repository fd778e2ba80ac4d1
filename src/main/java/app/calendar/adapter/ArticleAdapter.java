/*
 * Shows a fixed list of article items, one ActivityArticleHolder per item, with the list passed
 * straight to the RecyclerAdapter base class.
 */
package app.calendar.adapter;

import android.view.ViewGroup;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.bean.ArticleItemBean;

import java.util.List;

public class ArticleAdapter extends RecyclerAdapter<ArticleItemBean> {
    public ArticleAdapter(List<ArticleItemBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Both holder flags are false here, unlike ArticleListAdapter, which passes its title flag
        // and true.
        return new ActivityArticleHolder(parent, false, false);
    }

}
