package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.h24.news.bean.RecommendBean;

import app.news.holder.RecommendHolder;

import java.util.List;

/**
 * Shows no more than two recommendations.
 */
public class RecommendAdapter extends e_2<RecommendBean> {
    public RecommendAdapter(List<RecommendBean> t) {
        super(t);
    }

    @Override
    public int s0() {
        // Caps the value at 2 whatever super.s0() returns.
        return Math.min(super.s0(), 2);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        RecommendHolder holder = new RecommendHolder(parent);
        return holder;
    }
}
