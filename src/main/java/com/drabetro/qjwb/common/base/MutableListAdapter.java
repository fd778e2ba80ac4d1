/*
 * Adapter over a caller-supplied list whose mutators change that list in place but never notify
 * observers, so callers must call notifyDataSetChanged afterwards for the list view to refresh.
 */
package com.drabetro.qjwb.common.base;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class MutableListAdapter<T> extends BaseAdapter {

    private List<T> items;
    protected T current;

    public MutableListAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * 插入数据
     * <p/>
     * @param position 插入的位置
     * @param item     插入的数据
     */
    public void insertItem(int position, T item) {
        // Position may range from 0 to the current size; anything else makes the list throw.
        items.add(position, item);
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(List<T> items) {
        return this.items.addAll(items);
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getCount() {
        // Assumes a non-null list.
        return items.size();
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
