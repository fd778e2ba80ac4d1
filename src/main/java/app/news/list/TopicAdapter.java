/*
 * Shows at most the first three strings, each in a MultiImageItemHolder; a longer list is cut by
 * making dataList a subList view of t, not a copy, and t must not be null.
 */
package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import app.news.holder.MultiImageItemHolder;

import java.util.List;

public class TopicAdapter extends RecyclerAdapter<String> {
    public TopicAdapter(List<String> t) {
        super(t);
        if (t.size() > 3) {
            this.dataList = t.subList(0, 3);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MultiImageItemHolder(parent);
    }
}
