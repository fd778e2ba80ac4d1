/*
 * Lists FindColumnItemBean entries in a RecyclerView with one row kind, each shown by a
 * SearchColumnHolder; the base adapter holds the list.
 */
package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.domain.FindColumnItemBean;

import app.detail.holder.SearchColumnHolder;

import java.util.List;

public class FindColumnAdapter extends RecyclerAdapter<FindColumnItemBean> {
    private final int pageLimit = 100;

    public FindColumnAdapter(List<FindColumnItemBean> columns) {
        super(columns);
    }


    /**
     * Every view type gets the same holder.
     */
    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchColumnHolder(parent);
    }

}
