package com.h24.city_calendar.widget;

import com.welveria.refresh.callback.b;

/**
 * Lets callers end a running refresh or load-more separately.
 */
public interface RefreshLoadable extends b {

    /**
     * 停止刷新
     */
    void finishRefresh();

    /**
     * 停止加载更多
     */
    void finishLoadMore();


}
