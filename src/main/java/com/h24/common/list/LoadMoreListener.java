package com.h24.common.list;

import com.obribex.adapter.page.LoadStateCallback;

import network.callback.DetailedCallback;

public interface LoadMoreListener<M> {
    /**
     * load more data
     *
     * @param callback result callback
     */
    void onLoadMore(DetailedCallback<M> callback);

    /**
     * load success, bind data to views
     *
     * @param result result
     * @param holder ViewHolder
     */
    void onLoadSuccess(M result, LoadStateCallback holder);

}
