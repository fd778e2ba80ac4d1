package com.obribex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.page.PageItem;

import java.util.List;

/**
 * {@link RecyclerAdapter} under the short names the older lists use: the data is also
 * {@link #c_4}, b(parent, type) makes holders, e gives view types, a(holder, position) binds;
 * b(item) adds a header, a(listener) sets the click listener.
 */
public abstract class e<T> extends RecyclerAdapter<T> {

    protected List<T> c_4;

    public e(List<T> list) {
        super(list);
        c_4 = dataList;
    }

    public abstract BaseRecyclerViewHolder b(ViewGroup parent, int viewType);

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    public int e(int position) {
        return 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return e(position);
    }

    public boolean a(RecyclerView.ViewHolder holder, int position) {
        return super.onBindHolder(holder, position);
    }

    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
        return a(holder, position);
    }

    @Override
    public void setData(List<T> list, boolean notify) {
        super.setData(list, notify);
        c_4 = dataList;
    }

    public void b(PageItem header) {
        addHeader(header);
    }

    public void a(com.obribex.adapter.click.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
