package com.obribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a {@link RecyclerAdapter} item: keeps the item it shows in {@link #mData} and shows it
 * in {@link #bindView(Object)}.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The item bound last.
     */
    protected T mData;

    public BaseRecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        this(inflate(layoutRes, parent, false));
    }

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates a layout with the parent's context.
     */
    public static View inflate(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /**
     * Stores the item, then shows it; the adapter calls this.
     */
    public void bind(T data) {
        mData = data;
        bindView(data);
    }

    /**
     * The item bound last.
     */
    public T getData() {
        return mData;
    }

    /**
     * Shows the item in the views.
     */
    public void bindView(T data) {
    }

    /**
     * Called when the item view is attached to the window.
     */
    public void onAttached() {
    }

    /**
     * Called when the item view is detached from the window.
     */
    public void onDetached() {
    }
}
