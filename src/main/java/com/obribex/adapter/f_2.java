package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * {@link BaseRecyclerViewHolder} under the short names most lists use: the item is also
 * {@link #B1}, shown in {@link #g0(Object)}; k0/l0 are attach and detach.
 */
public abstract class f_2<T> extends BaseRecyclerViewHolder<T> {

    public T B1;

    public f_2(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public f_2(@NonNull View itemView) {
        super(itemView);
    }

    public static View j0(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return inflate(layoutRes, parent, attachToRoot);
    }

    @Override
    public void bindView(T data) {
        B1 = data;
        g0(data);
    }

    public void g0(T data) {
    }

    public T i0() {
        return getData();
    }

    @Override
    public void onAttached() {
        k0();
    }

    @Override
    public void onDetached() {
        l0();
    }

    public void k0() {
    }

    public void l0() {
    }
}
