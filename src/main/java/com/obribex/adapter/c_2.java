package com.obribex.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that shows page items around its data: headers first (a pull-to-refresh header before
 * them), then the data or, when there is none, the empty page, then the footers. Footers show only
 * while there is data. Data positions handed to subclasses and listeners start at 0 after the
 * headers.
 */
public abstract class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements b {

    private static final int TYPE_DECOR_BASE = -10000;

    private final List<com.obribex.adapter.i.b> headers = new ArrayList<>();
    private final List<com.obribex.adapter.i.b> footers = new ArrayList<>();
    private com.obribex.adapter.i.b emptyPage;
    private com.obribex.adapter.i.c_2 refreshPage;
    private final Map<com.obribex.adapter.i.b, Integer> decorTypes = new IdentityHashMap<>();
    private final SparseArray<com.obribex.adapter.i.b> decorByType = new SparseArray<>();
    private int nextDecorType = TYPE_DECOR_BASE;

    /**
     * Number of data items.
     */
    public abstract int s0();

    /**
     * View type of a data item; 0 unless overridden.
     */
    public int p0(int position) {
        return 0;
    }

    /**
     * Creates the holder of a data item.
     */
    public abstract RecyclerView.ViewHolder createDataHolder(ViewGroup parent, int viewType);

    /**
     * Binds a data item; returns true when bound.
     */
    public abstract boolean t0(RecyclerView.ViewHolder holder, int position);

    // ---- page items

    /**
     * Adds a header after the present ones; a header already added is not added again.
     */
    public void addHeader(com.obribex.adapter.i.b header) {
        if (header == null || headers.contains(header)) {
            return;
        }
        headers.add(header);
        notifyDataSetChanged();
    }

    public void W(com.obribex.adapter.i.b header) {
        addHeader(header);
    }

    public void removeHeader(com.obribex.adapter.i.b header) {
        if (headers.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void f0(com.obribex.adapter.i.b header) {
        removeHeader(header);
    }

    public void addFooter(com.obribex.adapter.i.b footer) {
        if (footer == null || footers.contains(footer)) {
            return;
        }
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void j0(com.obribex.adapter.i.b footer) {
        addFooter(footer);
    }

    public void removeFooter(com.obribex.adapter.i.b footer) {
        if (footers.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    /**
     * The page shown instead of the data while there is none; null shows nothing.
     */
    public void setEmpty(com.obribex.adapter.i.b empty) {
        emptyPage = empty;
        notifyDataSetChanged();
    }

    public void g0(com.obribex.adapter.i.b empty) {
        setEmpty(empty);
    }

    /**
     * Puts a pull-to-refresh header before all headers.
     */
    public void setRefreshPage(com.obribex.adapter.i.c_2 refresh) {
        refreshPage = refresh;
        notifyDataSetChanged();
    }

    public void l0(com.obribex.adapter.i.c_2 refresh) {
        setRefreshPage(refresh);
    }

    /**
     * Number of items before the data: the refresh header and the headers.
     */
    public int getHeaderCount() {
        return headers.size() + (refreshPage != null ? 1 : 0);
    }

    public int g() {
        return getHeaderCount();
    }

    public int getFooterCount() {
        return s0() > 0 ? footers.size() : 0;
    }

    @Override
    public int j() {
        return getFooterCount();
    }

    private boolean showsEmpty() {
        return emptyPage != null && s0() == 0;
    }

    @Override
    public boolean h(int position) {
        int dataPosition = position - getHeaderCount();
        return dataPosition < 0 || dataPosition >= s0();
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderCount() + (showsEmpty() ? 1 : s0()) + getFooterCount();
    }

    private com.obribex.adapter.i.b decorAt(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            if (refreshPage != null) {
                return position == 0 ? refreshPage : headers.get(position - 1);
            }
            return headers.get(position);
        }
        if (showsEmpty()) {
            return position == headerCount ? emptyPage : null;
        }
        int footerPosition = position - headerCount - s0();
        if (footerPosition >= 0 && footerPosition < getFooterCount()) {
            return footers.get(footerPosition);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        com.obribex.adapter.i.b decor = decorAt(position);
        if (decor != null) {
            Integer type = decorTypes.get(decor);
            if (type == null) {
                type = nextDecorType--;
                decorTypes.put(decor, type);
                decorByType.put(type, decor);
            }
            return type;
        }
        return p0(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        com.obribex.adapter.i.b decor = decorByType.get(viewType);
        if (decor != null) {
            View view = decor.m(parent);
            ViewParent oldParent = view.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(view);
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // The item keeps a single view, so its holder is never handed to another position.
            holder.setIsRecyclable(false);
            return holder;
        }
        return createDataHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!h(position)) {
            t0(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof f_2) {
            ((f_2) holder).k0();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof f_2) {
            ((f_2) holder).l0();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Page items take the whole row of a grid.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof androidx.recyclerview.widget.GridLayoutManager) {
            final androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) manager;
            final androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (h(position)) {
                        return grid.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }
}
