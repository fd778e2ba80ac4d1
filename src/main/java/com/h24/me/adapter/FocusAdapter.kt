package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.f
import com.obribex.adapter.page.LoadMore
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
     * Null or unsuccessful results call d(3); success calls d(2) only when addData returns false
     * for followList.
     */
    override fun bindItem(result: UserFocusListBean?, loadMore: LoadMore?) {

        if (result != null && result.isSucceed) {
            val added = addData(result.followList, true)
            if (!added) {
                // no more data
                loadMore?.d(2)
            }
        } else {
            // load failed
            loadMore?.d(3)
        }
    }

    /**
     * Items already holding the new followStatus are skipped; the first other item with this
     * userId is updated and passed to w(i + g()), then scanning ends.
     */
    override fun onItemChanged(userId: Int, followStatus: Int) {
        for (i in 0 until s0()) {
            if (q0(i) is UserPostInfoBean) {
                val item = q0(i) as UserPostInfoBean
                if (userId == item.userId && followStatus != item.followStatus) {
                    item.followStatus = followStatus
                    w(i + g())
                    return
                }
            }
        }
    }

    override fun u0(parent: ViewGroup, viewType: Int): f<*> {
        return UserInfoViewHolder(parent, R.layout.item_me_post_info, "我的关注")
    }
}
