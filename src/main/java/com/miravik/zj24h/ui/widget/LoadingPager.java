/*
 * Stacks loading, error, empty and content views in one frame and shows them according to the
 * integer state. Construction adds the views, shows the loading state and immediately calls
 * loadData(this), which runs during the superclass constructor before any subclass field
 * initialisers. Callers change the state by assigning state and then calling reload, which updates
 * visibility on the main thread. The error view's button retries by returning to loading and
 * calling loadData again, and onCancel switches to the error view.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.miravik.zj24h.R;

import network.callback.DetailedCallback;

public abstract class LoadingPager<T> extends FrameLayout implements DetailedCallback<T> {

    private View loadingView;

    private View errorView;

    private View emptyView;

    private View contentView;

    // 1 and 2: loading, 3: error, 4: empty, 5: content
    public int state;

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The pager starts in loading state 1, so only the loading view is visible after
        // construction.
        this.state = 1;

        loadingView = createLoadingView();
        if (loadingView != null) {
            // FILL_PARENT is the same as MATCH_PARENT, so every view fills the frame and they sit
            // on top of one another.
            this.addView(loadingView, new FrameLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }

        errorView = createErrorView();

        if (errorView != null) {
            this.addView(errorView, new FrameLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }

        emptyView = createEmptyView();
        if (emptyView != null)
            this.addView(emptyView, new FrameLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // If createContentView returns null here, updateVisibility creates the content view on
        // demand when state first becomes 5.
        contentView = createContentView();
        if (contentView != null)
            this.addView(contentView, new FrameLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        updateVisibility();

        // The pager itself is the callback passed to loadData.
        loadData(this);
    }

    /**
     * This may return null to defer creating the content view until the content state is reached.
     */
    public abstract View createContentView();

    protected abstract void loadData(DetailedCallback<T> callback);

    private View createEmptyView() {
        return AppUtils.inflateLayout(R.layout.loading_page_empty);
    }

    private View createErrorView() {
        View view = AppUtils.inflateLayout(R.layout.loading_page_error);
        view.findViewById(R.id.page_bt).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry uses state 2, which shows the same loading view as state 1, before
                        // data is requested again.
                        state = 2;
                        reload();
                        loadData(LoadingPager.this);
                    }
                });

        return view;
    }

    private View createLoadingView() {
        return AppUtils.inflateLayout(R.layout.loading_page_loading);
    }

    public void reload() {
        // Visibility changes go through AppUtils.runOnMainThread, so callbacks only need to set
        // state and then call reload.
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateVisibility();
            }
        });
    }

    protected void updateVisibility() {
        // Views are set INVISIBLE rather than GONE, so they keep their layout space while hidden
        // behind the visible one.
        if (loadingView != null)
            loadingView.setVisibility(state == 1
                    || state == 2 ? View.VISIBLE : View.INVISIBLE);
        if (errorView != null)
            errorView.setVisibility(state == 3 ? View.VISIBLE
                    : View.INVISIBLE);
        if (emptyView != null)
            emptyView.setVisibility(state == 4 ? View.VISIBLE
                    : View.INVISIBLE);
        // Lazy creation happens here. For example, if createContentView returned null in init, the
        // first update with state 5 creates the view and adds it.
        if (state == 5 && contentView == null) {
            contentView = createContentView();
            this.addView(contentView, new FrameLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
        if (contentView != null)
            contentView.setVisibility(state == 5 ? View.VISIBLE
                    : View.INVISIBLE);
    }

    @Override
    public void onCancel() {
        // A cancelled load shows the error view, and its button can start a retry.
        state = 3;
        reload();
    }
}
