/*
 * Tab action callback: selection by index plus eight no-argument action methods.
 */
package com.drabetro.qjwb.common.listener;

public interface TabActionListener {

    void onSelect(int index);

    void onHide();

    void onShow();

    void onScrollTop();

    void onRefresh();

    void onLoadMore();

    void onUpdate();

    void onEdit();

    void onMore();
}
