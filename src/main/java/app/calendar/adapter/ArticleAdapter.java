package app.calendar.adapter;

import android.view.ViewGroup;

import app.calendar.holder.ActivityArticleHolder;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.h24.common.bean.ArticleItemBean;

import java.util.List;

public class ArticleAdapter extends e_2<ArticleItemBean> {
    public ArticleAdapter(List<ArticleItemBean> dataList) {
        super(dataList);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        // Both holder flags are false here, unlike ArticleListAdapter, which passes its title
        // flag.
        return new ActivityArticleHolder(parent, false, false);
    }

}
