/*
 * List footer view holder that shows a loading row, an error row or neither, based on its bound
 * Integer state, and asks the LoadMoreAdapter to load more. A load is requested each time the view
 * is fetched while in the loading state. It is also requested when the error row is tapped, which
 * first rebinds the footer to loading.
 */
package com.drabetro.qjwb.j.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.LoadMoreAdapter;
import com.drabetro.qjwb.common.base.BaseViewHolder;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class LoadMoreFooter extends BaseViewHolder<Integer> implements View.OnClickListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_ERROR = 3;
    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    public LoadMoreAdapter loadMoreListener;

    public LoadMoreFooter(ViewGroup parent, boolean hasMore, LoadMoreAdapter loadMoreAdapter) {
        super(parent);
        // Starts as loading when more data exists, otherwise idle so fetching the view fires no
        // request.
        bind(hasMore ? STATE_LOADING : STATE_IDLE);
        this.loadMoreListener = loadMoreAdapter;
    }

    @Override
    public View getItemView() {
        // 处于加载中状态时，显示即触发加载更多
        if (getData() == STATE_LOADING){
            requestLoadMore();
        }
        return super.getItemView();
    }

    @Override
    public View createView(ViewGroup parent) {
        View viewRoot = AppUtils.inflateLayoutInGroup(R.layout.item_lv_loading_more,parent,false);
        loadingView = viewRoot.findViewById(R.id.rl_more_loading);
        errorView = viewRoot.findViewById(R.id.rl_more_error);
        errorView.setOnClickListener(this);
        return viewRoot;
    }

    @Override
    public void updateView() {
        Integer status = getData();
        // Idle hides both rows, and at most one row is visible at a time.
        loadingView.setVisibility(status == STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(status == STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    public void requestLoadMore(){
        loadMoreListener.loadMore();
    }

    @Override
    public void onClick(View view) {
        // Rebinding to loading first marks the footer as loading for the retry, so the next
        // getItemView keeps requesting while it stays in that state.
        bind(STATE_LOADING);
        requestLoadMore();
    }
}
