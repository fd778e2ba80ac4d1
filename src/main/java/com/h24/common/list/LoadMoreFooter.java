/*
 * Drives paged loading from the list footer. When the footer attaches to a window, and again 500
 * ms after each non-null page, it sets STATE_LOADING and asks the listener for a page, passing
 * itself as the callback. A null result ends the cycle in STATE_NO_MORE, and an error or a cancel
 * ends it in STATE_ERROR. The shared state and loading fields decide which views show and whether
 * a new request may start.
 */
package com.h24.common.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.core.network.api.TypedResultCallback;

import network.callback.DetailedCallback;

public class LoadMoreFooter<M> extends BaseFooterHolder
        implements View.OnClickListener, View.OnAttachStateChangeListener, DetailedCallback<M>, TypedResultCallback {
    public static final int STATE_INITIAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_ERROR = 3;

    public View loadingView;
    public int state = STATE_INITIAL;
    public View noMoreView;
    LoadMoreListener<M> listener;
    private View errorView;
    private TextView noMoreText;
    private boolean loading = false;
    private String footerText;

    // default show loading
    public boolean showLoading = true;


    public LoadMoreFooter(LoadMoreListener<M> listener) {
        super(R.layout.item_footer_load_more);
        this.listener = listener;
    }

    public LoadMoreFooter(LoadMoreListener<M> listener, boolean showLoading) {
        super(R.layout.item_footer_load_more);
        this.listener = listener;
        this.showLoading = showLoading;
    }

    /**
     * Skips the request while one is in flight or after an error or no-more state, so only a retry
     * click or new data restarts paging.
     */
    private Runnable loadMoreTask = () -> {
        if (!loading && !(state == STATE_ERROR || state == STATE_NO_MORE)) {
            loadMore();
        }
    };

    private void loadMore() {
        updateState(STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void updateState(int state) {
        setState(state);
    }

    @Override
    public Class getListenerType() {
        return LoadMoreListener.class;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        setState(STATE_ERROR);
    }

    @Override
    public void setState(final int state) {
        this.state = state;
        // The loading flag always follows the state here; only onSuccess clears it on its own.
        loading = state == STATE_LOADING;
        updateViews();
    }

    @Override
    public Class getListenerClass() {
        return listener.getClass();
    }

    @Override
    public void onViewCreated(View root) {
        loadingView = findViewById(R.id.rl_more_loading);
        errorView = findViewById(R.id.view_more_error);
        noMoreView = findViewById(R.id.layout_no_more);
        noMoreText = findViewById(R.id.tv_no_more);

        loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        errorView.setOnClickListener(this);
        root.addOnAttachStateChangeListener(this);
        // Reapplies text that was set before the views existed.
        setFooterText(footerText);
        // Shows any state set before onViewCreated ran.
        updateViews();
    }

    @Override
    public void setBackgroundRes(int resId) {
        if (noMoreView != null) {
            noMoreView.setBackgroundResource(resId);
        }
    }

    @Override
    public void onCancel() {
        setState(STATE_ERROR);
    }

    @Override
    public void onClick(View v) {
        // Tapping the error view retries the request directly, bypassing the state checks in
        // loadMoreTask.
        if (v.getId() == R.id.view_more_error) {
            loadMore();
        }
    }

    @Override
    public void onSuccess(M result) {
        if (result == null) {
            setState(STATE_NO_MORE);
        } else {
            // Removing first keeps a single pending task. It runs on a later turn of the main
            // loop, so it sees any state the listener sets below, such as STATE_NO_MORE.
            itemView.removeCallbacks(loadMoreTask);
            itemView.postDelayed(loadMoreTask, 500);
            // State stays STATE_LOADING but the flag is cleared, which lets loadMoreTask request
            // the next page if the footer is still attached.
            loading = false;
            if (listener != null) {
                listener.onLoadSuccess(result, this);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (itemView == v) {
            if (v.getHeight() == 0) {
                // not laid out yet: check again after the pending layout pass
                itemView.post(() -> updateNoMoreVisibility());
            } else {
                updateNoMoreVisibility();
            }
            // Coming back on screen after scrolling starts a load unless one is running or paging
            // has ended.
            if (!loading && state != STATE_ERROR && state != STATE_NO_MORE) {
                loadMore();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops the pending auto-load so that no request starts for a footer that is off screen.
        itemView.removeCallbacks(loadMoreTask);
    }

    /**
     * 列表未填满父布局时，不显示“没有更多了”
     */
    public void updateNoMoreVisibility() {
        ViewParent parent = itemView.getParent();
        if (parent != null) {
            // Example: with a parent height of 1000 and a footer bottom of 600, the list does not
            // fill the parent, so the no-more view stays hidden.
            if (state == STATE_NO_MORE && itemView.getBottom() >= ((ViewGroup) parent).getHeight()) {
                noMoreView.setVisibility(View.VISIBLE);
            } else {
                noMoreView.setVisibility(View.GONE);
            }
        }
    }

    protected void updateViews() {
        if (itemView != null) {
            loadingView.setVisibility(state == STATE_LOADING && showLoading ? View.VISIBLE : View.GONE);
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
            updateNoMoreVisibility();
        }
    }

    @Override
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        if (noMoreText != null && footerText != null) {
            noMoreText.setText(footerText);
        }
    }

}
