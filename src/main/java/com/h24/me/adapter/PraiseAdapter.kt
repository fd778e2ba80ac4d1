/*
 * Paged adapter for PraiseBean rows, all drawn with PraiseViewHolder. bindItem appends each
 * UserPraiseBean page's praiseList and reports the outcome to the load-more callback. praiseTime
 * exposes the last loaded item's praiseAt.
 */
package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.page.LoadStateCallback
import com.drabetro.qjwb.R
import com.h24.common.list.LoadMoreAdapter
import com.h24.common.list.LoadMoreListener
import com.h24.me.PraiseBean
import com.h24.me.UserPraiseBean
import com.h24.me.message.PraiseViewHolder

/**
 * 点赞列表适配器
 */
class PraiseAdapter(data: MutableList<PraiseBean>, loadMoreListener: LoadMoreListener<UserPraiseBean>?) :
        LoadMoreAdapter<PraiseBean, UserPraiseBean>(data, loadMoreListener) {

    /**
     * Null whenever lastItem is null.
     */
    val praiseTime: Long?
        get() = lastItem?.praiseAt

    /**
     * A null or unsuccessful result always sets STATE_ERROR; a success sets STATE_NO_MORE only when
     * addData returns false.
     */
    override fun bindItem(result: UserPraiseBean?, loadMore: LoadStateCallback?) {

        if (result != null && result.isSucceed) {
            // A false return from addData is read as the end of the list, so the footer switches
            // to STATE_NO_MORE. A true return leaves the load-more state unchanged.
            val added = addData(result.praiseList, true)
            if (!added) {
                // no more data
                loadMore?.setState(LoadStateCallback.STATE_NO_MORE)
            }
        } else {
            // load failed
            loadMore?.setState(LoadStateCallback.STATE_ERROR)
        }
    }

    /**
     * viewType is ignored: every row uses item_me_praise.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return PraiseViewHolder(parent, R.layout.item_me_praise)
    }
}
