package com.obribex.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obribex.adapter.page.PageItem;
import com.obribex.adapter.page.RefreshPage;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that shows page items around its data: a pull-to-refresh header, then the headers, then
 * the data or, when there is none, the empty page, then the footers. Footers show only while there
 * is data. Data positions handed to subclasses and listeners start at 0 after the headers.
 */
public abstract class DecorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DecorProvider {

    private static final int TYPE_DECOR_BASE = -10000;

    private final List<PageItem> headers = new ArrayList<>();
    private final List<PageItem> footers = new ArrayList<>();
    private PageItem emptyPage;
    private RefreshPage refreshPage;
    private final Map<PageItem, Integer> decorTypes = new IdentityHashMap<>();
    private final SparseArray<PageItem> decorByType = new SparseArray<>();
    private int nextDecorType = TYPE_DECOR_BASE;

    /**
     * Number of data items.
     */
    public abstract int getDataSize();

    /**
     * View type of a data item; 0 unless overridden.
     */
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Creates the holder of a data item.
     */
    protected abstract RecyclerView.ViewHolder createDataHolder(ViewGroup parent, int viewType);

    /**
     * Binds a data item; returns true when bound.
     */
    public abstract boolean onBindHolder(RecyclerView.ViewHolder holder, int position);

    // ---- page items

    /**
     * Adds a header after the present ones; a header already added is not added again.
     */
    public void addHeader(PageItem header) {
        if (header == null || headers.contains(header)) {
            return;
        }
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addHeaderHolder(PageItem header) {
        addHeader(header);
    }

    public void removeHeader(PageItem header) {
        if (headers.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void addFooter(PageItem footer) {
        if (footer == null || footers.contains(footer)) {
            return;
        }
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooter(PageItem footer) {
        if (footers.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    /**
     * The page shown instead of the data while there is none; null shows nothing.
     */
    public void setEmptyPage(PageItem empty) {
        emptyPage = empty;
        notifyDataSetChanged();
    }

    /**
     * Puts a pull-to-refresh header before all headers.
     */
    public void setHeaderRefresh(RefreshPage refresh) {
        refreshPage = refresh;
        notifyDataSetChanged();
    }

    /**
     * Number of items before the data: the refresh header and the headers.
     */
    public int getHeaderCount() {
        return headers.size() + (refreshPage != null ? 1 : 0);
    }

    @Override
    public int getFooterCount() {
        return getDataSize() > 0 ? footers.size() : 0;
    }

    private boolean showsEmpty() {
        return emptyPage != null && getDataSize() == 0;
    }

    /**
     * True when the adapter position holds a page item rather than data.
     */
    @Override
    public boolean isDecorPosition(int position) {
        int dataPosition = position - getHeaderCount();
        return dataPosition < 0 || dataPosition >= getDataSize();
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderCount() + (showsEmpty() ? 1 : getDataSize()) + getFooterCount();
    }

    private PageItem decorAt(int position) {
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
        int footerPosition = position - headerCount - getDataSize();
        if (footerPosition >= 0 && footerPosition < getFooterCount()) {
            return footers.get(footerPosition);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        PageItem decor = decorAt(position);
        if (decor != null) {
            Integer type = decorTypes.get(decor);
            if (type == null) {
                type = nextDecorType--;
                decorTypes.put(decor, type);
                decorByType.put(type, decor);
            }
            return type;
        }
        return getDataItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PageItem decor = decorByType.get(viewType);
        if (decor != null) {
            View view = decor.getItemView(parent);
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
        if (!isDecorPosition(position)) {
            onBindHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onDetached();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Page items take the whole row of a grid.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isDecorPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
        // A page item has one view, so a change (a footer's state) must rebind its holder in place: a change
        // animation would ask for a second holder of the same view while the first is still shown.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
