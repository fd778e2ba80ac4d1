/*
 * Lists RecommendBean items in RecommendHolder rows but reports at most two data items, so a list
 * of five shows only the first two and a list of one shows one.
 */
package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.news.bean.RecommendBean;

import app.news.holder.RecommendHolder;

import java.util.List;

public class RecommendAdapter extends RecyclerAdapter<RecommendBean> {
    public RecommendAdapter(List<RecommendBean> t) {
        super(t);
    }

    @Override
    public int getDataSize() {
        // Caps the value at 2 whatever super.getDataSize() returns.
        return Math.min(super.getDataSize(), 2);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecommendHolder holder = new RecommendHolder(parent);
        return holder;
    }
}
