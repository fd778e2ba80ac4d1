/*
 * Shows a list of ActiveDate items in a RecyclerView with a single row kind; the base adapter
 * keeps the list and does the binding.
 */
package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.detail.bean.ActiveDate;

import app.detail.holder.ActiveDateHolder;

import java.util.List;

public class ActiveDateAdapter extends RecyclerAdapter<ActiveDate> {


    public ActiveDateAdapter(List<ActiveDate> activeDateList) {
        super(activeDateList);
    }


    /**
     * Every view type gets an ActiveDateHolder.
     */
    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ActiveDateHolder(parent);
    }
}
