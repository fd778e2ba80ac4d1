/*
 * Articles are paged in through the footer: createFooter hands this adapter to the base as its
 * load-more listener, onLoadMore sends a WelfareRequest from lastSortNum, and the reply goes
 * through onLoadSuccess into bindItem. bindItem appends the page and moves lastSortNum on, or puts
 * the footer into its error or no-more state. Until setLastSortNum is called, the first request
 * sends 0.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.ViewGroup;

import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreFooter;
import com.h24.common.list.LoadMoreListener;
import com.miravik.zj24h.api.request.WelfareRequest;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.WelfareBean;
import com.miravik.zj24h.ui.holder.ArticleGeneralViewHolder43;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;

import java.util.List;

import network.callback.DetailedCallback;

/**
 * 惠生活列表: one 4:3 picture row per article. The footer loads the next page, which starts
 * below the last sort number of the page before.
 */
public class WelfareAdapter extends LoadMoreAdapter<ArticleItemBean, WelfareBean>
        implements LoadMoreListener<WelfareBean> {

    private long lastSortNum;

    public WelfareAdapter(List<ArticleItemBean> list) {
        super(list, null);
    }

    @Override
    protected LoadMoreFooter createFooter(LoadMoreListener<WelfareBean> loadMoreListener) {
        // The given listener is ignored; passing this routes footer loads to onLoadMore.
        return super.createFooter(this);
    }

    public void setLastSortNum(long lastSortNum) {
        this.lastSortNum = lastSortNum;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ArticleGeneralViewHolder43(parent);
    }

    @Override
    public void onLoadMore(DetailedCallback<WelfareBean> callback) {
        new WelfareRequest(callback).execute(lastSortNum);
    }

    @Override
    public void onLoadSuccess(WelfareBean result, LoadStateCallback holder) {
        bindItem(result, holder);
    }

    @Override
    public void bindItem(WelfareBean page, LoadStateCallback holder) {
        // On a null or failed page lastSortNum stays put, so a retry asks for the same page.
        if (page == null || !page.isSucceed()) {
            holder.setState(LoadStateCallback.STATE_ERROR);
        } else if (addData(page.getWelfareList(), true)) {
            // The cursor advances only when addData accepted this page's list.
            lastSortNum = page.getLastMinSortNum();
        } else {
            holder.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }
}
