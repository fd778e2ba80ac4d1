package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * {@link BaseRecyclerViewHolder} under the short names the older lists use: the item is also
 * {@link #a}, shown in {@link #b(Object)}.
 */
public abstract class f<T> extends BaseRecyclerViewHolder<T> {

    protected T a;

    public f(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public f(@NonNull View itemView) {
        super(itemView);
    }

    public static View a(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return inflate(layoutRes, parent, attachToRoot);
    }

    @Override
    public void bindView(T data) {
        a = data;
        b(data);
    }

    public void b(T data) {
    }
}
