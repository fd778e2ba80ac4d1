package com.obribex.adapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * {@link RecyclerAdapter} under the name some lists use: holders come from
 * {@link #onCreateItemHolder}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerAdapter<T> {

    public BaseRecyclerAdapter(List<T> list) {
        super(list);
    }

    public abstract BaseRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }
}
