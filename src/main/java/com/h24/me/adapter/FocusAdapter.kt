package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.page.LoadStateCallback
import com.drabetro.qjwb.R
import com.h24.common.list.LoadMoreAdapter
import com.h24.common.list.LoadMoreListener
import com.h24.me.bean.UserFocusListBean
import com.h24.me.bean.UserPostInfoBean
import com.h24.me.listener.ItemDispatcher
import com.h24.me.message.UserInfoViewHolder

/**
 * 关注列表适配器
 */
class FocusAdapter(data: List<UserPostInfoBean>, loadMoreListener: LoadMoreListener<UserFocusListBean>?) :
        LoadMoreAdapter<UserPostInfoBean, UserFocusListBean>(data, loadMoreListener)
        , ItemDispatcher.OnItemChangeListener {

    /**
     * Cursor for the next page, taken from the last item; null when there is no last item.
     */
    val followTime: Long?
        get() = lastItem?.followTime


    /**
     * Null or unsuccessful results set STATE_ERROR; success sets STATE_NO_MORE only when addData
     * returns false for followList.
     */
    override fun bindItem(result: UserFocusListBean?, loadMore: LoadStateCallback?) {

        if (result != null && result.isSucceed) {
            val added = addData(result.followList, true)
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
     * Items already holding the new followStatus are skipped; the first other item with this
     * userId is updated and passed to notifyItemChanged(i + headerCount), then scanning ends.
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
        return UserInfoViewHolder(parent, R.layout.item_me_post_info, "我的关注")
    }
}
