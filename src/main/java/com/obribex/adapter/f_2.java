package com.obribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the list library: keeps the item it shows in {@link #B1} and binds it through
 * {@link #g0(Object)}. Adapters of this library ({@link e_2}) create it in {@code u0} and bind it
 * through {@link #bind(Object)}.
 */
public abstract class f_2<T> extends RecyclerView.ViewHolder {

    /**
     * The item bound last.
     */
    public T B1;

    public f_2(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        this(j0(layoutRes, parent, false));
    }

    public f_2(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates a layout with the parent's context.
     */
    public static View j0(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /**
     * Stores the item, then binds it.
     */
    public void bind(T data) {
        B1 = data;
        g0(data);
    }

    /**
     * The item bound last.
     */
    public T i0() {
        return B1;
    }

    /**
     * Binds the item to the views.
     */
    public abstract void g0(T data);

    /**
     * Called when the item view is attached to the window.
     */
    public void k0() {
    }

    /**
     * Called when the item view is detached from the window.
     */
    public void l0() {
    }
}
