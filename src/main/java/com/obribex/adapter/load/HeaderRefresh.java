package com.obribex.adapter.load;

import com.obribex.adapter.page.RefreshPage;

/**
 * {@link RefreshPage} under the name some screens use.
 */
public class HeaderRefresh extends RefreshPage {

    /**
     * {@link RefreshPage.OnRefreshListener} under the name some screens implement.
     */
    public interface OnRefreshListener extends RefreshPage.OnRefreshListener {
    }

    public HeaderRefresh(RefreshPage.OnRefreshListener listener) {
        super(listener);
    }
}
