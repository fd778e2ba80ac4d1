/*
 * Lists articles in a RecyclerView and picks each row's layout by whether the article has any
 * images. Rows with images and rows without use different holders.
 */
package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;

import app.detail.holder.RecommendImageHolder;
import app.detail.holder.RecommendNoImageHolder;

import java.util.List;

public class ArticleAdapter extends RecyclerAdapter<ArticleItemBean> {

    public ArticleAdapter(List<ArticleItemBean> articles) {
        super(articles);
    }

    private final static int TYPE_NO_IMAGE = 0;
    private final static int TYPE_IMAGE = 1;

    /**
     * An article whose toImageList() is empty maps to TYPE_NO_IMAGE (0); any other article maps to
     * TYPE_IMAGE (1).
     */
    @Override
    public int getDataItemViewType(int position) {
        ArticleItemBean article = dataList.get(position);
        if (ListUtils.isEmpty(article.toImageList())) return TYPE_NO_IMAGE;
        return TYPE_IMAGE;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_IMAGE:
                return new RecommendNoImageHolder(parent);
            case TYPE_IMAGE:
                return new RecommendImageHolder(parent);
        }
        // Any view type the switch does not match falls back to the image holder.
        return new RecommendImageHolder(parent);
    }


}
