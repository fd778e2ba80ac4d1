package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.click.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items, each shown by a {@link BaseRecyclerViewHolder} made in
 * {@link #onCreateHolder(ViewGroup, int)}, with the page items of {@link DecorAdapter} around
 * them. A click on an item goes to its holder when the holder is an
 * {@link OnItemClickListener}, then to the adapter's listener.
 */
public abstract class RecyclerAdapter<T> extends DecorAdapter {

    /**
     * The data; never null.
     */
    protected List<T> dataList;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RecyclerAdapter(List<T> list) {
        dataList = list != null ? list : new ArrayList<T>();
    }

    /**
     * Creates the holder of a data item.
     */
    public abstract BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType);

    @Override
    protected final RecyclerView.ViewHolder createDataHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerViewHolder holder = onCreateHolder(parent, viewType);
        // A holder that set its own click listener on the item view keeps it.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    if (position < 0 || position >= getDataSize()) {
                        return;
                    }
                    if (holder instanceof OnItemClickListener) {
                        ((OnItemClickListener) holder).onItemClick(v, position);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        if (!holder.itemView.isLongClickable()) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    return itemLongClickListener != null && position >= 0 && position < getDataSize()
                            && itemLongClickListener.onItemLongClick(v, position);
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).bind(getData(position));
            return true;
        }
        return false;
    }

    @Override
    public int getDataSize() {
        return dataList.size();
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * The item at a data position, or null outside the data.
     */
    public T getData(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    /**
     * Replaces the data, a null list empties it; notify false leaves notifying to the caller.
     */
    public void setData(List<T> list, boolean notify) {
        dataList = list != null ? list : new ArrayList<T>();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> list) {
        setData(list, true);
    }

    /**
     * Appends items after the data; returns false when there was nothing to add.
     */
    public boolean addData(List<? extends T> list, boolean notify) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        int start = getHeaderCount() + dataList.size();
        boolean wasEmpty = dataList.isEmpty();
        dataList.addAll(list);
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }
}
