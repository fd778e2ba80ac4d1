package com.obribex.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@link RecyclerAdapter} under the short names most lists use: the data is also {@link #t},
 * u0 makes holders, p0 gives view types, t0 binds, s0 counts; q0/r0 read, w0/v0 set, o0 appends,
 * m0/n0 set the click and long click listeners.
 */
public abstract class e_2<T> extends RecyclerAdapter<T> {

    protected List<T> t;

    public e_2(List<T> list) {
        super(list);
        t = dataList;
    }

    public abstract BaseRecyclerViewHolder u0(ViewGroup parent, int viewType);

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return u0(parent, viewType);
    }

    public int p0(int position) {
        return 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return p0(position);
    }

    public boolean t0(RecyclerView.ViewHolder holder, int position) {
        return super.onBindHolder(holder, position);
    }

    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
        return t0(holder, position);
    }

    public int s0() {
        return t.size();
    }

    @Override
    public int getDataSize() {
        return s0();
    }

    @Override
    public void setData(List<T> list, boolean notify) {
        super.setData(list, notify);
        t = dataList;
    }

    public void w0(List<T> list, boolean notify) {
        setData(list, notify);
    }

    public void v0(List<T> list) {
        setData(list);
    }

    public boolean o0(List<? extends T> list, boolean notify) {
        return addData(list, notify);
    }

    public T q0(int position) {
        return getData(position);
    }

    public List<T> r0() {
        return getData();
    }

    public void m0(com.obribex.adapter.click.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void n0(com.obribex.adapter.click.OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }
}
