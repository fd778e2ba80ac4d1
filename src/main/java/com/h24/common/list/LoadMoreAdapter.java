package com.h24.common.list;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.obribex.adapter.e_2;
import com.obribex.adapter.i.a;

import java.util.List;

public abstract class LoadMoreAdapter<T, M> extends e_2<T> {


    protected BaseFooterHolder footer;
    private boolean useRetryFooter;
    private boolean showLoading;

    public LoadMoreAdapter(List<T> items, LoadMoreListener<M> loadMoreListener) {
        super(items);
        footer = createFooter(loadMoreListener);
        j0(footer);
    }

    public LoadMoreAdapter(List<T> items, LoadMoreListener<M> loadMoreListener, boolean useRetryFooter, boolean showLoading) {
        super(items);
        // These must be set before createFooter, which reads them.
        this.useRetryFooter = useRetryFooter;
        this.showLoading = showLoading;
        footer = createFooter(loadMoreListener);
        j0(footer);
    }

    /**
     * Binds one loaded page to a holder.
     */
    public abstract void bindItem(M d, a holder);


    public void setFooterState(int state) {
        footer.d(state);
    }

    public void setFooterBackground(int resId) {
        footer.setBackgroundRes(resId);
    }

    public void setFooterText(String text) {
        footer.setFooterText(text);
    }

    @Override
    @CallSuper
    public void w0(List<T> list, boolean reset) {
        super.w0(list, reset);
        // New data resets the footer, so loading can resume after no more or an error.
        footer.d(LoadMoreFooter.STATE_INITIAL);
    }

    protected T getLastItem() {
        // Returns null for a null or empty list.
        if (t != null && !t.isEmpty()) {
            return t.get(t.size() - 1);
        }
        return null;
    }

    @NonNull
    protected LoadMoreFooter createFooter(LoadMoreListener<M> loadMoreListener) {
        // showLoading applies only to the retry footer; the plain footer keeps its default of
        // true.
        if (useRetryFooter) {
            return new RetryFooterHolder<M>(loadMoreListener, showLoading);
        }
        return new LoadMoreFooter<M>(loadMoreListener);
    }
}
