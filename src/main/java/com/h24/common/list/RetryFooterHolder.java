/*
 * Shows the no-more view whenever paging has ended, without the base check that the list fills its
 * parent.
 */
package com.h24.common.list;

import android.view.View;

public class RetryFooterHolder<M> extends LoadMoreFooter<M> {

    public RetryFooterHolder(LoadMoreListener<M> listener) {
        super(listener);
    }

    public RetryFooterHolder(LoadMoreListener<M> listener, boolean showLoading) {
        super(listener, showLoading);
    }

    @Override
    public void updateNoMoreVisibility() {
        // Nothing changes while the footer is not attached to a parent.
        if (itemView.getParent() != null) {
            if (state == STATE_NO_MORE) {
                noMoreView.setVisibility(View.VISIBLE);
            } else {
                noMoreView.setVisibility(View.GONE);
            }
        }
    }
}
