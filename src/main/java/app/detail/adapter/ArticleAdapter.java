package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.bean.ArticleItemBean;

import app.detail.holder.RecommendHolder2;
import app.detail.holder.RecommendNoImageHolder;

import java.util.List;

public class ArticleAdapter extends e_2<ArticleItemBean> {

    public ArticleAdapter(List<ArticleItemBean> articles) {
        super(articles);
    }

    private final static int TYPE_NO_IMAGE = 0;
    private final static int TYPE_IMAGE = 1;

    /**
     * Articles with no images get the text-only layout. All others use the image layout.
     */
    @Override
    public int p0(int position) {
        ArticleItemBean article = t.get(position);
        if (ListUtils.isEmpty(article.toImageList())) return TYPE_NO_IMAGE;
        return TYPE_IMAGE;
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_IMAGE:
                return new RecommendNoImageHolder(parent);
            case TYPE_IMAGE:
                return new RecommendHolder2(parent);
        }
        // Any other view type also falls back to the image holder.
        return new RecommendHolder2(parent);
    }


}
