/*
 * Wraps a list of strings in a RecyclerAdapter, passing the list straight to the base class.
 */
package app.calendar.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Describe: Adapter for string list.
 *
 */

public class StringAdapter extends RecyclerAdapter<String> {

    public StringAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
