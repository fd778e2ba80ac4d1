/*
 * Adds a load-more footer to a RecyclerAdapter. The constructors build the footer through
 * createFooter and register it, and later calls forward state, text and background to it. The
 * loading itself runs in the footer and its LoadMoreListener.
 */
package com.h24.common.list;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.page.LoadStateCallback;

import java.util.List;

public abstract class LoadMoreAdapter<T, M> extends RecyclerAdapter<T> {


    protected BaseFooterHolder footer;
    private boolean useRetryFooter;
    private boolean showLoading;

    public LoadMoreAdapter(List<T> items, LoadMoreListener<M> loadMoreListener) {
        super(items);
        footer = createFooter(loadMoreListener);
        addFooter(footer);
    }

    public LoadMoreAdapter(List<T> items, LoadMoreListener<M> loadMoreListener, boolean useRetryFooter, boolean showLoading) {
        super(items);
        // These flags must be set before createFooter runs, because it reads them to choose the
        // retry footer.
        this.useRetryFooter = useRetryFooter;
        this.showLoading = showLoading;
        footer = createFooter(loadMoreListener);
        addFooter(footer);
    }

    public abstract void bindItem(M d, LoadStateCallback holder);


    public void setFooterState(int state) {
        footer.setState(state);
    }

    public void setFooterBackground(int resId) {
        footer.setBackgroundRes(resId);
    }

    public void setFooterText(String text) {
        footer.setFooterText(text);
    }

    @Override
    @CallSuper
    public void setData(List<T> list, boolean reset) {
        super.setData(list, reset);
        // New data puts the footer back to STATE_INITIAL, so a later attach can start loading
        // again after an error or no-more state.
        footer.setState(LoadMoreFooter.STATE_INITIAL);
    }

    protected T getLastItem() {
        // Returns null when the inherited list is null or empty.
        if (dataList != null && !dataList.isEmpty()) {
            return dataList.get(dataList.size() - 1);
        }
        return null;
    }

    @NonNull
    protected LoadMoreFooter createFooter(LoadMoreListener<M> loadMoreListener) {
        if (useRetryFooter) {
            return new RetryFooterHolder<M>(loadMoreListener, showLoading);
        }
        return new LoadMoreFooter<M>(loadMoreListener);
    }
}
