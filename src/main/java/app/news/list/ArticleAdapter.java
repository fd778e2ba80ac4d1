/*
 * Shows articles in one of two holders, chosen per item by whether the bean's toImageList() is
 * empty: an empty list gets NoImageArticleHolder, any other gets HottestArticleHolder.
 */
package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;

import app.news.holder.HottestArticleHolder;
import app.news.holder.NoImageArticleHolder;

import java.util.List;

public class ArticleAdapter extends RecyclerAdapter<ArticleItemBean> {
    private static final int TYPE_NO_IMAGE = 0;
    private static final int TYPE_WITH_IMAGE = 1;

    public ArticleAdapter(List<ArticleItemBean> t) {
        super(t);
    }

    @Override
    public int getDataItemViewType(int position) {
        // The position indexes dataList directly, and toImageList() is called again each time the
        // view type is asked for.
        ArticleItemBean bean = dataList.get(position);
        // Only 0 and 1 are returned, and onCreateHolder maps every value other than 0 to the image holder.
        return ListUtils.isEmpty(bean.toImageList()) ? TYPE_NO_IMAGE : TYPE_WITH_IMAGE;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_NO_IMAGE) {
            return new HottestArticleHolder(parent);
        } else {
            return new NoImageArticleHolder(parent);
        }
    }
}
