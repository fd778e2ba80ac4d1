package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * {@link BaseRecyclerViewHolder} under the name some lists use: the item is also kept in
 * data, and shown through {@link #bindView(Object)} or {@link #bindData(Object)}.
 */
public abstract class RecyclerViewHolder<T> extends BaseRecyclerViewHolder<T> {

    protected T data;

    public RecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(T data) {
        data = data;
        super.bind(data);
    }

    @Override
    public void bindView(T data) {
        bindData(data);
    }

    public void bindData(T data) {
    }
}
