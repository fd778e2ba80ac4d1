package app.news.list;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;

import app.news.holder.MultiImageItemHolder;

import java.util.List;

/**
 * Shows at most the first three topics, each with a MultiImageItemHolder.
 */
public class TopicAdapter extends e_2<String> {
    public TopicAdapter(List<String> t) {
        super(t);
        if (t.size() > 3) {
            // subList is a view backed by the caller's list, not a copy. t must be non-null.
            this.t = t.subList(0, 3);
        }
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new MultiImageItemHolder(parent);
    }
}
