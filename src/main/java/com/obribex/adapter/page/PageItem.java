package com.obribex.adapter.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * An item a {@link com.obribex.adapter.DecorAdapter} shows around its data: a header, a footer or
 * the empty page. Its view is made at once from a parent or a view, or, when only a layout is
 * given, when the list first shows it; {@link #onViewCreated(View)} gets it once made.
 */
public class PageItem {

    /**
     * The item's view, null until made.
     */
    protected View itemView;
    @LayoutRes
    private int layoutRes;

    public PageItem(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public PageItem(@NonNull View itemView) {
        this.itemView = itemView;
        onViewCreated(itemView);
    }

    public PageItem(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Returns the item's view, inflating it into the parent's context first if needed.
     */
    public View getItemView(ViewGroup parent) {
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            onViewCreated(itemView);
        }
        return itemView;
    }

    /**
     * Called once, when the view is made.
     */
    public void onViewCreated(View itemView) {
    }

    /**
     * Finds a view of this item by id.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        return itemView == null ? null : (V) itemView.findViewById(id);
    }
}
