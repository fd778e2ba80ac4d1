package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items {@link #t}, each shown by an {@link f_2} holder made in
 * {@link #u0(ViewGroup, int)}. Clicks on items go to the holder when it implements
 * {@link com.obribex.adapter.g.a}, then to the listener of {@link #m0}.
 */
public abstract class e_2<T> extends c_2 {

    /**
     * Holder of a layout that shows no data.
     */
    public static class a extends f_2<Object> {
        public a(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }

        public a(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void g0(Object data) {
        }
    }

    /**
     * The data; never null.
     */
    protected List<T> t;
    private com.obribex.adapter.g.c_2 itemClickListener;
    private com.obribex.adapter.g.d_2 itemLongClickListener;

    public e_2(List<T> list) {
        t = list != null ? list : new ArrayList<T>();
    }

    /**
     * Creates the holder of a data item.
     */
    public abstract f_2 u0(ViewGroup parent, int viewType);

    @Override
    public final RecyclerView.ViewHolder createDataHolder(ViewGroup parent, int viewType) {
        final f_2 holder = u0(parent, viewType);
        if (holder instanceof com.obribex.adapter.g.a || itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    if (position < 0 || position >= s0()) {
                        return;
                    }
                    if (holder instanceof com.obribex.adapter.g.a) {
                        ((com.obribex.adapter.g.a) holder).b(v, position);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.b(v, position);
                    }
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    return position >= 0 && position < s0() && itemLongClickListener != null
                            && itemLongClickListener.h(v, position);
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean t0(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof f_2) {
            ((f_2) holder).bind(q0(position));
            return true;
        }
        return false;
    }

    @Override
    public int s0() {
        return t.size();
    }

    // ---- data

    public List<T> getData() {
        return t;
    }

    public List<T> r0() {
        return getData();
    }

    /**
     * The item at a data position, or null outside the data.
     */
    public T getData(int position) {
        return position >= 0 && position < t.size() ? t.get(position) : null;
    }

    public T q0(int position) {
        return getData(position);
    }

    /**
     * Replaces the data, a null list empties it; notify false leaves notifying to the caller.
     */
    public void setData(List<T> list, boolean notify) {
        t = list != null ? list : new ArrayList<T>();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void w0(List<T> list, boolean notify) {
        setData(list, notify);
    }

    public void setData(List<T> list) {
        w0(list, true);
    }

    public void v0(List<T> list) {
        setData(list);
    }

    /**
     * Appends items after the data; returns false when there was nothing to add.
     */
    public boolean appendData(List<? extends T> list, boolean notify) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        int start = getHeaderCount() + t.size();
        boolean wasEmpty = t.isEmpty();
        t.addAll(list);
        if (notify) {
            if (wasEmpty) {
                // The empty page and the footers change too.
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, list.size());
            }
        }
        return true;
    }

    public boolean o0(List<? extends T> list, boolean notify) {
        return appendData(list, notify);
    }

    public void setOnItemClickListener(com.obribex.adapter.g.c_2 listener) {
        itemClickListener = listener;
    }

    public void m0(com.obribex.adapter.g.c_2 listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(com.obribex.adapter.g.d_2 listener) {
        itemLongClickListener = listener;
    }

    public void n0(com.obribex.adapter.g.d_2 listener) {
        setOnItemLongClickListener(listener);
    }
}
