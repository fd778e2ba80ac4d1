package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.h24.common.bean.ArticleItemBean;

import app.news.holder.RecommendColumnItemHolder;

import java.util.List;

/**
 * Every item uses RecommendColumnItemHolder; u0 ignores viewType.
 */
public class ArticleListAdapter extends e_2<ArticleItemBean> {
    public ArticleListAdapter(List<ArticleItemBean> t) {
        super(t);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new RecommendColumnItemHolder(parent);
    }
}
