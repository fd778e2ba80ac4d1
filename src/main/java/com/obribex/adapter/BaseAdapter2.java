package com.obribex.adapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * {@link RecyclerAdapter} under the name some lists use: holders come from {@link #createHolder},
 * view types from {@link #getViewType}.
 */
public abstract class BaseAdapter2<T> extends RecyclerAdapter<T> {

    public BaseAdapter2(List<T> list) {
        super(list);
    }

    public abstract BaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType);

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return getViewType(position);
    }
}
