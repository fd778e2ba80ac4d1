/*
 * Callbacks for reloading the home page silently and ending refresh or load-more indicators.
 */
package com.h24.city_calendar.widget;

public interface RefreshLoadable {

    /**
     * 下拉刷新
     */
    void loadHomePageSilently();

    /**
     * 停止刷新
     */
    void finishRefresh();

    /**
     * 停止加载更多
     */
    void finishLoadMore();


}
