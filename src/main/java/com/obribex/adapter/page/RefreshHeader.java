package com.obribex.adapter.page;

import com.obribex.adapter.page.RefreshPage;

/**
 * {@link RefreshPage} under the name some screens use.
 */
public class RefreshHeader extends RefreshPage {

    /**
     * {@link RefreshPage.OnRefreshListener} under the name some screens implement.
     */
    public interface OnRefreshListener extends RefreshPage.OnRefreshListener {
    }

    public RefreshHeader(RefreshPage.OnRefreshListener listener) {
        super(listener);
    }
}
