package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.page.LoadStateCallback
import com.drabetro.qjwb.R
import com.h24.common.list.LoadMoreAdapter
import com.h24.common.list.LoadMoreListener
import com.h24.me.bean.UserFanListBean
import com.h24.me.bean.UserPostInfoBean
import com.h24.me.listener.ItemDispatcher
import com.h24.me.message.UserInfoViewHolder

/**
 * 粉丝列表适配器
 */
class FanAdapter(data: List<UserPostInfoBean>, loadMoreListener: LoadMoreListener<UserFanListBean>?)
    : LoadMoreAdapter<UserPostInfoBean, UserFanListBean>(data, loadMoreListener)
        , ItemDispatcher.OnItemChangeListener {

    /**
     * Next-page cursor read by MyFansActivity.onLoadMore; null when there is no last item.
     */
    val followTime: Long?
        get() = lastItem?.followTime

    /**
     * Null or unsuccessful results set STATE_ERROR; success sets STATE_NO_MORE only when addData
     * returns false for fansList.
     */
    override fun bindItem(result: UserFanListBean?, loadMore: LoadStateCallback?) {

        if (result != null && result.isSucceed) {
            val added = addData(result.fansList, true)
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
     * Only the first item with this userId and a different followStatus is changed, then the loop
     * stops; notifyItemChanged gets i offset by headerCount.
     */
    override fun onItemChanged(userId: Int, followStatus: Int) {
        for (i in 0 until dataSize) {
            if (getData(i) is UserPostInfoBean) {
                val item = getData(i) as UserPostInfoBean
                if (userId == item.userId && followStatus != item.followStatus) {
                    item.followStatus = followStatus
                    notifyItemChanged(i + headerCount)
                    return
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return UserInfoViewHolder(parent, R.layout.item_me_post_info, "我的粉丝")
    }
}
