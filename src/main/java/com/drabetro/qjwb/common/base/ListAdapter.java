/*
 * List-backed adapter base that holds the caller's list directly, so clear empties that same list.
 */
package com.drabetro.qjwb.common.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 可改变数据的基础ListAdapter<br/>
 *
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    protected T currentItem;
    protected List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    public void clear() {
        // Nothing is notified when the list is already empty or null.
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Invalidated rather than changed, so the list view treats its old data as gone.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
